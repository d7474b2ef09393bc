/*
 * Receives the order reply sent by SDKZY.startPay. On code 200 it stores the returned order fields
 * in the PayParams, reports the transaction id to the game and hands both to SDKZY.pay; parse
 * errors and transport failures call payFail.
 */
package com.landeza.integrate.api;

import android.util.Log;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单返回
 */
final class PayOrderCallback implements HttpConnectionUtil.HttpConnectionCallback {
	private final GameNewPayCallBack payCallBack;
	private final PayParams params;
	final SDKZY sdk;

	PayOrderCallback(SDKZY sdkzy, GameNewPayCallBack callBack, PayParams argParams) {
		sdk = sdkzy;
		payCallBack = callBack;
		params = argParams;
	}

	@Override
	public final void onComplete(String result, Object data) {
		Log.i("sdk", result);
		// Initialised so the catch can log whatever was parsed before the failure, for example
		// code 500 with an empty message when error_msg is absent.
		int code = 0;
		String errorMsg = "";
		try {
			JSONObject jsonobj = new JSONObject(result);
			code = jsonobj.getInt("code");
			errorMsg= jsonobj.getString("error_msg");
			// The data fields are read before code is checked, so a 200 reply missing one of them
			// ends in payFail, while a non-200 reply with all of them present returns without
			// calling the callback.
			String transactionId = jsonobj.getJSONObject("data").getString("transactionId");
			String oExInfo = jsonobj.getJSONObject("data").getString("oExInfo");
			String channelProductId = jsonobj.getJSONObject("data").getString("channelProduct");
			if (code == 200) {
				this.params.setOrderId(transactionId);
				this.params.setoExInfo(oExInfo);
				this.params.setChannelProductId(channelProductId);
				payCallBack.payTransactionId(transactionId);
				Log.e("sdk", this.params.toString());
				sdk.pay(sdk.context, this.params, payCallBack);
			}
        } catch (JSONException e) {
        	Log.e("sdk", "error order-->code:" + code + " message:"+ errorMsg);
			payCallBack.payFail();
        }
	}

	@Override
	public final void onFault() {
		Log.e("sdk", "order in client error");
		payCallBack.payFail();
	}
}
