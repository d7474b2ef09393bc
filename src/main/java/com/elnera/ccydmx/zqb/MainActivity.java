/*
 * Bridges a Unity game to a native login and payment SDK. Unity calls the static methods, which
 * hop onto the UI thread and forward to the shared MainApplication instance. The SDK answers
 * through the listener callbacks, which pack results into JSON and send them to Unity's
 * GameManager object through OnUCGameSdkCallback. onCreate must run before any forwarding call,
 * because it obtains mainInstance and registers this activity as the listener. A successful login
 * stores the user id, session token and extra login data in static fields, which the getters and
 * pay read later. Many of the entry points only print their name and return empty values.
 */
package com.elnera.ccydmx.zqb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.beldaza.MainApplication;
import com.beldaza.ElneraSdkListener;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements ElneraSdkListener {
	private static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * These start from Unity's current activity at class load; init replaces them only on its
	 * first call, and isInit keeps every later call from overwriting the stored activity and asset
	 * manager.
	 */
	private static AssetManager sAssetManager = null;
	private static boolean isInit = false;
	private static Activity sActivity = UnityPlayer.currentActivity;

	/**
	 * Login session state, empty until onLoginResult sees a successful status; getToken, getSid,
	 * getNicename and pay read these, so calls made before login pass empty strings.
	 */
	public static String user_token = "";
	public static String mem_id = "";
	public static String ext = "";
	public static boolean bSDKInitSuccess = false;

	/**
	 * Captured once at class load, while GetCurrentapiVersion reads Build.VERSION.SDK_INT on each
	 * call; both give the same value on a running device.
	 */
	public static int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	public static String szUserName = "";

	/**
	 * Assigned only in initSdk from onCreate; every forwarding method and lifecycle override
	 * dereferences it, so all of them require onCreate to have run first.
	 */
	private static MainApplication mainInstance = null;

	public String szDeviceId;

	public static int GetCurrentapiVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Appends three random digits to the 14-digit timestamp from getStringDate, so the result is
	 * always 17 characters, for example the timestamp followed by 437.
	 */
	public static String Getnum() {
		String ret = getStringDate();
		// three-digit random suffix in 100..999
		int result = (int) (Math.random() * 900) + 100;
		return ret + result;
	}

	public static void createFloatButton() {
		System.out.println("createFloatButton");
	}

	public static void destroyFloatButton() {
		System.out.println("destroyFloatButton");
	}

	public static void enterUI(String uiName) {
		System.out.println("enterUI");
	}

	public static void enterUserCenter() {
		System.out.println("enterUserCenter");
	}

	public static void exitSDK() {
		System.out.println("exitSDK");
	}

	public static String getDeviceID() {
		System.out.println("getDeviceID");
		return "";
	}
	public static String getDeviceIDFV() {
		System.out.println("getDeviceIDFV");
		return "";
	}

	public static String getExd() {
		System.out.println("getExd");
		return "";
	}

	public static String getExtend() {
		System.out.println("getExtend");

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
		return "";
	}

	public static String getNicename() {
		System.out.println("getNicename");
		return szUserName;
	}

	public static String getPlatformID() {
        String szRet = mainInstance.getPlatformId();
        System.out.println("PlatformID =" + szRet);
		return mainInstance.getPlatformId();
	}

	public static String getSid() {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});

		System.out.println("getSid");
		return mem_id;
	}

	public static String getStringDate() {
		Date currentTime = new Date();
		// The pattern always yields 14 digits in the default time zone, and a new formatter is
		// made per call so no formatter instance is shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return formatter.format(currentTime);
	}

	public static String getToken() {
		System.out.println("getToken");

		sActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}

		});
		return user_token;
	}

	public static void getUCVipInfo() {
		System.out.println("getUCVipInfo");
	}

	/**
	 * Every call returns the device API level, but only the first call stores the activity, so
	 * arguments passed later are ignored.
	 */
	public static int init(Object activity) {

		if (!isInit) {
			// The argument must be an Activity, or the cast throws ClassCastException.
			sActivity = (Activity) activity;
			sAssetManager = sActivity.getAssets();
			isInit = true;
		}

		System.out.println("currentapiVersion =" + currentapiVersion);
		return currentapiVersion;
	}

	public static void initSDK(boolean isLandscape, int showBall, int payA,
			int payB, int payC, String noticeUrl, boolean isAccessCustom, boolean isSandbox) {

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});

		System.out.println("initSDK");
	}

	private void initSdk(Bundle savedInstanceState) {
        // Passing this activity as both context and listener is what routes the SDK's responses
        // into the on...Result callbacks below.
        mainInstance = MainApplication.getInstance();
        mainInstance.initSdk(this, this);
	}

	public static void isUCVip() {
		System.out.println("isUCVip");
	}

	public static void joinQQGroup(String groupKey) {
		System.out.println("joinQQGroup");
	}

	/**
	 * relogin and ext are not read; the login starts on the UI thread and its outcome arrives
	 * later through onLoginResult.
	 */
	public static void login(boolean relogin, String ext) {

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                mainInstance.login();
			}
		});
	}

	public static void logout() {

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainInstance.logout();
            }
        });

		System.out.println("logout");
	}

	public static void notifyZone(String zoneId, String zoneName,
			String zoneExtra) {
		System.out.println("notifyZone");
	}

	/**
	 * Only logging runs on the caller's thread; the order is built and submitted on the UI thread,
	 * and the outcome arrives through onPayResult. A null serverId throws at toString before
	 * anything is posted.
	 */
	public static void pay(boolean isCreatedOrder, final String amount,
			final String productId, final String productName, final String productCount, final String roleId,
						   final String roleName, final String serverId, final String serverName, final String roleLevel,
						   final String callbackInfo, final String callbackUrl, String extraRechargeType, final String appkey) {
		System.out.println("amount =" + amount + " productID =" + productId
				+ " unitName =" + productName + " count =" + productCount
				+ " roleId =" + roleId + " unitName =" + roleName+ " serverID =" + serverId.toString() + " serverName =" + serverName
				+ " grade =" + roleLevel + " customInfo =" + callbackInfo + " notifyUrl ="
				+ callbackUrl + " payType =" + extraRechargeType + " sign =" + appkey);

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// callbackInfo needs at least seven underscore-separated fields, or the indexing
				// throws inside the runnable. Fields 0 to 4 form the order id, field 5 is the
				// submit time and field 6 the external order id, with "-1" meaning absent. For
				// example, "a_b_c_d_e_-1_x" gives order id "a_b_c_d_e", an empty submit time and
				// external order id "x".
				String[] fields = callbackInfo.split("\\_");
				System.out.println("customInfo =" + callbackInfo);

				String szCustomInfo = fields[0] + "_" + fields[1] + "_" + fields[2] + "_" + fields[3] + "_" + fields[4];
				System.out.println("szCustomInfo =" + szCustomInfo);

				String szSubmitTime = "";
				String szOutOrderID = "";

				if(!fields[5].equals("-1")){
					szSubmitTime = fields[5];
				}

				if(!fields[6].equals("-1")){
					szOutOrderID = fields[6];
				}

				// amount and productCount must be decimal integer strings, or parseInt throws
				// NumberFormatException. The same amount is used as both the ideal and the real
				// price.
				int m_amount = Integer.parseInt(amount);
				int m_productCount = Integer.parseInt(productCount);

				PayData payData = new PayData();
				payData.setSubmitTime(szSubmitTime);
				payData.setMyOrderId(szCustomInfo);
				payData.setDescription(productName);
				payData.setProductCount(Integer.parseInt(productCount));
				payData.setProductId(productId);
				payData.setProductIdealPrice(m_amount);
				payData.setProductRealPrice(m_amount);
				payData.setProductName(productName);

				// Role and server details come from the arguments and the login fields come from
				// static state, so a pay before a successful login sends an empty user id and
				// session. Balance, VIP and level are fixed values.
				Map<String, String> extend = new HashMap<>();
				extend.put("UserBalance", "0");
				extend.put("UserGamerVip", "0");
				extend.put("UserLevel", "1");
				extend.put("UserPartyName", "无");
				extend.put("UserRoleName", roleName);
				extend.put("UserRoleId", roleId);
				extend.put("UserServerName", serverName);
				extend.put("UserServerId", serverId);
				// The game-money amount is the product count, not the price.
				extend.put("GameMoneyAmount", m_productCount + "");
				extend.put("GameMoneyName", "钻石");
				extend.put("UserId", mem_id);
				extend.put("LoginAccount", mem_id);
				extend.put("LoginDataEx", ext);
				extend.put("LoginSession", user_token);
				extend.put("AccessKey", appkey);
				extend.put("OutOrderID", szOutOrderID);
				extend.put("NoticeUrl", callbackUrl);
				payData.setEx(extend);

				mainInstance.pay(payData);
			}
		});
		System.out.println("pay");

	}

	public static void setEvent(String eventName) {
		System.out.println("setEvent");
	}

	public static void setGameUserLoginResult(int code, String msg) {
		System.out.println("setGameUserLoginResult");
	}

	public static void setLogLevel(int level) {
		System.out.println("setLogLevel");
	}

	public static void setLoginUISwitch(int loginBtnRes) {
		System.out.println("setLoginUISwitch");
	}

	public static void setOrientation(int orientation) {
		System.out.println("setOrientation");
	}

	public static void showFloatButton(float x, float y, boolean showMiddle) {
		System.out.println("showFloatButton");
	}

	/**
	 * dataType is not read; the SDK call is chosen by the "type" field inside jsondata.
	 */
	public static void submitExtendData(String dataType, String jsondata) {
		System.out.println("submitExtendData");
		JSONObject jBundle = null;
		try {
			jBundle = new JSONObject(jsondata);
			String type = jBundle.optString("type");
			// Current Unix time in whole seconds, sent as roleCTime on every call.
			long t = new Date(System.currentTimeMillis()).getTime() / 1000;

			PlayerData data = new PlayerData();

			data.setServerNo( jBundle.optString("zoneId"));
			data.setServerName(jBundle.optString("zoneName"));
			data.setRoleId(jBundle.optString("roleId"));
			data.setRoleName(jBundle.optString("roleName"));
			// A missing roleLevel gives an empty string from optString, so parseInt throws
			// NumberFormatException, which the JSONException handler below does not catch.
			data.setLevel(Integer.parseInt(jBundle.optString("roleLevel")));

			Map<String, String> MapEx = new HashMap<>();

			MapEx.put("roleCTime", t + "");
			data.setEx(MapEx);

			// Any other type builds the player data but sends nothing to the SDK.
			switch (type) {
				case "enterServer":
					mainInstance.enterGame(data);
					break;
				case "levelUp":
					mainInstance.userUpLevel(data);
					break;
				case "createRole":
					mainInstance.createRole(data);
					break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Posting to the UI thread lets this be called from any thread, including login callbacks.
	 */
	protected static void toastMakeText(final String msg) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sActivity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void uPointCharge() {
		System.out.println("uPointCharge");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each forwarding override calls super first, then passes the event to the SDK.
		mainInstance.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onChangeAccountResult(String msg) {
		Log.d(TAG, "onChangeAccountResult:" + msg);

		// An account change reaches Unity exactly like a logout, as callbackType "Logout" with
		// code "0" and the raw message as data.
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("code", "0");
			jsonInfo.put("data", msg);
			jsonInfo.put("callbackType", "Logout");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonInfo.toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate Done");
		initSdk(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mainInstance.onDestroy();

	}

	@Override
	public void onExitAppResult() {
		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("code", "0");
			jsonInfo.put("data", "0");
			jsonInfo.put("callbackType", "ExitSDK");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unity is told before the toolbar is destroyed and the activity finishes, so the message
		// is sent while the player still exists.
		UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonInfo.toString());

		mainInstance.destroyToolBar();
		finish();

	}

	@Override
	public void onInitComplete(String msg) {
		Log.d(TAG, "onInitComplete:" + msg);
		try {
			JSONObject jBundle = new JSONObject(msg);
			// The parsed code and message are not used; the init result is only logged.
			int InitResultCode = jBundle.optInt("code");
			String InitResultMsg = jBundle.optString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown");

		// Only the first press of the back key is forwarded, because repeats from a held key are
		// skipped; the event always still reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			mainInstance.onKeyBack();

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLoginResult(String msg) {
		Log.d(TAG, "onLoginResult:" + msg);
		try {
			JSONObject jBundle = new JSONObject(msg);
			// Ext is itself a JSON string, and a status of "4" inside it means success. A missing
			// Ext gives an empty string, which makes the inner parse throw, so the exception is
			// logged and Unity gets no message.
			ext = jBundle.optString("Ext");
			JSONObject jBundleEx = new JSONObject(ext);
			String status = jBundleEx.getString("status");
			String succStr = String.valueOf(4);
			if (succStr.equals(status)) {
				// 登录成功后获取的用户信息
				mem_id = jBundle.optString("UserId");
				szUserName = jBundle.optString("UserName");
				user_token = jBundle.optString("SessionId");
				JSONObject dataInfo = new JSONObject();
				JSONObject jsonInfo = new JSONObject();
				try {
					dataInfo.put("mem_id", mem_id);
					dataInfo.put("user_token", user_token);
					jsonInfo.put("callbackType", "Login");
					jsonInfo.put("code", "0");
					jsonInfo.put("data", dataInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonInfo.toString());

			} else {
				// Any other status shows a toast and sends nothing to Unity.
				toastMakeText("登录失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLogoutResult(String msg) {
		Log.d(TAG, "onLogoutResult:" + msg);

		JSONObject jsonInfo = new JSONObject();
		try {
			jsonInfo.put("code", "0");
			jsonInfo.put("data", msg);
			jsonInfo.put("callbackType", "Logout");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonInfo.toString());

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mainInstance.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mainInstance.onPause();
	}

	@Override
	public void onPayResult(String msg) {
		Log.d(TAG, "onPayResult:" + msg);
		// Stays empty when the message or its Ext is not JSON, which then reports "-500".
		JSONObject jBundle = new JSONObject();

		try {
			// The payment details, including status and GameMoneyAmount, sit in the Ext string,
			// which is parsed as a second JSON object.
			String Ext = new JSONObject(msg).optString("Ext");
			jBundle = new JSONObject(Ext);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject dataInfo = new JSONObject();
		JSONObject jsonInfo = new JSONObject();
		try {
			dataInfo.put("money", jBundle.optString("GameMoneyAmount"));
			dataInfo.put("msg", msg);
			dataInfo.put("orderId", jBundle.optString("OutOrderID"));
			// The pay-way and order-amount fields are always sent as 0.
			dataInfo.put("payWayId", 0);
			dataInfo.put("payWayName", 0);
			dataInfo.put("orderAmount", 0);

			String status = jBundle.optString("status");

			jsonInfo.put("callbackType", "Pay");
			// Only status "10" maps to code "0"; any other or missing status reports "-500".
			if ("10".equals(status))
				jsonInfo.put("code", "0");
			else
				jsonInfo.put("code", "-500");
			jsonInfo.put("data", dataInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonInfo.toString());

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mainInstance.onRestart();
	}

	@Override
	public void onResult(String msg) {
		// Generic results are only logged and never sent to Unity.
		Log.d(TAG, "onResult:" + msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mainInstance.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mainInstance.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mainInstance.onStop();
	}

}
