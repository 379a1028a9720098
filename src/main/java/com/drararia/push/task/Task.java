/*
 * Base unit of work for TaskScheduler. It carries a delay in milliseconds, a run mode that
 * defaults to MODE_CALLBACK, an id the scheduler assigns, and an optional callback that
 * TaskHandler invokes.
 */
package com.drararia.push.task;

public abstract class Task {
 
	
   private long delay; 
   private int mode = TaskScheduler.MODE_CALLBACK;
   private int taskId;		
   private TaskCallback callback;
   

   public Task(){
	   this.delay=0;
   }
   public Task(int delay){
	   this.setDelay(delay);    
   }
   public int getMode(){
		return mode;	
	}
   public TaskCallback getCallback() {
	   return callback;	
   }
  
   public long getDelay(){
	   return delay;
   }
   
   public void setDelay(long delay){
	   this.delay=delay;
   }
   public void setCallback(TaskCallback callback){
	   this.callback=callback;
	   
   }   
   public void setMode(int mode){
	   this.mode=mode;
   }
   
   public int getTaskId(){
	   return this.taskId;	
   }
   public void setTaskId(int taskId){
	   this.taskId=taskId;
   }
   /**
    * Subclasses put their work here; the run mode decides which thread calls it.
    */
   public abstract void execute();
	
	
		
}
