/*
 * Turns a push payload into a screen launch. dispatchJson parses the JSON string with
 * parseCustomNotify, then hands the resulting CustomNotify to launchNotify, which chooses the
 * target from its app ids: several open the list screen, one opens the detail screen, and none
 * tries an external activity by action before falling back to the in-app web view. Every launch
 * adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
 */
package com.drararia.push.notify;

import android.content.Context;
import android.content.Intent;

import com.drararia.push.activity.ActWebview;
import com.drararia.push.activity.AppDetailActivity;
import com.drararia.push.activity.AppListActivity;
import com.drararia.push.bean.CustomNotify;
import com.drararia.push.debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyRouter {
	
	private static CustomNotify parseCustomNotify(String jsonStr){		
		try {
			JSONObject json = new JSONObject(jsonStr);			 
			// optString yields an empty string for a missing key, so only an explicit "custom"
			// type proceeds.
			if((json.optString("display_type")).equals("custom")){
				 String customJson =(json.optJSONObject("body")).optString("custom");			 
				 return CustomNotify.newInstance(customJson);		
		    }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached for non-custom payloads and for JSON that fails to parse.
		return null;
	}
	
	public static void dispatchJson(Context ctx,String jsonStr){		
		CustomNotify customNotify=parseCustomNotify(jsonStr);
		if(customNotify==null){
			DebugLog.log("parase error costomNotify");
			return;
		}		
		launchNotify(ctx,customNotify);
		
	}
	public static void launchNotify(Context ctx,CustomNotify customNotify){
		Intent intent;
		// Example: appId {"a","b"} has length 2 and goes to the list screen with the whole array,
		// while {"a"} goes to the detail screen with just "a".
		if(customNotify.appId!=null&&customNotify.appId.length>0){
			if(customNotify.appId.length>1){
				intent=new Intent(ctx,AppListActivity.class);
 			    intent.putExtra("dataa1", customNotify.appId);

				
			}else{
				intent=new Intent(ctx,AppDetailActivity.class);
			    intent.putExtra("dataa1", customNotify.appId[0]);	
			    
			}			
		 
		}else{  
            // When the action-based activity starts, the method returns here, and its push id
            // travels under "pushId" rather than "data3".
            if(startAdActivity(ctx, customNotify.webUrl,	customNotify.pushId)){
            	return;
            }
			intent=new Intent(ctx,ActWebview.class);
            intent.putExtra("webview_url",customNotify.webUrl);
		}
		
		intent.putExtra("data3",customNotify.pushId); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}
	/**
	 * Returns false when startActivity throws, for example when no installed activity answers the
	 * action.
	 */
	public static boolean startAdActivity(Context ctx,String url,int pushId){
		try {
			Intent i=new Intent("com.drararia.browser.AdActivity");
			i.putExtra("data1",url);
			i.putExtra("pushId",pushId);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(i);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
