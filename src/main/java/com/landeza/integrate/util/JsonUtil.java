/*
 * Wraps org.json's JSONObject in a chaining builder that logs a failed put under the "sdk" tag and
 * carries on. getDeviceSimpleJson fills one with device fields read through SDKZY's context.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录JSON的拼装
 */
public class JsonUtil {

	/**
	 * 链式填写的JSON，toString()即JSON文本
	 */
	public static final class JsonBuilder {
		private final JSONObject json = new JSONObject();

		public JsonBuilder setValue(String key, Object value) {
			try {
				// put throws for a non-finite number such as NaN, and that key is then left out of
				// the JSON.
				json.put(key, value);
			} catch (JSONException e) {
				Log.e("sdk", "json " + key + ": " + e);
			}
			return this;
		}

		@Override
		public String toString() {
			return json.toString();
		}
	}

	public static JsonBuilder getLoginJson() {
		return new JsonBuilder();
	}

	/**
	 * 设备号、Android ID、MAC地址和型号
	 */
	public static JSONObject getDeviceSimpleJson() {
		Context context = SDKZY.getInstance().getContext();
		return new JsonBuilder().setValue("deviceNo", DeviceUtil.getDeviceId(context))
				.setValue("androidId", DeviceUtil.getAndroidId(context))
				.setValue("mac", DeviceUtil.getLocalMacAddress(context))
				.setValue("model", Build.MODEL)
				.json;
	}
}
