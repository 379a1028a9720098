/*
 * Drives BrowerseActivity under Robolectric. Before each test a host URL is stored and the
 * activity is started, and the tests then check page loading, pull-to-refresh, the error view,
 * dragging and tapping the floating view, the exit dialog and URL messages. Touches are built as
 * MotionEvents and sent through dispatchTouchEvent, and the main looper is idled wherever work is
 * posted.
 */
package com.drararia.browser;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.drararia.browser.store.Store;
import com.drararia.browser.utils.PreferenceStore;
import com.drararia.browser.utils.UrlMessageHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowerseActivityTest {
    private BrowerseActivity activity;
    private ShadowWebView webView;

    @Before
    public void openSetPage() {
        // Stored before the activity is built, because onCreate reads it once.
        PreferenceStore.setStringMapped(RuntimeEnvironment.getApplication(),
                PreferenceStore.HOST_URL_KEY, "https://example.org/home");
        activity = Robolectric.buildActivity(BrowerseActivity.class).setup().get();
        // The shadow records the loaded URLs and the reload calls.
        webView = shadowOf(activity.webView);
    }

    /**
     * Both the down time and the event time are now, x and y are in the view's own coordinates,
     * and there is no meta state.
     */
    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void loadsSetPageAndReloadsOnPullAndAfterError() throws Exception {
        assertEquals("https://example.org/home", webView.getLastLoadedUrl());

        // A pull starts the refresh; its listener hears of it once the spinner's animation is drawn,
        // which nothing draws here, so the test calls the listener that the pull reaches.
        int x = activity.swipeRefreshLayout.getWidth() / 2;
        // Presses near the top and moves down in 30-pixel steps from 40 to 400, far enough for the
        // layout to start refreshing.
        touch(activity.swipeRefreshLayout, MotionEvent.ACTION_DOWN, x, 10);
        for (int y = 40; y <= 400; y += 30) {
            touch(activity.swipeRefreshLayout, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(activity.swipeRefreshLayout, MotionEvent.ACTION_UP, x, 400);
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        // Read by reflection because SwipeRefreshLayout offers no getter for its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        // The refresh listener is expected to reload once and stop the spinner.
        assertEquals(1, webView.getReloadInvocations());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());

        // Calls the installed client directly; ErrorViewClient ignores the code, description and
        // URL.
        webView.getWebViewClient().onReceivedError(activity.webView, -2, "down", "https://example.org/home");
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        // A tap is expected to reload a second time and hide the view with GONE.
        activity.errorView.performClick();
        assertEquals(2, webView.getReloadInvocations());
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }

    @Test
    public void draggedFloatingViewSnapsRightWithinMarginsAndTapHidesIt() {
        View floating = activity.floatingView;
        // The gap the floating view keeps from the edges after a drag.
        int margin = activity.getResources().getDimensionPixelOffset(R.dimen.top_margin);
        // Pressed at 300,200 and dragged to 40,10, toward the top left.
        touch(floating, MotionEvent.ACTION_DOWN, 300, 200);
        touch(floating, MotionEvent.ACTION_MOVE, 40, 10);
        touch(floating, MotionEvent.ACTION_UP, 40, 10);
        // x is expected at the container width less the view's height and the margin, y at the
        // margin; e.g. width 480, height 100 and margin 20 give (360, 20).
        Point expected = new Point(activity.webView.getWidth() - floating.getHeight() - margin, margin);
        assertEquals(expected, new Point((int) floating.getX(), (int) floating.getY()));
        // The dropped position is also expected in Store.
        assertEquals(expected, Store.getStore().getClickPoint());
        // A second activity in the same process reads Store in onCreate and starts at the same
        // point.
        View restored = Robolectric.buildActivity(BrowerseActivity.class).setup().get().floatingView;
        assertEquals(expected, new Point((int) restored.getX(), (int) restored.getY()));
        assertEquals(View.VISIBLE, floating.getVisibility());

        // A press and release in place make a click, which View delivers through a post, so the
        // looper is idled before the check.
        touch(floating, MotionEvent.ACTION_DOWN, 300, 200);
        touch(floating, MotionEvent.ACTION_UP, 300, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, floating.getVisibility());
    }

    @Test
    public void backWithNoHistoryAsksBeforeClosing() {
        // With no history, Back shows the dialog instead of leaving.
        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        // Cancel is expected to dismiss the dialog without finishing the activity.
        activity.dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // OK is expected to dismiss the dialog and finish the activity.
        activity.dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlMessageOpensItsUrlOnlyInTheBrowser() {
        UrlMessageHandler handler = new UrlMessageHandler(activity);
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        // The url in the message's data is expected to reach the WebView through loadUrl.
        data.putString("url", "https://example.org/next");
        message.setData(data);
        handler.sendMessage(message);
        // The message is handled only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/next", webView.getLastLoadedUrl());

        try {
            // The Application is not a BrowserController, so construction is expected to fail with
            // a ClassCastException.
            new UrlMessageHandler(RuntimeEnvironment.getApplication());
            fail();
        } catch (ClassCastException e) {
            assertTrue(e.getMessage().endsWith(" must implement BrowserController"));
        }
    }
}
