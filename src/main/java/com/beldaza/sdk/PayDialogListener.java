/*
 * Dialog button handler that completes a payment. It reports success for the held PayData with
 * code 10, then sends a pay notice with the order id, the price as text and the notice URL, then
 * dismisses the dialog.
 */
package com.beldaza.sdk;

import android.content.DialogInterface;

import com.beldaza.models.PayData;

class PayDialogListener implements DialogInterface.OnClickListener {
	private final GameSdkObject sdk;
	private final PayData pd;
	private final String myOrderId;
	private final int productRealPrice;
	private final String noticeUrl;

	PayDialogListener(GameSdkObject sdk, PayData pd,
			String myOrderId, int productRealPrice, String noticeUrl) {
		this.sdk = sdk;
		this.pd = pd;
		this.myOrderId = myOrderId;
		this.productRealPrice = productRealPrice;
		this.noticeUrl = noticeUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//支付成功回调
		this.sdk.onPaidRequest(this.pd,
				10);
		
		this.sdk.sendPayNotice(this.myOrderId,
				String.valueOf(this.productRealPrice), this.noticeUrl);
		dialog.dismiss();
	}
}
