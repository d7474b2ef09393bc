/*
 * When run, passes SDKZY's context and the flag captured at construction to
 * SimulateSDK.setFloatVisible.
 */
package com.landeza.integrate.api;

import com.landeza.achive.SimulateSDK;

/**
 * 显示或隐藏渠道悬浮球
 */
final class FloatVisibleRunnable implements Runnable {
	private final boolean flag;
	final SDKZY sdk;

	FloatVisibleRunnable(SDKZY sdkzy, boolean isFlag) {
		sdk = sdkzy;
		flag = isFlag;
	}

	@Override
	public final void run() {
		SimulateSDK.getInstance().setFloatVisible(sdk.context, flag);
	}
}
