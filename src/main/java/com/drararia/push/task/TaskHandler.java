/*
 * Runs tasks delivered as messages on the looper it is given, which is the main looper when built
 * by TaskScheduler.
 */
package com.drararia.push.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler{

	final TaskScheduler scheduler;
	TaskHandler(TaskScheduler scheduler,Looper looper) {
		super(looper);
		this.scheduler=scheduler;
	}

	@Override
	public void handleMessage(Message msg) {
		try{		
		// The message object is always the Task that schedule attached.
		Task task=(Task)msg.obj;
		TaskCallback callback= task.getCallback();
		switch(task.getMode()){
		case TaskScheduler.MODE_CALLBACK:
			if(callback!=null){
				callback.onStart();
			}
			task.execute();
			if(callback!=null){
				callback.onFinish();
			}
			break;
		case TaskScheduler.MODE_MAIN:
			if(callback!=null){
				callback.onStart();
			}
			task.execute();
			if(callback!=null){
				callback.onFinish();
			}
			break;
		// In thread mode, onStart runs on the looper thread while execute and onFinish run on the
		// new thread.
		case TaskScheduler.MODE_THREAD:
			if(callback!=null){
				callback.onStart();	
			}
			new TaskThread(this,task,callback).start();		
			break;
		default:
			if(callback!=null){
				callback.onStart();
			}
			task.execute();
			if(callback!=null){
			callback.onFinish();
			}
			break;
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
