/*
 * Handles touches on the exit dialog's cancel control. On finger release it dismisses the
 * adapter's current dialog and, if the game registered an exit callback, reports cancelExit.
 */
package com.landeza.integrate.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.GameExitCallBack;

/**
 * 退出确认框的取消按钮：关闭对话框并回调取消退出
 */
final class CancelTouchListener implements View.OnTouchListener {
	final LogoutDialogItem item;

	CancelTouchListener(LogoutDialogItem dialogItem) {
		item = dialogItem;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Acting only on ACTION_UP means one tap fires once, not once per down or move event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			item.adapter.dialog.dismiss();
			GameExitCallBack exitCallBack = SDKZY.getInstance().getExitCallBack();
			if (exitCallBack != null) {
				exitCallBack.cancelExit();
			}
		}
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view.
		return true;
	}
}
