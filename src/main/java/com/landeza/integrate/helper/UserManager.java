/*
 * Exchanges a channel login for an SDK account. login takes the uid from the channel JSON and
 * keeps the raw JSON as extra info. It posts the result to api/login, and on code 200 adds userId
 * and token and saves the result in SDKZY before telling the game. Every failure ends in
 * reportFail. Both the success and failure reports are skipped while
 * SimulateSDK.isLoginFailOrCancel() is true. Server replies are handled on the HTTP worker thread.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.util.Log;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.network.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道登录成功后到SDK服务器登录，换取userId和token
 */
public class UserManager {

	private static final String TAG = "sdk";
	private static UserManager instance;

	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * @param channelLogin 渠道登录信息，JSON：uid、pwd
	 */
	public void login(Activity activity, String channelLogin) {
		// Declared final so the anonymous callback below can capture and fill this same object.
		final LoginResult result = new LoginResult(activity);
		try {
			// Malformed JSON or a missing "uid" throws JSONException. That case fails at once
			// without contacting the server.
			result.setThirdAccoutId(new JSONObject(channelLogin).getString("uid"));
		} catch (JSONException e) {
			Log.e(TAG, "bad channel login: " + channelLogin);
			reportFail();
			return;
		}
		result.setExInfo(channelLogin);

		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole LoginResult is sent as one JSON string under the single form key "data".
		paramMap.put("data", result.toJsonString());
		String url = SDKZY.getInstance().getSDKParams().getValue("logUrl") + "api/login";
		// result is also passed as the request's data object, but the callback uses the captured
		// variable instead.
		HttpConnectionUtil.asyncConnect(url, paramMap, HttpConnectionUtil.HttpMethod.POST, result,
				new HttpConnectionUtil.HttpConnectionCallback() {

					@Override
					public void onComplete(String answer, Object data) {
						Log.i(TAG, "login: " + answer);
						try {
							JSONObject json = new JSONObject(answer);
							if (json.getInt("code") == 200) {
								JSONObject user = json.getJSONObject("data");
								result.setUserId(user.getString("userId"));
								result.setToken(user.getString("token"));
								// Saved before the game is told, so code that checks
								// SDKZY.getLoginResult, such as doAntiAddiction, already sees the
								// new login. It is saved even when the report is skipped.
								SDKZY.getInstance().setLoginResult(result);
								if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
									SDKHelper.loginSuccess(result);
								}
								return;
							}
						} catch (JSONException e) {
							Log.e(TAG, "bad login answer: " + e);
						}
						// Reached when the reply code is not 200 or when "data", "userId" or
						// "token" is missing or of the wrong type.
						reportFail();
					}

					@Override
					public void onFault() {
						reportFail();
					}
				});
	}

	private void reportFail() {
		// Shares the skip rule with the success path, so a login the channel already reported as
		// failed or cancelled gets no second report.
		if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
			SDKHelper.loginFail();
		}
	}
}
