/*
 * Stand-in for QuickSDK's SwitchAccountNotifier: how User.login answers when it switches account.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo info);

	void onFailed(String code, String msg);

	void onCancel();
}
