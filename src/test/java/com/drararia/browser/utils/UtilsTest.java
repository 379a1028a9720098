/*
 * Tests the utils package: the share launcher and the share screen it opens, mapped and plain
 * preference keys, display options built through Universal Image Loader, and JsBridge calls to
 * annotated methods on the main looper or on another thread. JsBridge is a singleton, so the
 * bridge test attaches its own target and detaches it at the end.
 */
package com.drararia.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.drararia.browser.BrowerseActivity;
import com.drararia.browser.R;
import com.drararia.browser.bridge.BridgeMethod;
import com.drararia.browser.bridge.JsBridge;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void shareWithoutWeChatSaysSoAndFinishesWhenPaused() {
        BrowerseActivity browser = Robolectric.buildActivity(BrowerseActivity.class).setup().get();
        // The share is not sent straight to WeChat. It must start ShareToTencent with the platform
        // under "Style" and the page under "webUrl".
        ShareLauncher.startShare(browser, SharePlatform.WEIXIN, "Title", "Desc", "https://example.org/p", "");
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(ShareToTencent.class.getName(), intent.getComponent().getClassName());
        assertEquals(SharePlatform.WEIXIN, intent.getSerializableExtra("Style"));
        assertEquals("https://example.org/p", intent.getStringExtra("webUrl"));

        // Robolectric's device has no WeChat client, so building the share screen from the
        // launcher's intent must show the not-installed toast during setup.
        ActivityController<ShareToTencent> share = Robolectric.buildActivity(ShareToTencent.class, intent).setup();
        assertEquals("未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Finishing is checked only after pause, as the test's name requires.
        share.pause();
        assertTrue(share.get().isFinishing());
    }

    @Test
    public void mappedSettingReadsBackOnlyThroughMappedGetter() {
        Context app = RuntimeEnvironment.getApplication();
        // A value written through the mapped setter is found by the mapped getter but not by
        // getString under the same key. Mapped and plain accessors therefore can't be mixed for
        // one setting.
        PreferenceStore.setStringMapped(app, "mappedOnly", "value");
        assertEquals("value", PreferenceStore.getStringMapped(app, "mappedOnly", null));
        assertNull(PreferenceStore.getString(app, "mappedOnly", null));
    }

    @Test
    public void imageOptionsAreBuiltByUniversalImageLoader() {
        // The launcher icon is the loading image and 0 the second resource. The options must give
        // a loading drawable, memory caching, no scaling and ARGB_8888 decoding.
        DisplayImageOptions options = ImageOptionsFactory.createOptions(R.mipmap.ic_launcher, 0);
        assertNotNull(options.getImageOnLoading(RuntimeEnvironment.getApplication().getResources()));
        assertTrue(options.isCacheInMemory());
        assertEquals(ImageScaleType.NONE, options.getImageScaleType());
        assertEquals(Bitmap.Config.ARGB_8888, options.getDecodingOptions().inPreferredConfig);
    }

    static class BridgeTarget {
        /**
         * Both fields are volatile because record writes them on whichever thread the bridge
         * picks, and the test thread reads them.
         */
        volatile Thread thread;
        volatile Object[] args;

        /**
         * The bridge must find this method by the annotation name "record" and call it although it
         * is private. It receives the arguments that follow the thread flag as its varargs.
         */
        @BridgeMethod(name = "record")
        private void record(Object... args) {
            this.args = args;
            thread = Thread.currentThread();
        }
    }

    @Test
    public void bridgeRunsPrivateMethodByNameOnTheAskedThread() throws Exception {
        BridgeTarget target = new BridgeTarget();
        JsBridge.getInstance().attach(target);
        // True asks for the main thread, so the call is only posted: thread stays null until the
        // looper idles. Then "main" and 1 arrive as the array {"main", 1}.
        JsBridge.getInstance().invoke("record", true, "main", 1);
        assertNull(target.thread);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), target.thread);
        assertArrayEquals(new Object[]{"main", 1}, target.args);

        // Reset so that the poll below waits for the second call instead of seeing the first.
        target.thread = null;
        JsBridge.getInstance().invoke("record", false, "background");
        // False sends the call off the main thread. The loop polls at most 500 times 10 ms, five
        // seconds, before the assertion decides.
        for (int i = 0; i < 500 && target.thread == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(target.thread);
        assertNotSame(Looper.getMainLooper().getThread(), target.thread);
        // Detaching keeps the singleton from holding this target in later tests. It is skipped if
        // an assertion above fails.
        JsBridge.getInstance().detach(target);
    }
}
