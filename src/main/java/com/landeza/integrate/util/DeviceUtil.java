/*
 * Reads device identifiers and the app's version name from system services, answering an empty
 * string where the system gives nothing. The device id is the Android ID when one exists.
 * Otherwise one random UUID is created, stored in the private zy_device preferences and returned
 * on every later call.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识与应用版本
 */
public class DeviceUtil {

	private static final String PREFS = "zy_device";
	private static final String KEY_DEVICE_ID = "device_id";

	/**
	 * WLAN的MAC地址，取不到时为""
	 */
	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		return mac == null ? "" : mac;
	}

	/**
	 * Android ID，没有时为""
	 */
	public static String getAndroidId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * 设备号：Android ID；没有时用首次生成并保存的UUID
	 */
	public static synchronized String getDeviceId(Context context) {
		String id = getAndroidId(context);
		// An empty Android ID, which getAndroidId also gives for null, falls through to the stored
		// UUID.
		if (!TextUtils.isEmpty(id)) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		id = prefs.getString(KEY_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes before returning, and because the method is synchronized two callers
			// cannot both create and store different UUIDs.
			prefs.edit().putString(KEY_DEVICE_ID, id).commit();
		}
		return id;
	}

	/**
	 * 应用的versionName
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
