/*
 * Process-wide singleton that posts Tasks as messages to a TaskHandler bound to the context's main
 * looper, either at once or after the task's delay.
 */
package com.drararia.push.task;

import android.content.Context;
import android.os.Message;

import java.util.Random;

public class TaskScheduler {
 
   private TaskHandler handler;
   private  Context context;
    
    public static final int MODE_THREAD=3; 
    public static final int MODE_CALLBACK=2;
    public static final int MODE_MAIN=1;
    private static TaskScheduler instance;
    private TaskScheduler(Context ctx){
    	this.context=ctx;
    	handler=new TaskHandler(this,this.context.getMainLooper());
    }
    public void schedule(Task task){
    	// Example: milliseconds whose low 16 bits equal 4660, plus a random value of 10 from 0 to
    	// 254, give the id 4670.
    	task.setTaskId((int)((System.currentTimeMillis()&0xffff)+new Random().nextInt(0xff)));
    	// the task id is used as the message's what
    	Message message=handler.obtainMessage(task.getTaskId(),task);
		if(task.getDelay()==0){
			handler.sendMessage(message);
		}else{
			handler.sendMessageDelayed(message, task.getDelay());	
		}    	
    }
    /**
     * The context passed by the first caller is kept for the life of the process.
     */
    public static synchronized TaskScheduler getInstance(Context ctx){
    	if(instance==null){
    		instance=new TaskScheduler(ctx);
    	}
    	return instance;
    } 
   

}
