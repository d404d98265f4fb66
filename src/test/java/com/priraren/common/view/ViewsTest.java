/*
 * Checks the ActionBar and TabIconText views built from attribute sets: the texts, colors and
 * images they show, and how the bar's back arrow and the tab's selection behave.
 */
package com.priraren.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.priraren.common.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import start.HostTest;

public class ViewsTest extends HostTest {
    @Test
    public void actionBarShowsTitleAndBackgroundAndItsBackArrowGoesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bar gets a title and a color reference, as layout inflation would pass them.
        ActionBar bar = new ActionBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Home").addAttribute(R.attr.bgColor, "@color/item_selected").build());
        activity.setContentView(bar);
        TextView title = bar.findViewById(R.id.tv_actionbar_title);
        ImageView back = bar.findViewById(R.id.iv_back);
        assertEquals("Home", title.getText().toString());
        // The bgColor reference resolves to the color resource and becomes layout_root's
        // background.
        assertEquals(activity.getColor(R.color.item_selected),
                ((ColorDrawable) bar.findViewById(R.id.layout_root).getBackground()).getColor());
        assertTrue(back.isShown());
        assertNotNull(back.getDrawable());
        bar.setTitle("Settings");
        assertEquals("Settings", title.getText().toString());

        // An array, so the lambda can set the flag.
        boolean[] replaced = {false};
        bar.setOnBackButtonClickListener(v -> replaced[0] = true);
        back.performClick();
        assertTrue(replaced[0]);
        // With a listener set, the back click calls it and does not finish the activity.
        assertFalse(activity.isFinishing());
        // A bar with no attributes and no listener finishes the activity on a back click.
        new ActionBar(activity, null).findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabShowsTextAndIconAndPassesSelectionToBoth() {
        TabIconText tab = new TabIconText(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tabtitle, "Videos").addAttribute(R.attr.tabicon, "@drawable/tab_icon").build());
        TextView text = tab.findViewById(R.id.text);
        ImageView icon = tab.findViewById(R.id.icon);
        assertEquals("Videos", text.getText().toString());
        // The tab icon is set as the view's background, not its image drawable.
        assertNotNull(icon.getBackground());
        tab.setSelected(true);
        assertTrue(text.isSelected() && icon.isSelected());
        // Selected, the text takes the tab_text_selected color, so the text color follows
        // selection.
        assertEquals(app.getColor(R.color.tab_text_selected), text.getCurrentTextColor());
    }
}
