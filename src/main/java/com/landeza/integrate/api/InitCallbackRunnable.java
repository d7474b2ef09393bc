/*
 * When run, reports initFail to the captured game callback. That callback must be non-null,
 * because run calls it unchecked.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.callback.GameInitCallBack;

/**
 * 初始化无法完成，回调初始化失败
 */
final class InitCallbackRunnable implements Runnable {
	private final GameInitCallBack initCallBack;
	final SDKZY sdk;

	InitCallbackRunnable(SDKZY sdkzy, GameInitCallBack callBack) {
		sdk = sdkzy;
		initCallBack = callBack;
	}

	@Override
	public final void run() {
		initCallBack.initFail();
	}
}
