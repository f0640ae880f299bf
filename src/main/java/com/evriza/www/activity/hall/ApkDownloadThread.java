/*
 * Downloads an APK off the UI thread and hands it to the system installer. run fetches the file
 * through MainActivity.getFileFromServer, passing the stored URL and progress dialog. It then
 * waits three seconds and opens the file with an ACTION_VIEW intent of the package-archive MIME
 * type. Finally it kills the app's own process.
 */
package com.evriza.www.activity.hall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import java.io.File;

final class ApkDownloadThread extends Thread {
	final MainActivity activity;
	ApkDownloadThread(MainActivity activity,String url, ProgressDialog dialog){
		this.activity = activity;
		this.apkUrl = url;
		this.progressDialog = dialog;
	}
	 private final String apkUrl;
	 private final ProgressDialog progressDialog;
	 public final void run(){
	    try {
	    		File file = MainActivity.getFileFromServer(apkUrl, progressDialog);
	            sleep(3000);
	            Intent intent = new Intent();  
	            intent.setAction(Intent.ACTION_VIEW);  
	            Uri uri = Uri.fromFile(file);
	            intent.setDataAndType(uri,"application/vnd.android.package-archive");
	            activity.startActivity(intent);
	            android.os.Process.killProcess(android.os.Process.myPid());
	            progressDialog.dismiss();
	     } catch (Exception e) {
	    	   // Any exception in the download or launch steps posts what 2 to the activity's
	    	   // downloadHandler instead of touching views from this thread.
	    	   Message msg = new Message();
			   msg.what = 2;
			   activity.downloadHandler.sendMessage(msg);
	           e.printStackTrace();
	        }
	    }
	 }
