/*
 * Receives the exit dialog outcome: didExit on confirm, cancelExit on cancel.
 */
package com.landeza.integrate.callback;

/**
 * 退出结果回调
 */
public interface GameExitCallBack {
	void didExit();

	void cancelExit();
}
