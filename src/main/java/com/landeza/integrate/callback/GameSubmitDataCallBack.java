/*
 * Submit-data outcomes that SDKHelper forwards after reading SDKZY's getSubmitDataCallBack.
 */
package com.landeza.integrate.callback;

/**
 * 提交数据结果回调
 */
public interface GameSubmitDataCallBack {
	void submitDataSuccess();

	void submitDataFail();

	void submitDataCancel();
}
