/*
 * Stand-in for QuickSDK's Payment: takes the order and answers it as unpaid (the stand-in takes
 * no money), or as paid when `paid` is set.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class Payment {
	private static final String TAG = QuickSDK.TAG;

	private static final Payment instance = new Payment();

	// Never set by the main code; a test flips it by reflection to have payments answered as paid.
	private static boolean paid = false;

	private int orderCount = 0;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, final OrderInfo order, GameRoleInfo roleInfo) {
		orderCount++;
		final String sdkOrderId = "qk" + System.currentTimeMillis() + orderCount;
		final boolean isPaid = paid;
		Log.i(TAG, "pay sdkOrderId=" + sdkOrderId + " " + order + " role " + roleInfo);
		QuickSDK.answer(new Runnable() {
			@Override
			public void run() {
				PayNotifier notifier = QuickSDK.getInstance().payNotifier;
				if (notifier == null) {
					return;
				}
				if (isPaid) {
					Log.i(TAG, "pay onSuccess " + sdkOrderId);
					notifier.onSuccess(sdkOrderId, order.getCpOrderID(), order.getExtrasParams());
				} else {
					Log.i(TAG, "pay onFailed " + sdkOrderId + " not paid");
					notifier.onFailed(sdkOrderId, order.getCpOrderID(), "not paid");
				}
			}
		});
	}
}
