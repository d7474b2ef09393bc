/*
 * Posted by SDKZY.switchAccount, it registers the login callback with the SDK listener manager,
 * replacing any earlier one, then asks UserComponent to switch accounts for the stored activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class SwitchAccountRunnable implements Runnable {
	private final Activity activity;
	private final GameLoginCallBack loginCallBack;
	final SDKZY sdk;

	SwitchAccountRunnable(SDKZY sdkzy, GameLoginCallBack gameLoginCallBack, Activity activity) {
		sdk = sdkzy;
		loginCallBack = gameLoginCallBack;
		this.activity = activity;
	}

	@Override
	public final void run() {
		sdk.listenerManager.setLoginCallBack(loginCallBack);
		UserComponent.getInstance().switchAccount(activity);
	}
}
