/*
 * When run, starts initialization by passing the activity, DeviceUtil's version reading and
 * SDKZY's current init callback to SDKZY.checkVersion.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.util.DeviceUtil;

/**
 * 初始化：先检查版本更新
 */
final class InitRunnable implements Runnable {
	private final Activity activity;
	final SDKZY sdk;

	InitRunnable(SDKZY sdkzy, Activity activity) {
		sdk = sdkzy;
		this.activity = activity;
	}

	@Override
	public final void run() {
		sdk.checkVersion(activity, DeviceUtil.getVersion(activity), sdk.getInitCallBack());
	}
}
