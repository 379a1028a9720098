/*
 * Hooks that TaskHandler calls immediately before and after a task's execute.
 */
package com.drararia.push.task;

interface TaskCallback {
	
	void onStart();
	void onFinish();

}
