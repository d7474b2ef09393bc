/*
 * Stand-in for QuickSDK's LogoutNotifier: how User.logout answers.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
