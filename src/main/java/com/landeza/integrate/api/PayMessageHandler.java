/*
 * Acts on pay-way messages on the looper it is given, which is the main looper in SDKZY, using the
 * pay parameters PayRunnable stored in sdk.payParams. Message 0 with arg1 equal to 1 carries a
 * JSON reply and chooses between a web page and PayComponent. Message 1 and any unlisted code go
 * straight to PayComponent.pay, and message 2 only shows a toast.
 */
package com.landeza.integrate.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.pay.PayWebActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for pay way messages
 */
final class PayMessageHandler extends Handler {
	final SDKZY sdk;
	
	PayMessageHandler(SDKZY sdkzy, Looper looper) {
		super(looper);
		sdk = sdkzy;
	}

	@Override
	public final void handleMessage(Message msg) {
		ArrayList<String> payIds = new ArrayList<String>();
		payIds.add("6009");
		payIds.add("6006");
		payIds.add("6008");
		
		switch (msg.what) {
		case 0:
			if (msg.arg1 == 1) {
				// obj must be a JSONObject whose data holds both flags; a missing key ends in the
				// empty catch and starts nothing, and a message with arg1 other than 1 is ignored.
				JSONObject jsonObject = (JSONObject) msg.obj;
				try {
					//是否是直连支付
					boolean confineChannelPay = jsonObject.getJSONObject("data").getBoolean("confineChannelPay");
					//是否是纯wap
					boolean isWapPay = jsonObject.getJSONObject("data").getBoolean("isWapPay");
					// With confineChannelPay true, neither branch runs. With it false, isWapPay
					// true opens PayWebActivity on exInfo, and isWapPay false calls PayComponent.
					if(!confineChannelPay) {
						if(isWapPay) {
							String exInfo = jsonObject.getJSONObject("data").getString("exInfo");
							Intent intent = new Intent(sdk.context,PayWebActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("url", exInfo);
							bundle.putSerializable("payprams", sdk.payParams);
							intent.putExtras(bundle);
							sdk.context.startActivity(intent);
						} else {
							PayComponent.getInstance().pay(sdk.context, sdk.payParams);
						}
					}
				} catch (JSONException e) {
				}
			}
			break;
		case 1:
			PayComponent.getInstance().pay(sdk.context, sdk.payParams);
			break;
		case 2:
			Toast.makeText(sdk.context,
                "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8fde\u63a5\u72b6\u6001\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT ).show();
			break;
		default:
			PayComponent.getInstance().pay(sdk.context, sdk.payParams);
			break;
		}

	}

}
