/*
 * Runs the channel initialization step through UserComponent.init(Activity). UserComponent.init()
 * must have run first, because that step calls the channel field init() assigns.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

/**
 * 版本检查通过后继续初始化渠道
 */
final class ContinueInitRunnable implements Runnable {
	private final Activity activity;
	final SDKZY sdk;

	ContinueInitRunnable(SDKZY sdkzy, Activity activity) {
		sdk = sdkzy;
		this.activity = activity;
	}

	@Override
	public final void run() {
		UserComponent.getInstance().init(activity);
	}
}
