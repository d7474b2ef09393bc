/*
 * Handles the confirm button of an account-entry dialog. The trimmed name is turned into login
 * data by GameSdkObject and sent either as a login or as an account change.
 */
package com.beldaza.sdk;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

//登录输入账号 界面
class AccountDialogListener implements DialogInterface.OnClickListener {
	private final GameSdkObject sdk;
	private final EditText et;
	private final int loginType;

	AccountDialogListener(GameSdkObject sdk, EditText et, int loginType) {
		this.sdk = sdk;
		this.et = et;
		this.loginType = loginType;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String accountName = this.et.getText().toString().trim();
		// A blank or whitespace-only name only shows a toast, and dismiss is reached only for a
		// non-empty name.
		if (TextUtils.isEmpty(accountName)) {
			this.sdk.toastMessage("账号不能为空");
		} else {
			// loginType 1 reports code 4, the same code as the SDK login success path, and then
			// shows the toolbar. Any other value reports an account change with 12.
			if (loginType == 1) {
				this.sdk.onLoginedRequest(this.sdk.createLoginData(accountName),
						4);
				this.sdk.showToolBar();
			} else {
				this.sdk.onChangeAccountRequest(this.sdk.createLoginData(accountName),
						12);
			}

			dialog.dismiss();
		}
	}
}
