/*
 * Reads the ZY_SUB_CHANNEL value from the application's manifest meta-data, giving an empty string
 * when the package, the meta-data bundle or the key is missing.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 子渠道号：application的meta-data ZY_SUB_CHANNEL
 */
public class ChannelUtil {

	private static final String KEY = "ZY_SUB_CHANNEL";

	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			Object channel = meta == null ? null : meta.get(KEY);
			// Meta-data values need not be strings, so toString turns, say, an Integer 1001 into
			// "1001".
			return channel == null ? "" : channel.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
