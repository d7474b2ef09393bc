/*
 * Stand-in for QuickSDK's PayNotifier: how Payment.pay answers.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String sdkOrderID, String cpOrderID, String message);

	void onCancel(String cpOrderID);
}
