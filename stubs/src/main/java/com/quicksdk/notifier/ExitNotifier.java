/*
 * Stand-in for QuickSDK's ExitNotifier: how Sdk.exit answers.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
