/*
 * Game listener that UserComponent.doAntiAddiction calls with the check result.
 */
package com.landeza.integrate.callback;

/**
 * 防沉迷认证结果回调
 */
public interface GameAntiAddictionCallBack {
	void antiAddictionSuccess();

	void antiAddictionFail();
}
