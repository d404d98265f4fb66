/*
 * Drives the main screen against the test server with Robolectric. It covers the menu list with
 * its loading and error overlays, the sub-menu opened from a menu entry, and the two-column cover
 * grid with its empty and error states. It also covers paging on last-row selection and the cover
 * click that starts the player. The helpers read what is on screen and send remote keys through
 * the window, running the main looper afterwards so that posted work is done before the next
 * assertion.
 */
package com.priraren.health.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priraren.health.player.PlayerActivity;
import com.priraren.tv.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import start.HostTest;

public class MainActivityTest extends HostTest {
    private MainActivity activity;

    private ViewGroup covers() {
        return activity.findViewById(R.id.vg_content);
    }

    private void startMain() {
        // Window focus is reported as the system does once the window is shown, so that focus and
        // arrow keys behave as on a device. The wait ends when the first cover views are attached.
        activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        idleUntil(() -> covers().getChildCount() > 0);
    }

    /** What a state overlay shows: "" when hidden, "loading", or its text. */
    private static String state(View overlay) {
        if (overlay.getVisibility() != View.VISIBLE) return "";
        TextView text = overlay.findViewById(R.id.state_view_text);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "loading";
    }

    private String menuState() {
        // The menu's overlay is expected as the second child of the content frame, placed over the
        // activity's own layout.
        return state(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1));
    }

    private String coverState() {
        // The covers' overlay sits beside the grid, so it is looked up from the grid's parent.
        return state(((View) covers().getParent()).findViewById(R.id.state_view_overlay));
    }

    private static List<String> texts(ViewGroup grid, int id) {
        List<String> texts = new ArrayList<>();
        // Only children currently attached to the grid are read, so a long list gives its laid-out
        // part, not the whole adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Remote key presses, through the window as the system delivers them (focus moves included). */
    private void press(int... codes) {
        for (int code : codes) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                // Dispatching through the view root rather than the activity lets the framework
                // move focus on arrow keys. Each code sends a down event, then an up event,
                // stamped with the current uptime.
                activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
            }
        }
        // The main looper runs once, after the last key, so the focus changes and the work posted
        // by every key are done when press returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuShowsLoadingThenAllTabsMenusInOneList() {
        // Only create has run, so the overlay must already show loading before the activity starts
        // and before any answer can arrive.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        assertEquals("loading", menuState());
        controller.start().resume().visible();
        idleUntil(() -> activity.menuGrid.getChildCount() > 0);
        assertEquals("", menuState());
        assertEquals(asList("Daily care", "Diet", "Talks"), texts(activity.menuGrid, R.id.tv_menu));
    }

    @Test
    public void menuShowsNetworkErrorWithServerDownAndParseErrorWithNoTabs() throws Exception {
        // The port is kept so that the server can come back on the same address the app was
        // configured with.
        int port = URI.create(System.getProperty("health.api.url")).getPort();
        server.stop();
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> menuState().equals(activity.getString(R.string.net_error)));
        } finally {
            // The restart sits in finally, so the second half of the test finds the server up even
            // if the wait above fails.
            server.start(port);
        }
        // With the server up but no tabs in the menu answer, the overlay shows the parse error
        // instead of the network error.
        server.setEmptyMenu(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> menuState().equals(activity.getString(R.string.parse_error)));
    }

    @Test
    public void coversOfFirstCategoryInTwoColumnsWithTitlesAndImages() {
        startMain();
        ViewGroup grid = covers();
        assertEquals("", coverState());
        assertEquals(asList("Neck stretch in 5 minutes", "Back care for beginners", "Shoulder circles", "Deep breathing"),
                texts(grid, R.id.tv_title));
        assertEquals("Calm in ten breaths", texts(grid, R.id.tv_subtitle).get(3));
        // The first two covers share a top and the third lies lower, which means two covers per
        // row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());
        for (int i = 0; i < 4; i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.iv_img);
            // Each image is awaited in turn, rather than assumed present once the titles are.
            idleUntil(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void menuClickOpensSubMenuBackOrLeftClosesItPickLoadsCovers() {
        startMain();
        // Entry 1, "Diet", opens its sub-menu, and the sub-menu's first entry takes focus.
        activity.menuGrid.getChildAt(1).performClick();
        idleUntil(() -> activity.subMenuGrid.getChildCount() > 0);
        assertEquals(View.VISIBLE, activity.subMenuGrid.getVisibility());
        assertEquals(asList("Recipes", "Herbal tea"), texts(activity.subMenuGrid, R.id.textview));
        assertTrue(activity.subMenuGrid.getChildAt(0).isFocused());
        // Back here, and Left below, both close the sub-menu and hand focus back to the menu list.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.subMenuGrid.getVisibility());
        assertTrue(activity.menuGrid.hasFocus());

        activity.menuGrid.getChildAt(1).performClick();
        // For the second and third opening only the main looper is run, and the entries are
        // expected to be there without a further wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.subMenuGrid.getChildAt(0).isFocused());
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(View.GONE, activity.subMenuGrid.getVisibility());
        assertTrue(activity.menuGrid.hasFocus());

        activity.menuGrid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.subMenuGrid.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.subMenuGrid.getVisibility());
        idleUntil(() -> texts(covers(), R.id.tv_title).equals(asList("Millet porridge")));
    }

    @Test
    public void emptyCategoryShowsEmptyStateAndFailedRequestTheErrorState() {
        startMain();
        activity.menuGrid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 1 of the "Diet" sub-menu, "Herbal tea", has no covers. The covers' overlay shows
        // the empty text while the menu's overlay stays hidden.
        activity.subMenuGrid.getChildAt(1).performClick();
        idleUntil(() -> coverState().equals(activity.getString(R.string.state_view_empty)));
        assertEquals("", menuState());

        // Failing the list request makes the next pick show the formatted error text in the
        // covers' overlay, and the menu overlay is unaffected.
        server.setFailing("api/category/list");
        activity.menuGrid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.subMenuGrid.getChildAt(0).performClick();
        idleUntil(() -> coverState().equals(activity.getString(R.string.state_view_error, 50000)));
        assertEquals("", menuState());
    }

    @Test
    public void lastRowSelectionAppendsNextPageOneRequestAtATimeAndAnEmptyPageChangesNothing() {
        startMain();
        // Focus starts on the top-left cover. The first page holds four covers in two rows.
        covers().getChildAt(0).requestFocus();
        // Both in the last row, the second before the first page's answer.
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        idleUntil(() -> activity.contentAdapter.getItemCount() >= 8);
        // There are two hits: the first page, and one request for the next page. This holds
        // although two last-row selections were made before that request answered.
        assertEquals(2, server.hits("api/category/list"));
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        // Two more downs reach the new last row and fetch a third page, which brings the count
        // from 8 to 10.
        idleUntil(() -> activity.contentAdapter.getItemCount() == 10);
        assertEquals("Evening cool down", texts(covers(), R.id.tv_title).get(covers().getChildCount() - 1));
        // The next page is empty; once its answer is in, a later last-row selection asks again.
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        // Hit 4 asks for the page after that one, and that page comes back empty.
        idleUntil(() -> server.hits("api/category/list") == 4);
        idleUntil(() -> {
            // Left then right moves the selection within the last row. This repeats until a fifth
            // hit shows that a new request is made once the empty answer is in.
            press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT);
            return server.hits("api/category/list") == 5;
        });
        // The empty page added nothing and did not switch the covers to the empty state.
        assertEquals(10, activity.contentAdapter.getItemCount());
        assertEquals("Evening cool down", texts(covers(), R.id.tv_title).get(covers().getChildCount() - 1));
        assertEquals("", coverState());
    }

    @Test
    public void coverClickOpensPlayerWithIdAndTitle() {
        startMain();
        covers().getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("v02", intent.getStringExtra("id"));
        // The title extra is expected as "Back care", not the longer text shown on the cover.
        assertEquals("Back care", intent.getStringExtra("title"));
    }
}
