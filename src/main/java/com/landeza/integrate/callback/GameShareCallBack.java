/*
 * Share outcomes, forwarded one to one by SDKHelper when a listener is registered.
 */
package com.landeza.integrate.callback;

/**
 * 分享结果回调
 */
public interface GameShareCallBack {
	void shareSuccess();

	void shareFail();

	void shareCancel();
}
