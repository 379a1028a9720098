/*
 * Tests the push module under Robolectric. NotifyRouter turns a JSON push message into an activity
 * started from the application, chosen by display type and by the appId list in body.custom. The
 * list and detail screens pass the app id and push id on. TaskScheduler runs tasks on the main
 * looper after their delay or on a thread. StorageUtil keeps preferences and creates its folders.
 * message() builds each push, and dispatch() returns the intent the router started, or null if it
 * started none.
 */
package com.drararia.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.drararia.push.activity.ActWebview;
import com.drararia.push.activity.AppDetailActivity;
import com.drararia.push.activity.AppListActivity;
import com.drararia.push.notify.NotifyRouter;
import com.drararia.push.storage.StorageUtil;
import com.drararia.push.task.Task;
import com.drararia.push.task.TaskScheduler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The custom field is put in as a JSON string, not as a nested object, so the router must
	 * parse it a second time.
	 */
	private static String message(String displayType, String custom) throws Exception {
		return new JSONObject().put("display_type", displayType)
				.put("body", new JSONObject().put("custom", custom)).toString();
	}

	private Intent dispatch(String displayType, String custom) throws Exception {
		NotifyRouter.dispatchJson(app, message(displayType, custom));
		// The router starts activities from the application, so the started intent is read from
		// the application's shadow.
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Every route must carry pushId 7 under "data3" and FLAG_ACTIVITY_NEW_TASK, which a start from
	 * a non-activity context needs. The bit test allows other flags to be set too.
	 */
	private static void assertOpens(Class<?> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		assertEquals(7, intent.getIntExtra("data3", 0));
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void customMessageOpensTheScreenOfItsAppIdsOrPage() throws Exception {
		// With checkActivities on, starting an activity that the manifest does not declare throws
		// ActivityNotFoundException, so each route also proves its target is declared.
		shadowOf(app).checkActivities(true);

		// Two ids open the list, with the array under "dataa1". One id opens the detail screen,
		// with a single string under the same key. An empty list with a webUrl opens ActWebview,
		// with the URL under "webview_url".
		Intent list = dispatch("custom", "{\"appId\":[\"a1\",\"a2\"],\"pushId\":7}");
		assertOpens(AppListActivity.class, list);
		assertArrayEquals(new String[]{"a1", "a2"}, list.getStringArrayExtra("dataa1"));

		Intent detail = dispatch("custom", "{\"appId\":[\"a1\"],\"pushId\":7}");
		assertOpens(AppDetailActivity.class, detail);
		assertEquals("a1", detail.getStringExtra("dataa1"));

		Intent page = dispatch("custom", "{\"appId\":[],\"webUrl\":\"https://example.org/ad\",\"pushId\":7}");
		assertOpens(ActWebview.class, page);
		assertEquals("https://example.org/ad", page.getStringExtra("webview_url"));

		// Only "custom" messages route. A notification-type message, or custom text that isn't
		// JSON, starts nothing and must not throw out of dispatchJson.
		assertNull(dispatch("notification", "{\"appId\":[\"a1\"]}"));
		assertNull(dispatch("custom", "not json"));
	}

	@Test
	public void appListOpensTheDetailPageOfTheTappedApp() throws Exception {
		Intent list = dispatch("custom", "{\"appId\":[\"a1\",\"a2\"],\"pushId\":7}");
		AppListActivity activity = Robolectric.buildActivity(AppListActivity.class, list).setup().get();
		// content() returns the root view the activity set. The list screen must use a ListView as
		// that root, or the cast throws ClassCastException.
		ListView listView = (ListView) content(activity);
		// Position 1 is the second id, "a2". Passing a null view works only while the click
		// handler reads nothing from the view.
		listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("a2", detail.getStringExtra("dataa1"));
		assertEquals(7, detail.getIntExtra("data3", 0));

		AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class, detail).setup().get();
		// The detail screen must load APP_DETAIL_URL with "?appId=" and the id added, for example
		// APP_DETAIL_URL + "?appId=a2".
		assertEquals(StorageUtil.APP_DETAIL_URL + "?appId=a2",
				shadowOf((WebView) content(page)).getLastLoadedUrl());
	}

	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static class RecordingTask extends Task {
		/**
		 * The latch lets the test wait for the run in thread mode. thread is volatile because the
		 * runner's thread writes it.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		volatile Thread thread;

		RecordingTask(int delay) {
			super(delay);
		}

		@Override
		public void execute() {
			thread = Thread.currentThread();
			done.countDown();
		}
	}

	@Test
	public void scheduledTaskRunsOnMainLooperAfterItsDelayOrOnAThread() throws Exception {
		TaskScheduler scheduler = TaskScheduler.getInstance(app);
		RecordingTask now = new RecordingTask(0);
		RecordingTask later = new RecordingTask(500);
		RecordingTask threaded = new RecordingTask(0);
		// Only this task asks for a thread; the other two use the default mode, which these
		// assertions expect to run on the main looper.
		threaded.setMode(TaskScheduler.MODE_THREAD);
		scheduler.schedule(now);
		scheduler.schedule(later);
		scheduler.schedule(threaded);

		// idle() runs only what is already due: the task with delay 0, not the one with delay 500.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), now.thread);
		assertNull(later.thread);
		// Moving the clock 500 ms makes the second task due, so delays are in milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertSame(Looper.getMainLooper().getThread(), later.thread);
		// await returns false if five seconds pass without execute, which fails the test instead
		// of hanging it.
		assertTrue(threaded.done.await(5, TimeUnit.SECONDS));
		assertNotSame(Looper.getMainLooper().getThread(), threaded.thread);
	}

	@Test
	public void storageKeepsPrefsAndMakesItsFolders() {
		// An unset key reads as "", not null, and putPref reports a successful write with true.
		assertEquals("", StorageUtil.getPref(app, StorageUtil.DEVICE_TOKEN_KEY));
		assertTrue(StorageUtil.putPref(app, StorageUtil.DEVICE_TOKEN_KEY, "token"));
		assertEquals("token", StorageUtil.getPref(app, StorageUtil.DEVICE_TOKEN_KEY));
		// Asking for each folder must also create it, since the check comes right after the call.
		assertTrue(StorageUtil.getApkDir(app).isDirectory());
		assertTrue(StorageUtil.getIconDir(app).isDirectory());
	}
}
