/*
 * Singleton that forwards Application lifecycle calls to a proxy and the game's SDK calls to a
 * plugin. onAppAttachBaseContext keeps the base Context and creates the proxy class named by the
 * ZQ_APPLICATION_PROXY_OTHER_NAME meta-data, if any. initSdk reads PluginClass through
 * PluginFactory, builds that plugin and gives it the listener and activity. The action and
 * lifecycle methods then pass straight to the plugin.
 */
package com.beldaza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

// 插件框架入口（单例）：把 Application 生命周期交给 manifest 指定的代理，把游戏的调用交给配置的插件
public class MainApplication {
	private static final String TAG = MainApplication.class.getSimpleName();
	private static final String PROXY_NAME_KEY = "ZQ_APPLICATION_PROXY_OTHER_NAME";

	private static MainApplication instance = null;

	// 读取插件配置用的 Context（attachBaseContext 传入的 base）
	private Context context = null;
	private IApplicationListener applicationProxy = null;
	private SdkCommonObject plugin = null;

	public static synchronized MainApplication getInstance() {
		if (instance == null) {
			instance = new MainApplication();
		}
		return instance;
	}

	/**
	 * Each call asks PluginFactory to load the config from the stored context, but the factory
	 * keeps the first successful read, so later calls are plain lookups. Returns null when the
	 * file was not read or the key is absent.
	 */
	public String getPropertiesByKey(String key) {
		PluginFactory.getInstance().loadPluginInfo(context);
		return PluginFactory.getInstance().getPluginInfo(key);
	}

	public String getPlatformId() {
		return getPropertiesByKey("PlatformId");
	}

	// ---- Application 生命周期 ----

	public void onAppAttachBaseContext(Application app, Context base) {
		this.context = base;
		// Reset first, so an absent or failing proxy class leaves forwarding off instead of
		// keeping an earlier proxy.
		applicationProxy = null;
		// getMetaData returns an empty Bundle rather than null, so a missing key just gives null
		// here.
		String proxyName = PluginFactory.getInstance().getMetaData(base).getString(PROXY_NAME_KEY);
		if (proxyName != null) {
			try {
				applicationProxy = (IApplicationListener) Class.forName(proxyName)
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				Log.e(TAG, "cannot create application proxy " + proxyName, e);
			}
		}
		if (applicationProxy != null) {
			applicationProxy.onProxyAttachBaseContext(app, base);
		}
	}

	public void onAppConfigurationChanged(Application app, Configuration newConfig) {
		if (applicationProxy != null) {
			applicationProxy.onProxyConfigurationChanged(app, newConfig);
		}
	}

	public void onAppCreate(Application app) {
		if (applicationProxy != null) {
			applicationProxy.onProxyCreate(app);
		}
	}

	public Resources getAppResources(Application app) {
		// Without a proxy, both this and getAppSystemService return null.
		if (applicationProxy == null) {
			return null;
		}
		// Needs the proxy to also be a ContextWrapper; otherwise the cast throws
		// ClassCastException.
		return ((ContextWrapper) applicationProxy).getResources();
	}

	public Object getAppSystemService(Application app, String name) {
		if (applicationProxy == null) {
			return null;
		}
		return ((ContextWrapper) applicationProxy).getSystemService(name);
	}

	// ---- 插件 ----

	public void initSdk(Activity activity, ElneraSdkListener listener) {
		String pluginClass = getPropertiesByKey("PluginClass");
		try {
			plugin = (SdkCommonObject) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			Log.e(TAG, "cannot create plugin " + pluginClass, e);
			// On failure no listener or activity is set, and plugin keeps its earlier value, null
			// if initSdk never succeeded.
			return;
		}
		// The listener is set first, so results reported during onActivityCreate or onCreate reach
		// the game. The activity comes next, because toastMessage and isAppOnForeground read it.
		// onCreate gets null because no saved state is passed.
		plugin.setSdkListener(listener);
		plugin.onActivityCreate(activity);
		plugin.onCreate(null);
	}

	/**
	 * This and every method below call plugin directly, so they need a plugin built by initSdk;
	 * before that, plugin is null and the call throws NullPointerException.
	 */
	public void login() {
		plugin.login();
	}

	public void logout() {
		plugin.logout();
	}

	public void pay(PayData payData) {
		plugin.pay(payData);
	}

	public void enterGame(PlayerData pd) {
		plugin.enterGame(pd);
	}

	public void userUpLevel(PlayerData pd) {
		plugin.userUpLevel(pd);
	}

	public void createRole(PlayerData pd) {
		plugin.createRole(pd);
	}

	public void onKeyBack() {
		plugin.onKeyBack();
	}

	public void destroyToolBar() {
		plugin.destroyToolBar();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		plugin.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		plugin.onNewIntent(intent);
	}

	public void onPause() {
		plugin.onPause();
	}

	public void onRestart() {
		plugin.onRestart();
	}

	public void onResume() {
		plugin.onResume();
	}

	public void onStart() {
		plugin.onStart();
	}

	public void onStop() {
		plugin.onStop();
	}

	public void onDestroy() {
		plugin.onDestroy();
	}
}
