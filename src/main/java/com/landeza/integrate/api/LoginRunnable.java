package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class LoginRunnable implements Runnable {
	private final Activity activity;
	private final String account;
	private final GameLoginCallBack loginCallBack;
	final SDKZY sdk;

	LoginRunnable(SDKZY sdkzy, GameLoginCallBack gameLoginCallBack, Activity context, String gameAccount) {
		sdk = sdkzy;
		loginCallBack = gameLoginCallBack;
		activity = context;
		account = gameAccount;
	}

	@Override
	public final void run()
	{
		sdk.listenerManager.setLoginCallBack(loginCallBack);
		UserComponent.getInstance().login(activity, account);
	}
}
