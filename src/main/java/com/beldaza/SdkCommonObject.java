/*
 * Abstract base for an SDK plugin. MainApplication sets the listener, passes the activity to
 * onActivityCreate, then calls onCreate. After that, the concrete plugin handles login, pay and
 * the like. It reports through the on...Request methods, which turn LoginData, PayData or a status
 * into JSON strings for ElneraSdkListener. AppId and AppKey come from the plugin config through
 * MainApplication; the lifecycle and role hooks do nothing unless a plugin overrides them.
 */
package com.beldaza;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.beldaza.models.LoginData;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;
import com.landeza.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// 插件基类：保存当前 Activity，把插件的结果以 JSON 文本回报给 ElneraSdkListener
public abstract class SdkCommonObject extends SdkBase {
	private static final String TAG = SdkCommonObject.class.getSimpleName();

	/**
	 * Set by onActivityCreate; isAppOnForeground and toastMessage dereference it, so calling them
	 * earlier throws NullPointerException.
	 */
	private Activity parentActivity = null;
	/**
	 * Set by setSdkListener; every result method calls it, so it has to be set before the plugin
	 * reports anything.
	 */
	private ElneraSdkListener sdkListener = null;

	public void setSdkListener(ElneraSdkListener listener) {
		this.sdkListener = listener;
	}

	public Activity getParentActivity() {
		return parentActivity;
	}

	public String getAppId() {
		return MainApplication.getInstance().getPropertiesByKey("AppId");
	}

	public String getAppKey() {
		return MainApplication.getInstance().getPropertiesByKey("AppKey");
	}

	// 本应用的进程是否在前台
	public boolean isAppOnForeground() {
		ActivityManager am = (ActivityManager) parentActivity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// getRunningAppProcesses can return null, which counts as not in the foreground.
		if (processes == null) {
			return false;
		}
		String packageName = parentActivity.getPackageName();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			// Only the process named exactly like the package counts, so a separate process such
			// as package:remote is ignored.
			if (process.processName.equals(packageName)
					&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public void toastMessage(final String message) {
		// A Toast has to be shown on the UI thread; posting through runOnUiThread lets plugins
		// call this from callback threads too.
		parentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(parentActivity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public LoginData createLoginData(String account) {
		// The account is used as both user id and username, with a fresh random UUID as session
		// id. For example, account player01 gives userId and username player01 and a new
		// 36-character session id on each call.
		LoginData data = new LoginData();
		data.setUserId(account);
		data.setUsername(account);
		data.setSessionId(UUID.randomUUID().toString());
		data.setEx(new HashMap<String, String>());
		return data;
	}

	// 通知游戏服务器订单已支付
	public void sendPayNotice(final String orderId, final String price, String url) {
		// The POST carries only orderId and price and runs asynchronously; the server's answer or
		// failure is only logged, so the caller never learns the outcome.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderId", orderId);
		params.put("price", price);
		HttpConnectionUtil.asyncConnect(url, params, HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {
					@Override
					public void onComplete(String result, Object data) {
						Log.d(TAG, "pay notice " + orderId + " answered: " + result);
					}

					@Override
					public void onFault() {
						Log.e(TAG, "pay notice " + orderId + " failed");
					}
				});
	}

	// ---- 回报给游戏 ----

	public void onInitComplete(int code, String msg) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sdkListener.onInitComplete(json.toString());
	}

	public void onLoginedRequest(LoginData loginData, int status) {
		sdkListener.onLoginResult(loginMessage(loginData, status));
	}

	public void onChangeAccountRequest(LoginData loginData, int status) {
		sdkListener.onChangeAccountResult(loginMessage(loginData, status));
	}

	public void onLogoutRequest(int status) {
		JSONObject json = new JSONObject();
		try {
			// The status goes out as text, so 1 becomes {"status":"1"}, the same form used for the
			// status inside Ext of login and pay results.
			json.put("status", String.valueOf(status));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sdkListener.onLogoutResult(json.toString());
	}

	public void onPaidRequest(PayData payData, int status) {
		JSONObject json = new JSONObject();
		try {
			// new JSONObject(Map) copies the entries, so adding status here leaves payData's own
			// ex map unchanged.
			JSONObject ext = new JSONObject(payData.getEx());
			ext.put("status", String.valueOf(status));
			// Ext is nested as a JSON string, not an object, so the receiver has to parse it a
			// second time. For example, ex with a=b and status 0 gives an Ext string holding an
			// object with a and status "0".
			json.put("Ext", ext.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sdkListener.onPayResult(json.toString());
	}

	public void onExitAppRequest() {
		sdkListener.onExitAppResult();
	}

	// {"UserId","UserName","SessionId","Ext"}，Ext 为登录附加信息加 status 的 JSON 文本
	private String loginMessage(LoginData loginData, int status) {
		JSONObject json = new JSONObject();
		try {
			JSONObject ext = new JSONObject(loginData.getEx());
			ext.put("status", String.valueOf(status));
			json.put("UserId", loginData.getUserId());
			json.put("UserName", loginData.getUsername());
			json.put("SessionId", loginData.getSessionId());
			json.put("Ext", ext.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	// ---- 生命周期 ----

	public void onActivityCreate(Activity activity) {
		// Only stored here; subclasses read it through getParentActivity.
		this.parentActivity = activity;
	}

	/**
	 * MainApplication's forwarders call these empty hooks; a plugin overrides only the ones it
	 * needs.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void createRole(PlayerData pd) {
	}

	public void enterGame(PlayerData pd) {
	}

	public void userUpLevel(PlayerData pd) {
	}

	// ---- 由具体插件实现 ----

	public abstract SdkBase.LoginCode getLoginCode();

	/**
	 * Every concrete plugin has to supply these; MainApplication forwards login, logout, pay,
	 * onKeyBack and destroyToolBar to them.
	 */
	public abstract void login();

	public abstract void logout();

	public abstract void changeAccount();

	public abstract void pay(PayData payData);

	public abstract void showToolBar();

	public abstract void destroyToolBar();

	public abstract void showUserCenter();

	public abstract void onKeyBack();

	public abstract void setRestartWhenSwitchAccount(boolean restart);

	public abstract void onActivityDestroy();

	public abstract void onApplicationStart(Application app);

	public abstract void onApplicationTerminate();

	public abstract void onGameFade();

	public abstract void onGameResume();
}
