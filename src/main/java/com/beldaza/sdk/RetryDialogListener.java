/*
 * Dialog button handler that only reports a logout request with code 2 and does nothing else.
 */
package com.beldaza.sdk;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener{
	private final GameSdkObject sdk;
	
	RetryDialogListener(GameSdkObject sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.sdk.onLogoutRequest(2);
	}

}
