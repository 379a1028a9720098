/*
 * Checks the splash screen under Robolectric by storing a start-page image URL with
 * PreferenceStore's mapped setter, building SplashActivity and then reading its public views and
 * the intents it starts. Image loads are awaited by polling a view's visibility while the main
 * looper is idled. The timed hand-off to the browser is driven by advancing the paused looper
 * clock. Preferences belong to the shared application, so counts are compared with a value read
 * before the start.
 */
package com.drararia.browser;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.drararia.browser.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The URL must be stored before buildActivity, because setup() runs the whole lifecycle up to
     * resume in one call, and a value written afterwards would come too late for that start.
     */
    private SplashActivity startWithImage(String url) {
        PreferenceStore.setStringMapped(app, PreferenceStore.START_PAGE_IMAGE_URL_KEY, url);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Glide calls back from its own thread through the main looper. */
    private static void waitUntilVisible(View view) throws InterruptedException {
        // Polls at most 1000 rounds of 10 ms, about ten seconds, then returns even if the view is
        // still hidden, so the caller's assertEquals reports the failure. The sleep lets the
        // loader thread finish, and idleMainLooper then runs whatever it posted.
        for (int i = 0; i < 1000 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loadedImageShowsAndCountsOneMoreDisplay() throws Exception {
        // The count persists in preferences and need not start at zero, so the test checks a rise
        // of exactly one rather than a fixed value.
        int before = PreferenceStore.getIntMapped(app, PreferenceStore.DISPLAY_TIMES_KEY, 0);
        // The file: URI is resolved against the working directory, so this test only finds the PNG
        // when run from the module root.
        SplashActivity activity = startWithImage(
                new File("src/main/res/mipmap/welcome_bg.png").toURI().toString());
        waitUntilVisible(activity.splashImageView);
        assertEquals(View.VISIBLE, activity.splashImageView.getVisibility());
        assertEquals(before + 1, PreferenceStore.getIntMapped(app, PreferenceStore.DISPLAY_TIMES_KEY, 0));
    }

    @Test
    public void imageThatCannotLoadLeavesOnlySkip() throws Exception {
        // The file does not exist, so the load fails. The test waits on skipView because only skip
        // is expected to show, with the loading and image views GONE.
        SplashActivity activity = startWithImage(new File("target/no-such-image.png").toURI().toString());
        waitUntilVisible(activity.skipView);
        assertEquals(View.VISIBLE, activity.skipView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, activity.splashImageView.getVisibility());
    }

    @Test
    public void skipOrEndOfSplashTimeOpensBrowser() {
        // A splash time of 2 is expected to mean two seconds: nothing has started at 1900 ms, and
        // the browser has started by 2100 ms.
        PreferenceStore.setIntMapped(app, PreferenceStore.SPLASH_TIME_KEY, 2);
        SplashActivity skipped = startWithImage("");
        // Skip must start the browser and finish the splash at once, with no looper time passing.
        skipped.skipView.performClick();
        assertEquals(BrowerseActivity.class.getName(),
                shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        SplashActivity waited = startWithImage("");
        // The paused looper runs delayed posts only when its clock is moved. 1900 ms stays just
        // under the two-second splash time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(waited).getNextStartedActivity());
        // This takes the clock to 2100 ms, past the deadline, so the delayed start must now have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(BrowerseActivity.class.getName(),
                shadowOf(waited).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waited.isFinishing());
    }
}
