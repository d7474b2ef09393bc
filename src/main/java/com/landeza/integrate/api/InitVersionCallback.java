/*
 * Handles the reply to SDKZY.checkVersion and sends every outcome through activity.runOnUiThread.
 * A 200 reply whose data says needUpdate shows either a network-error dialog or an update dialog,
 * and both carry the download URL and game version. Any other reply posts ContinueInitRunnable,
 * including a non-200 code, needUpdate false or a body that fails to parse. A failed request posts
 * InitCallbackRunnable instead.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.util.Log;

import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查版本更新回调
 */
final class InitVersionCallback implements HttpConnectionUtil.HttpConnectionCallback {
	private final Activity activity;
	private final GameInitCallBack initCallBack;
	final SDKZY sdk;

	InitVersionCallback(SDKZY sdkzy, Activity activity, GameInitCallBack argInitCallBack) {
		sdk = sdkzy;
		this.activity = activity;
		initCallBack = argInitCallBack;
	}

	@Override
	public final void onComplete(String result, Object data) {
		Log.e("sdk", result);
		try {
			JSONObject jsonobj = new JSONObject(result);
			int code = jsonobj.getInt("code");
			if (code == 200) {
				if (jsonobj.getJSONObject("data").getBoolean("needUpdate")) {
					final String gameVersion = jsonobj.getJSONObject("data").getString("gameVersion");
					final String downloadUrl = jsonobj.getJSONObject("data").getString("downloadUrl");
					// Connectivity is checked when the reply arrives; with no connection, the
					// error dialog replaces the update dialog.
					if (!NetWorkUtil.isNetworkConnect(activity))
						activity.runOnUiThread(new NetworkErrorDialogRunnable(this,activity,downloadUrl,gameVersion,initCallBack));
					else activity.runOnUiThread(new UpdateDialogRunnable(this,activity,downloadUrl,gameVersion,initCallBack));
				} else 
					activity.runOnUiThread(new ContinueInitRunnable(sdk,activity));
			}else {
				activity.runOnUiThread(new ContinueInitRunnable(sdk,activity));
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new ContinueInitRunnable(sdk,activity));
		}
	}

	@Override
	public final void onFault() {
		activity.runOnUiThread(new InitCallbackRunnable(sdk,initCallBack));
	}
}
