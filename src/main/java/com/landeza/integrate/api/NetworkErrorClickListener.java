/*
 * Dialog click handler owned by a NetworkErrorDialogRunnable; it reaches the SDK through that
 * owner's versionCallback and posts an InitCallbackRunnable carrying the init callback.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.landeza.integrate.callback.GameInitCallBack;

/**
 * Description: 点击处理
 */
final class NetworkErrorClickListener implements DialogInterface.OnClickListener {
	private final GameInitCallBack initCallBack;
	private final Activity activity;
	final NetworkErrorDialogRunnable owner;

	NetworkErrorClickListener(NetworkErrorDialogRunnable argOwner, Activity activity, GameInitCallBack argInitCallBack) {
		owner = argOwner;
		this.activity = activity;
		initCallBack = argInitCallBack;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is not consulted, so every button of the dialog leads to this same step.
		activity.runOnUiThread(new InitCallbackRunnable(owner.versionCallback.sdk,initCallBack));
	}
}
