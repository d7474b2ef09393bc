/*
 * Dialog button handler that reports a logout with code 8, the same code the SDK logout success
 * uses.
 */
package com.beldaza.sdk;

import android.content.DialogInterface;

//注销登陆后 回调
class LogoutDialogListener implements DialogInterface.OnClickListener {
	private final GameSdkObject sdk;
	
	LogoutDialogListener(GameSdkObject sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		this.sdk.onLogoutRequest(8);
	}

}
