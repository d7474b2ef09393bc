/*
 * Asks the server which payment ways apply to an order and reports the answer to the caller's
 * Handler as a message code. With no network it sends 2 at once. Otherwise it posts orderId,
 * productId and money on a background thread, then sends 0 with the parsed JSON, or 1. Because the
 * message goes through the Handler, the result arrives on that Handler's looper rather than the
 * request thread.
 */
package com.landeza.integrate.helper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向SDK服务器查询支付方式，结果发给handler：0（arg1=1，obj=应答）、1走渠道支付、2无网络
 */
public class PayManager {

	private static final String TAG = "sdk";
	/**
	 * Created lazily inside the synchronized getInstance, so concurrent first calls get one
	 * instance.
	 */
	private static PayManager instance;

	public static synchronized PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void getPayWays(final Handler handler, PayParams payParams) {
		if (!NetWorkUtil.isNetworkConnect(SDKZY.getInstance().getContext())) {
			handler.sendEmptyMessage(2);
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("transactionId", payParams.getOrderId());
		paramMap.put("productId", payParams.getProductId());
		paramMap.put("money", payParams.getMoney());
		// The path is appended directly, so the logUrl value must end with a separator.
		String url = SDKZY.getInstance().getSDKParams().getValue("logUrl") + "api/payWays";
		HttpConnectionUtil.asyncConnect(url, paramMap, HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {

					@Override
					public void onComplete(String result, Object data) {
						Log.i(TAG, "payWays: " + result);
						try {
							JSONObject json = new JSONObject(result);
							if (json.getInt("code") == 200) {
								// obtainMessage(0) takes a pooled Message already targeted at this
								// handler. arg1 is set to 1 and obj carries the whole JSON object.
								Message msg = handler.obtainMessage(0);
								msg.arg1 = 1;
								msg.obj = json;
								handler.sendMessage(msg);
								return;
							}
						} catch (JSONException e) {
							Log.e(TAG, "bad payWays answer: " + e);
						}
						// Reached when the reply parses but its code is not 200, or when parsing
						// throws. A missing "code" key therefore also ends here as message 1.
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onFault() {
						// An HTTP failure or non-200 status gives the same message 1 as a rejected
						// reply.
						handler.sendEmptyMessage(1);
					}
				});
	}
}
