/*
 * Click listener for the fail button of a simulated dialog: it clears the task's alwaysFinish
 * flag, marks SimulateSDK's login as failed or cancelled, and calls the task callback's
 * finishFail.
 */
package com.landeza.achive;

import android.content.DialogInterface;

/**
 * 模拟对话框的“失败的回调”按钮
 */
final class FailCallbackListener implements DialogInterface.OnClickListener {
	final SimulateSDK.DialogTask task;

	FailCallbackListener(SimulateSDK.DialogTask dialogTask) {
		task = dialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.alwaysFinish = false;
		SimulateSDK.getInstance().setLoginFailOrCancel(true);
		task.callBack.finishFail();
	}
}
