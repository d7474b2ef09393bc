/*
 * Game listener for the payment outcome. SDKHelper calls paySuccess without its PayParams.
 */
package com.landeza.integrate.callback;

/**
 * 支付结果回调
 */
public interface GamePayCallBack {
	void paySuccess();

	void payFail();

	void payCancel();
}
