/*
 * Extends the pay callback with one more report: the order's transaction id.
 */
package com.landeza.integrate.callback;

/**
 * 支付结果回调，另报下单得到的交易号
 */
public interface GameNewPayCallBack extends GamePayCallBack {
	void payTransactionId(String transactionId);
}
