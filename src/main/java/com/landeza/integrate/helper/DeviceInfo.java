/*
 * Reads model and OS release from Build in both constructors. The no-argument constructor sets the
 * three identifier fields to empty strings, never null. The Context constructor fills them through
 * DeviceUtil instead.
 */
package com.landeza.integrate.helper;

import android.content.Context;
import android.os.Build;

import com.landeza.integrate.util.DeviceUtil;

/**
 * 设备信息：型号、系统版本，有Context时还有设备标识
 */
public class DeviceInfo {

	public final String model;
	public final String osVersion;
	public final String deviceId;
	public final String androidId;
	public final String macAddress;

	public DeviceInfo() {
		model = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
		// Empty strings let callers print or concatenate these fields without null checks.
		deviceId = "";
		androidId = "";
		macAddress = "";
	}

	public DeviceInfo(Context context) {
		model = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
		deviceId = DeviceUtil.getDeviceId(context);
		androidId = DeviceUtil.getAndroidId(context);
		macAddress = DeviceUtil.getLocalMacAddress(context);
	}
}
