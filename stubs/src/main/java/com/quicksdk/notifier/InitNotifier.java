/*
 * Stand-in for QuickSDK's InitNotifier: how Sdk.init answers.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
