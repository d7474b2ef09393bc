/*
 * Posted to the UI thread by SDKZY.login, it registers the login callback with the SDK listener
 * manager, replacing any earlier one, then asks UserComponent to log in for the stored activity
 * and game id.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class LoginRunnable implements Runnable {
	private final Activity activity;
	private final String gameId;
	private final GameLoginCallBack loginCallBack;
	final SDKZY sdk;

	LoginRunnable(SDKZY sdkzy, GameLoginCallBack gameLoginCallBack, Activity context, String gameId) {
		sdk = sdkzy;
		loginCallBack = gameLoginCallBack;
		activity = context;
		this.gameId = gameId;
	}

	@Override
	public final void run()
	{
		sdk.listenerManager.setLoginCallBack(loginCallBack);
		UserComponent.getInstance().login(activity, gameId);
	}
}
