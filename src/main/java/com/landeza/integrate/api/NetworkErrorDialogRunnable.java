/*
 * Shows a modal alert saying the network is unavailable. Its single button hands the activity and
 * the init callback to NetworkErrorClickListener. The url and version constructor arguments are
 * accepted but not stored.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.landeza.integrate.callback.GameInitCallBack;

/**
 * 提示网络不可用的对话框（下载地址和版本号不用于提示）
 */
final class NetworkErrorDialogRunnable implements Runnable {
	private final Activity activity;
	private final GameInitCallBack initCallBack;
	final InitVersionCallback versionCallback;

	NetworkErrorDialogRunnable(InitVersionCallback callback, Activity activity, String url, String version,
			GameInitCallBack argInitCallBack) {
		versionCallback = callback;
		this.activity = activity;
		initCallBack = argInitCallBack;
	}

	@Override
	public final void run() {
		// setCancelable(false) stops the back key and outside taps from closing the alert. That
		// leaves the positive button's listener as the only way forward.
		new AlertDialog.Builder(activity)
				.setTitle("网络错误")
				.setMessage("网络连接不可用，请检查网络后重试")
				.setCancelable(false)
				.setPositiveButton("确定", new NetworkErrorClickListener(this, activity, initCallBack))
				.show();
	}
}
