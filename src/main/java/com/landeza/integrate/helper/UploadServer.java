/*
 * Posts role id, name and level, server id and name, submit type and the current SDK user id to
 * the api/enterGame path on a background thread. The reply and any failure are only logged, so
 * callers get no result.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.network.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 向SDK服务器上报角色数据
 */
public class UploadServer {

	private static final String TAG = "sdk";

	/**
	 * params must be non-null, because each field is read from it without a check.
	 */
	public static void enterGame(Activity activity, SubmitExtraDataParams params) {
		LoginResult login = SDKZY.getInstance().getLoginResult();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Before any login result is saved, the user id is sent as an empty string and the key is
		// still included.
		paramMap.put("userId", login == null ? "" : login.getUserId());
		paramMap.put("roleId", params.getRoleId());
		paramMap.put("roleName", params.getRoleName());
		paramMap.put("roleLevel", params.getRoleLevel());
		paramMap.put("serverId", params.getServerId());
		paramMap.put("serverName", params.getServerName());
		paramMap.put("submitType", params.getSubmitType());
		// The path is appended straight to logUrl, as with the other server calls.
		String url = SDKZY.getInstance().getSDKParams().getValue("logUrl") + "api/enterGame";
		HttpConnectionUtil.asyncConnect(url, paramMap, HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {

					@Override
					public void onComplete(String result, Object data) {
						Log.i(TAG, "enterGame: " + result);
					}

					@Override
					public void onFault() {
						Log.e(TAG, "enterGame failed");
					}
				});
	}
}
