/*
 * Shows a modal alert naming the new version and its download address. Its only button passes the
 * activity and the init callback to UpdateClickListener, which decides what happens next.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.landeza.integrate.callback.GameInitCallBack;

/**
 * 提示有新版本及下载地址的对话框
 */
final class UpdateDialogRunnable implements Runnable {
	private final Activity activity;
	private final String downloadUrl;
	private final String gameVersion;
	private final GameInitCallBack initCallBack;
	final InitVersionCallback versionCallback;

	UpdateDialogRunnable(InitVersionCallback callback, Activity activity, String url, String version,
			GameInitCallBack argInitCallBack) {
		versionCallback = callback;
		this.activity = activity;
		downloadUrl = url;
		gameVersion = version;
		initCallBack = argInitCallBack;
	}

	@Override
	public final void run() {
		// The message joins the version, a fixed prompt and the url on a new line. Because the
		// alert cannot be cancelled, the button is the only exit.
		new AlertDialog.Builder(activity)
				.setTitle("版本更新")
				.setMessage("发现新版本" + gameVersion + "，请到以下地址下载：\n" + downloadUrl)
				.setCancelable(false)
				.setPositiveButton("确定", new UpdateClickListener(this, activity, initCallBack))
				.show();
	}
}
