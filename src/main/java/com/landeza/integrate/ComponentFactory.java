/*
 * Creates one instance lazily and reads assets/zysdk_config.properties into an SDKConfigData on
 * first use. That result is kept for every later call, whatever Context is passed then. init only
 * triggers this first read early.
 */
package com.landeza.integrate;

import android.content.Context;
import android.util.Log;

import com.landeza.integrate.bean.SDKConfigData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets中的SDK配置（zysdk_config.properties），只读一次，各处共用同一份
 */
public class ComponentFactory {

	private static final String CONFIG_FILE = "zysdk_config.properties";

	private static ComponentFactory instance;

	private SDKConfigData configData;

	private ComponentFactory() {
	}

	public static ComponentFactory getInstance() {
		if (instance == null) {
			instance = new ComponentFactory();
		}
		return instance;
	}

	/**
	 * 初始化：加载SDK配置
	 */
	public void init(Context context) {
		getSDKConfigData(context);
	}

	/**
	 * 获取SDK配置
	 */
	public SDKConfigData getSDKConfigData(Context context) {
		if (configData == null) {
			// A failed read is logged and still cached as SDKConfigData over the empty or partly
			// loaded Properties, so the file is never read again.
			configData = loadConfig(context);
		}
		return configData;
	}

	// Properties.load(InputStream)按ISO-8859-1读取，SDKConfigData.getValue再按utf-8解码
	private SDKConfigData loadConfig(Context context) {
		Properties properties = new Properties();
		InputStream in = null;
		try {
			in = context.getAssets().open(CONFIG_FILE);
			properties.load(in);
		} catch (IOException e) {
			Log.e("sdk", "load " + CONFIG_FILE + " failed", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return new SDKConfigData(properties);
	}
}
