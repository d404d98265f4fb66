/*
 * Checks that Robolectric starts the app as MApplication, that AppContext returns it, that
 * EngineLoader has an instance, and that MainActivity shows its menu and content containers.
 */
package com.priraren.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.priraren.common.util.AppContext;
import com.priraren.health.engine.EngineLoader;
import com.priraren.health.main.MainActivity;
import com.priraren.tv.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import start.HostTest;

public class AppStartTest extends HostTest {
    @Test
    public void applicationStartsAndMainActivityShowsItsLayout() {
        assertTrue(app instanceof MApplication);
        assertEquals(app, AppContext.getContext());
        assertNotNull(EngineLoader.getInstance());

        // setup runs the activity through create, start and resume, so its layout is in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.vg_menu));
        assertNotNull(activity.findViewById(R.id.vg_content));
    }
}
