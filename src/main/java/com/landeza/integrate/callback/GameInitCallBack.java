/*
 * Game listener for the init outcome. SDKHelper reports initCancel through initFail.
 */
package com.landeza.integrate.callback;

/**
 * 初始化结果回调
 */
public interface GameInitCallBack {
	void initSuccess();

	void initFail();
}
