/*
 * Downloads an update package on a worker thread and checks that it has the same package name and
 * signing certificates as the installed app. It then opens the system installer for the file and
 * ends the current process. Any exception along the way, including a signature mismatch, dismisses
 * the progress dialog and sends message 2 to the activity's upgrade-fail handler.
 */
package com.evriza.www.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;

import java.io.File;
import java.util.Arrays;

final class ApkDownloadThread extends Thread {

	final MoreActivity activity;
	private final String url;
	private final ProgressDialog progressDialog;

	ApkDownloadThread(MoreActivity moreActivity, String url,
			ProgressDialog dialog) {
		this.activity = moreActivity;
		this.url = url;
		this.progressDialog = dialog;
	}

	@Override
	public final void run() {
		try {
			File file = MoreActivity.getFileFromServer(url, progressDialog);
			if (!hasInstalledSignature(file)) {
				throw new IllegalStateException("apk signature does not match installed package");
			}
			sleep(3000);
			
			Intent i = new Intent();
            i.setAction(android.content.Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(i);
			
			android.os.Process.killProcess(android.os.Process.myPid());
			progressDialog.dismiss(); // 结束掉进度条对话框
		} catch (Exception e) {
			progressDialog.dismiss();
			Message msg = new Message();
			msg.what = 2;
			activity.upgradeFailHandler.sendMessage(msg);
			e.printStackTrace();
		}

	}

	/**
	 * Returns false when the archive cannot be parsed, lists no signatures, or the installed
	 * package cannot be looked up. Otherwise both the package names and the full signature arrays,
	 * compared element by element in order, must match.
	 */
	private boolean hasInstalledSignature(File file) {
		PackageManager pm = activity.context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(activity.context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.packageName.equals(archive.packageName)
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
