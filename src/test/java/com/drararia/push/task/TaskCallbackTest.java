/*
 * Checks that TaskScheduler calls a task's callback around execute, each step exactly once and in
 * order, in MODE_CALLBACK, MODE_MAIN and mode 0. The whole sequence must be complete after one
 * idle of the main looper.
 */
package com.drararia.push.task;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackTest {
	static class CountingTask extends Task implements TaskCallback {
		/**
		 * Events are appended, so both order and count show: a repeated or late start would no
		 * longer equal "start execute finish".
		 */
		String events = "";

		@Override
		public void execute() {
			events += "execute ";
		}

		@Override
		public void onStart() {
			events += "start ";
		}

		@Override
		public void onFinish() {
			events += "finish";
		}
	}

	@Test
	public void callbackStartsOnceBeforeTheTaskInEveryMainLooperMode() {
		int[] modes = {TaskScheduler.MODE_CALLBACK, TaskScheduler.MODE_MAIN, 0};
		for (int mode : modes) {
			CountingTask task = new CountingTask();
			task.setMode(mode);
			// The task serves as its own callback, so all three events land in one string.
			task.setCallback(task);
			TaskScheduler.getInstance(RuntimeEnvironment.getApplication()).schedule(task);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("mode " + mode, "start execute finish", task.events);
		}
	}
}
