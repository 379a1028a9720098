/*
 * Holds shared constants plus helpers for on-disk folders and one private preferences file. Both
 * folder helpers use a root/sub path on external storage when it is mounted, and otherwise a
 * sub-folder of the app-private directory from getDir, creating it if absent. The APK folder is
 * computed once and cached, while the icon folder is recomputed on every call.
 */
package com.drararia.push.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
	public static final String PRE_PACKAGES_KEY ="pre_packages"; 
	public static final int MAX_RETRY =5;	
	private static File apkDir;
	public static final String ROOT_DIR_NAME="drararia";
	public static final String  APK_DIR_NAME ="downApk";
	public static final String ICON_DIR = "icon";
	public static final String PREFS_NAME = "drararia_config";	
	public static final String API_BASE_URL = "http://push.example:8089/imSdk/restfulApi/"; 
	
	public static final String APP_DETAIL_URL = API_BASE_URL +"appDetail";
	public static final String DEVICE_TOKEN_KEY ="deviceToken";
	/**
	 * One hour in milliseconds: 1*60*60*1000 = 3,600,000.
	 */
	public static long INTERVAL_MS=1*60*60*1000; 	 
	public static long RETRY_DELAY_MS =3000;
	/**
	 * Synchronized so concurrent first callers build the cached folder only once; later changes in
	 * storage state are not reflected after that.
	 */
	public static synchronized File getApkDir(Context ctx){
		if(apkDir==null){
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				apkDir = new File(Environment.getExternalStorageDirectory(),
						ROOT_DIR_NAME+"/"+APK_DIR_NAME);
			}
			else{
				apkDir=new File(ctx.getDir(ROOT_DIR_NAME, Context.MODE_PRIVATE),APK_DIR_NAME);
			}
			if(!apkDir.exists()){
				apkDir.mkdirs();
			}	
		}
		return apkDir;
	}
	public static File getIconDir (Context ctx){
		File iconDir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			iconDir = new File(Environment.getExternalStorageDirectory(),
					ROOT_DIR_NAME+"/"+ICON_DIR);
		}
		else{
			iconDir=new File (ctx.getDir(ROOT_DIR_NAME,Context.MODE_PRIVATE),ICON_DIR);
		}
		if(!iconDir.exists()){
			iconDir.mkdirs();
		}
		return iconDir;
		
	}	
	public static String getPref(Context con, String key){
    	SharedPreferences prefs =con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); 
    	// A missing key yields an empty string rather than null.
    	return prefs.getString(key, ""); 
    }
    
    public static boolean putPref(Context con,String key,String value){
    	SharedPreferences prefs =con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);         
    	// commit writes synchronously and returns whether the write succeeded.
    	return prefs.edit().putString(key, value).commit();        
    }

}
