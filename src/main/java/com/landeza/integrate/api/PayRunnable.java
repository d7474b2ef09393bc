/*
 * Posted by SDKZY.pay, it stores the params on sdk.payParams and registers the callback, then
 * requests pay ways with sdk.mHandler, the PayMessageHandler that later reads sdk.payParams.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.helper.PayManager;

final class PayRunnable implements Runnable {
	private final GamePayCallBack payCallBack;
	private final PayParams payParams;
	final SDKZY sdk;

	PayRunnable(SDKZY sdkzy, PayParams params,
			GamePayCallBack callBack) {
		sdk = sdkzy;
		payParams = params;
		payCallBack = callBack;
	}

	@Override
	public final void run() {
		sdk.payParams = payParams;
		sdk.listenerManager.setPayCallBack(payCallBack);
		PayManager.getInstance().getPayWays(sdk.mHandler, payParams);
	}
}
