/*
 * Background thread that TaskHandler starts in thread mode; it runs the task's execute and then
 * the callback's onFinish.
 */
package com.drararia.push.task;

class TaskThread extends Thread{

	final TaskHandler handler;
	final Task task;
	final TaskCallback callback;
	
	TaskThread(TaskHandler handler,Task task,TaskCallback callback) {
	   super();
	   this.handler=handler;
	   this.task=task;
	   this.callback=callback;
		}
	@Override
	public void run() {
		task.execute();
		if(callback!=null){
		callback.onFinish();
		}
	}

}
