/*
 * Bridges a Unity game to the ZYSDK channel library. The activity passes its lifecycle events to
 * ZYSDK and initializes it in onCreate, while static methods called from the Unity side run login,
 * payment, role-data reporting and logout. Shared static fields carry the state: sActivity is used
 * for UI-thread posts and toasts, sGameSdk is the running instance handed to ZYSDK, and mem_id and
 * user_token cache the last successful login. Results go back to Unity as JSON strings sent to
 * GameManager.OnUCGameSdkCallback, each with callbackType, code and data; many entry points only
 * log their name and return empty values.
 */
package cn.branefen.zy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSdk extends UnityPlayerActivity {

	/**
	 * Holds the token from the last successful login; it stays "" until loginSuccess runs, and
	 * getToken returns it.
	 */
	public static String user_token = "";

	/**
	 * Holds the user ID from the last successful login, returned by getSid; "" before any login
	 * succeeds.
	 */
	public static String mem_id = "";
	private static Bundle sInstanceState;

	private static AssetManager sAssetManager = null;

	/**
	 * Captured from UnityPlayer.currentActivity when the class loads, and replaced only by the
	 * first call to init.
	 */
	private static Activity sActivity = UnityPlayer.currentActivity;

	/**
	 * Set in onCreate to the running activity; login, pay and submitExtendData pass it to ZYSDK.
	 */
	static Activity sGameSdk = null;

	/**
	 * Guards init so that only the first call replaces sActivity and sAssetManager.
	 */
	private static boolean isInit = false;

	private static final String TAG = GameSdk.class.getSimpleName();

	public static int currentapiVersion = Build.VERSION.SDK_INT;
	public static String szUserName = "";

	/**
	 * Builds a 17-character number string: the 14-digit timestamp from getStringDate followed by
	 * three random digits, for example timestamp digits then "347".
	 */
	public static String Getnum() {

		String timestamp = getStringDate();

		// three-digit random suffix in 100..999
		int suffix = (int) (Math.random() * 900) + 100;
		return timestamp + suffix;
	}

	/**
	 * Posts the toast to sActivity's UI thread so callers on any thread can use it; it does
	 * nothing when sActivity is null.
	 */
	public static void Toast(final String msg) {
		if (sActivity != null) {
			sActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(sActivity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void createFloatButton() {
		System.out.println("createFloatButton");
	}

	public static void destroyFloatButton() {
		System.out.println("destroyFloatButton");
	}

	public static void enterUI(String string) {
		System.out.println("enterUI");
	}

	public static void enterUserCenter() {
		System.out.println("enterUserCenter");
	}

	/**
	 * Starts the ZYSDK exit flow; only a confirmed exit calls ZYSDK.onBackPressed, and a cancel
	 * leaves the game running.
	 */
	private void exit() {
		System.out.println("super.exit();");
		ZYSDK.exit(this, new GameExitCallBack() {

			@Override
			public void didExit() {
				ZYSDK.onBackPressed();
			}

			@Override
			public void cancelExit() {
			}
		});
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
		return "";
	}

	public static String getPlatformID() {
		return "";
	}

	/**
	 * Returns the cached mem_id, which is "" until a login succeeds.
	 */
	public static String getSid() {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});

		System.out.println("getSid");
		return mem_id;
	}

	/**
	 * Formats the current time in the device's default time zone as yyyyMMddHHmmss, always 14
	 * digits.
	 */
	public static String getStringDate() {
		Date currentTime = new Date();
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
	 * Only the first call stores the given activity and its assets; every call returns the device
	 * API level.
	 */
	public static int init(Object activity) {
		if (!isInit) {
			sActivity = (Activity) activity;
			sAssetManager = sActivity.getAssets();
			isInit = true;

		}
		System.out.println("currentapiVersion =" + currentapiVersion);
		return currentapiVersion;
	}

	public static void initSDK(boolean sdkdebug, int screenOrientation,
			int Orientation, int id, int listener, String pollingUrl,
			boolean isShowCharge, boolean displayChargeAmount) {
		System.out.println("initSDK");
	}

	/**
	 * Initializes ZYSDK for this activity and reports the outcome with a toast on the UI thread;
	 * nothing is sent to Unity.
	 */
	private void initzySDK() {
		ZYSDK.initSDK(this, "", new GameInitCallBack() {

			public void initFail() {
				GameSdk.this.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(GameSdk.this, "初始化失败！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			public void initSuccess() {
				GameSdk.this.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(GameSdk.this, "初始化成功！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	public static void isUCVip() {
		System.out.println("isUCVip");
	}

	public static void joinQQGroup(String id) {
		System.out.println("joinQQGroup");
	}

	/**
	 * Both arguments are ignored; the ZYSDK login runs on sActivity's UI thread with sGameSdk as
	 * its activity.
	 */
	public static void login(boolean ifContinue, String extend) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ZYSDK.login(sGameSdk, "", new GameLoginCallBack() {
					public void loginCancel() {
						Toast("Login Cancel");
					}

					public void loginFail() {
						Toast("切换账号失败！");

					}

					// Caches the user ID and token before building the reply, so getSid and
					// getToken return the new values. The reply has the shape
					// {"callbackType":"Login","code":"0","data":{"mem_id":...,"user_token":...}}.
					public void loginSuccess(LoginResult result) {

						System.out.println("subChannel :::::" + result.getSubChannel());

						JSONObject Params = new JSONObject();
						JSONObject Data = new JSONObject();

						mem_id = result.getUserId();
						user_token = result.getToken();

						try {
							Params.put("mem_id", mem_id);
							Params.put("user_token", user_token);

							Data.put("callbackType", "Login");
							Data.put("code", "0");
							Data.put("data", Params);

						} catch (JSONException e) {
							e.printStackTrace();
						}
						UnityPlayer.UnitySendMessage("GameManager",
								"OnUCGameSdkCallback", Data.toString());

					}
				});
			}
		});
	}

	/**
	 * Does not call ZYSDK; it only tells Unity to show its logout UI, using a flat object whose
	 * data is the string "LogoutUI".
	 */
	public static void logout() {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject Params = new JSONObject();

				try {
					Params.put("code", "0");
					Params.put("data", "LogoutUI");
					Params.put("callbackType", "Logout");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback",
						Params.toString());
			}
		});

		System.out.println("logout");
	}

	public static void notifyZone(String zoneId, String zoneName, String zoneID) {
		System.out.println("notifyZone");
	}

	/**
	 * userImgifno, notifyUrl, payType and sign are only logged; the other values fill the ZYSDK
	 * pay request on the UI thread.
	 */
	public static void pay(boolean userImgifno, final String amount,
			final String productID, final String unitName, final String count,
			final String roleId, final String roleName, final String serverID,
			final String serverName, final String grade,
			final String customInfo, final String notifyUrl,
			final String payType, final String sign) {

		System.out.println(
				"amount =" + amount + " productID =" + productID + " unitName =" + unitName + " count =" + count
						+ " roleId =" + roleId + " unitName =" + roleName + " serverID =" + serverID.toString()
						+ " serverName =" + serverName + " grade =" + grade + " customInfo =" + customInfo
						+ " notifyUrl =" + notifyUrl + " payType =" + payType + " sign =" + sign);

		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Translates the game's product ID into the channel product ID through the
				// ProductID table.
				String zyProductID = ProductID.GetZyProductID(productID);

				// Treats amount as hundredths, so "650" is sent as "6.5" and "600" as "6". A
				// non-numeric amount throws NumberFormatException inside the runnable.
				String price = BigDecimal.valueOf(Integer.parseInt(amount), 2).stripTrailingZeros().toPlainString();

				PayParams payParams = new PayParams();
				// customInfo serves as the order ID and also fills both extra-info fields below.
				payParams.setOrderId(customInfo); // 游戏订单号
				payParams.setServerId(serverID.toString()); // 区服ID
				payParams.setRoleId(roleId);
				payParams.setRoleLevel(grade);
				payParams.setRoleName(roleName);
				payParams.setMoney(price); // 支付金额，单位：元
				payParams.setCoinType("钻石");
				payParams.setProductId(zyProductID);
				payParams.setProductName(unitName);
				payParams.setProductDesc(unitName);
				payParams.setoExInfo(customInfo);
				payParams.setrExInfo(customInfo);
				// count must parse as an int, or the runnable throws before startPay is reached.
				payParams.setCount(Integer.parseInt(count));

				ZYSDK.startPay(sGameSdk, payParams, new GameNewPayCallBack() {
					
					@Override
					public void paySuccess() {
						Toast("支付成功！");

						// The success reply carries the original amount string, not the divided
						// price, and fixed 0 values for the order and pay-way fields.
						JSONObject Params = new JSONObject();
						JSONObject Data = new JSONObject();
						try {
							Params.put("money", amount);
							Params.put("msg", "支付成功");
							Params.put("orderId", 0);
							Params.put("payWayId", 0);
							Params.put("payWayName", 0);
							Params.put("orderAmount", 0);
							Data.put("callbackType", "Pay");
							Data.put("code", "0");
							Data.put("data", Params);

						} catch (JSONException e) {
							e.printStackTrace();
						}
						UnityPlayer.UnitySendMessage("GameManager",
								"OnUCGameSdkCallback", Data.toString());
					}

					// Failure and cancel only show a toast; Unity receives no callback for them.
					@Override
					public void payFail() {
						Toast("支付失败！");
					}

					@Override
					public void payCancel() {
						Toast("取消支付！");
					}

					@Override
					public void payTransactionId(String transactionId) {
						
					}
				});

			}
		});

		System.out.println("pay");
	}

	/**
	 * A background thread fetches the launch intent, starts it and then kills the current process.
	 * The activity is finished right away on the calling thread, independently of that thread.
	 */
	public static void restartApplication() {

		new Thread() {
			@Override
			public void run() {
				Intent intent = sActivity.getBaseContext().getPackageManager()
						.getLaunchIntentForPackage(
								sActivity.getBaseContext().getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				sActivity.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}.start();

		sActivity.finish();
	}

	public static void setEvent(String string) {
		System.out.println("setEvent");
	}

	public static void setGameUserLoginResult(int error, String msg) {
		System.out.println("setGameUserLoginResult");
	}

	public static void setLogLevel(int id) {
		System.out.println("setLogLevel");
	}

	public static void setLoginUISwitch(int id) {
		System.out.println("setLoginUISwitch");
	}

	public static void setOrientation(int orientation) {
		System.out.println("setOrientation");
	}

	public static void showFloatButton(float x, float y, boolean hide) {
		System.out.println("showFloatButton");
	}

	/**
	 * Reads role and zone fields from the dataMsg JSON, stamps the current time in seconds and
	 * reports them to ZYSDK; eventName is only logged.
	 */
	public static void submitExtendData(final String eventName,
			final String dataMsg) {
		SubmitExtraDataParams exdata = new SubmitExtraDataParams();
		try {
			JSONObject jsonObject = new JSONObject(dataMsg);

			String msgType = jsonObject.optString("type");

			Date now = new Date(System.currentTimeMillis());
			// Converts milliseconds to whole seconds, for example 123456 ms gives 123.
			long unixTime = now.getTime() / 1000;

			exdata.setRoleLevel(jsonObject.optString("roleLevel"));
			exdata.setRoleId(jsonObject.optString("roleId"));
			exdata.setRoleName(jsonObject.optString("roleName"));
			exdata.setRoleVIPLevel("10");
			exdata.setRoleBalance("9999");
			exdata.setServerName(jsonObject.optString("zoneName"));
			exdata.setServerId(jsonObject.optString("zoneId"));
			exdata.setSociety("1001");
			exdata.setrExInfo(String.valueOf(unixTime));
			// Maps the message type to a submit type: createRole gives 2, enterServer gives 1,
			// levelUp gives 3; any other type leaves the submit type unset.
			switch (msgType) {
			case "createRole":
				exdata.setSubmitType(2);
				break;
			case "enterServer":
				exdata.setSubmitType(1);
				break;
			case "levelUp":
				exdata.setSubmitType(3);
				break;
			default:
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Both result callbacks are empty, so the outcome of the submission is ignored.
		ZYSDK.setData(sGameSdk, exdata, new GameSetDataBack() {

			@Override
			public void setDataSuccess() {

			}

			@Override
			public void setDataFail() {

			}
		});

		System.out.println("submitExtendData");
	}

	/*
	 * show Toast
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

	/**
	 * Passes activity results on to ZYSDK after the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("super.onActivityResult();");
		ZYSDK.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Runs ZYSDK's back hook, then the exit flow; the activity stays until the exit is confirmed.
	 */
	@Override
	public void onBackPressed() {
		ZYSDK.onBackPressed();
		exit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stores the saved state before super.onCreate.
		sInstanceState = savedInstanceState;
		super.onCreate(savedInstanceState);

		System.out.println("SDK done");
		// Assigned before ZYSDK.onCreate and initzySDK so that every later ZYSDK call receives
		// this activity.
		sGameSdk = this;

		ZYSDK.onCreate(savedInstanceState, sGameSdk);

		initzySDK();

		// An account switch made inside the SDK sends Unity the same Logout message that logout()
		// builds.
		ZYSDK.sdkChangeAccListener(this, new SDKChangeAccCallBack() {
			@Override
			public void doSwitch() {
				JSONObject Params = new JSONObject();

				try {
					Params.put("code", "0");
					Params.put("data", "LogoutUI");
					Params.put("callbackType", "Logout");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback",
						Params.toString());

			}
		});

		// Prepares the ProductID table that pay uses through GetZyProductID.
		ProductID.initProduct();
	}

	/**
	 * Each lifecycle override calls super first and then the matching ZYSDK hook, keeping the SDK
	 * in step with the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("super.onDestroy();");
		ZYSDK.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Only the first press event of the back key (repeat count 0) opens the exit flow and is
		// consumed; held-key repeats and other keys go to the default handler.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			this.exit();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		System.out.println("super.onNewIntent();");
		ZYSDK.onNewIntent(intent);
	}

	/**
	 * Forwards pause to ZYSDK after the Unity activity pauses.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("super.onPause();");
		ZYSDK.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("super.onRestart();");
		ZYSDK.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("super.onResume();");
		ZYSDK.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("super.onStart();");
		ZYSDK.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("super.onStop();");
		ZYSDK.onStop();
	}

}
