/*
 * Stand-in for the Huo SDK's OnInitSdkListener: how HuosdkManager.initSdk answers.
 */
package com.game.sdk.listener;

public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
