/*
 * Receives how a simulated channel dialog ended; the fail and cancel buttons call finishFail and
 * cancel.
 */
package com.landeza.achive.simulateactivity;

/**
 * 模拟渠道对话框的结果回调
 */
public interface SimulateLoginCallBack {

	void finished();

	void finishFail();

	void cancel();
}
