/*
 * Posted to the UI thread by SDKZY.antiAddiction, it registers the game's callback with the SDK
 * listener manager, replacing any earlier one, then starts UserComponent's anti-addiction flow for
 * the stored activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.manager.UserComponent;

final class AntiAddictionRunnable implements Runnable {
	private final GameAntiAddictionCallBack antiAddictionCallBack;
	private final Activity activity;
	final SDKZY sdk;

	AntiAddictionRunnable(SDKZY sdkzy, GameAntiAddictionCallBack callBack, Activity activity) {
		sdk = sdkzy;
		antiAddictionCallBack = callBack;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Needs initSDK to have run first, since that is where listenerManager is created.
		sdk.listenerManager.setAntiAddictionCallBack(antiAddictionCallBack);
		UserComponent.getInstance().doAntiAddiction(activity);
	}
}
