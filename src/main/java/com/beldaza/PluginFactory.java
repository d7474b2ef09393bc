/*
 * Singleton that caches two sources for the plugin framework: the properties in
 * assets/plugin_config.properties, read as UTF-8, and the application's manifest meta-data Bundle.
 * Every method is synchronized on the instance, so concurrent callers share one cached copy.
 */
package com.beldaza;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

// 读取插件配置（assets/plugin_config.properties）和 manifest 的 application meta-data，读一次后保留
public class PluginFactory {
	private static final String TAG = PluginFactory.class.getSimpleName();
	private static final String PLUGIN_CONFIG = "plugin_config.properties";

	private static PluginFactory instance = null;

	private Properties pluginInfo = null;
	private Bundle metaData = null;

	public static synchronized PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	public synchronized void loadPluginInfo(Context context) {
		// Only a successful read sets pluginInfo, so after an IOException the next call reads the
		// file again.
		if (pluginInfo != null) {
			return;
		}
		try (InputStream in = context.getAssets().open(PLUGIN_CONFIG)) {
			Properties props = new Properties();
			props.load(new InputStreamReader(in, "UTF-8"));
			pluginInfo = props;
		} catch (IOException e) {
			Log.e(TAG, "cannot read " + PLUGIN_CONFIG, e);
		}
	}

	// 已读入的插件配置项，未读入或没有该项时为 null
	public synchronized String getPluginInfo(String key) {
		if (pluginInfo == null) {
			return null;
		}
		return pluginInfo.getProperty(key);
	}

	public synchronized Bundle getMetaData(Context context) {
		if (metaData != null) {
			return metaData;
		}
		try {
			Bundle data = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Missing meta-data is cached as an empty Bundle, so callers can call getString
			// without a null check, and later calls skip the PackageManager.
			metaData = data != null ? data : new Bundle();
			return metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no application info for " + context.getPackageName(), e);
			// This empty Bundle is not cached, so the next call tries the lookup again.
			return new Bundle();
		}
	}
}
