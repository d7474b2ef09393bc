/*
 * Dialog button handler that enables restart on account switch, reports init success with code 1,
 * then dismisses the dialog.
 */
package com.beldaza.sdk;

import android.content.DialogInterface;

class InitDialogListener implements DialogInterface.OnClickListener {
	private final GameSdkObject sdk;

	InitDialogListener(GameSdkObject sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.sdk.setRestartWhenSwitchAccount(true);
		this.sdk.onInitComplete(1,
				"init success");
		dialog.dismiss();
	}
}
