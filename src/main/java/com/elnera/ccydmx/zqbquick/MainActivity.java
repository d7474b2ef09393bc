/*
 * Bridges a Unity game to the QuickSDK account and payment calls. The game calls the static
 * methods with its activity, and they forward login, role reports and payment requests to QuickSDK
 * on the UI thread. Notifier callbacks are registered in onCreate. They store login results in
 * static fields and report back to a Unity object named GameManager as JSON strings through
 * UnitySendMessage. The static fields mem_id, user_token and ext are shared by the login callback,
 * the getters and pay. The lifecycle overrides pass each activity event on to Sdk, and many of the
 * static entry points only print their own name.
 */
package com.elnera.ccydmx.zqbquick;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;


public class MainActivity extends QuickUnityPlayerproxyActivity {
	private final static String TAG = MainActivity.class.getSimpleName();	
	/**
	 * Guards init so that only its first call replaces sActivity and sAssetManager; later calls
	 * keep the first activity.
	 */
	private static boolean isInit = false;
	private static AssetManager sAssetManager = null;
	/**
	 * Read from UnityPlayer.currentActivity when the class loads, then replaced by init. Every
	 * runOnUiThread, toast and SDK call here uses it, so it must be non-null before any of them
	 * run.
	 */
	private static Activity sActivity = UnityPlayer.currentActivity;
	/**
	 * Empty until LoginNotifier.onSuccess stores the token. getToken returns it, and pay sends it
	 * as LoginSession.
	 */
	public static String user_token = "";
    /**
     * The UID from the last successful login. getSid returns it, and pay sends it
     * as both UserId and LoginAccount.
     */
    public static String mem_id = "";
    /**
     * Sent as LoginDataEx in pay's extras; nothing in this class assigns it after its initial
     * value.
     */
    public static String ext = "";
	public static boolean bSDKInitSuccess = false;
	/**
	 * Read once when the class loads; init prints and returns this cached value, while
	 * GetCurrentapiVersion reads Build again.
	 */
	public static int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	public static String szUserName = "";
	public String szDeviceId;

	public static int GetCurrentapiVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}


	/**
	 * Appends a random number from 100 to 999 to the 14-digit timestamp. Math.random() * 900 gives
	 * 0 to 899.99, the cast truncates it, and adding 100 shifts the range. The result is 17 digits
	 * long, and two calls in the same second can produce the same value.
	 */
	public static String Getnum() {
		String szDate = getStringDate();
		int dwRand = (int) (Math.random() * 900) + 100;
		return szDate + dwRand;
	}

	public static void createFloatButton() {
		System.out.println("createFloatButton");
	}

	public static void destroyFloatButton() {
		System.out.println("destroyFloatButton");
	}

	public static void enterUI(String ui_name) {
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
		System.out.println("PlatformID =" + 20083);
		return 20083 + "";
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
		// A new formatter is made on each call because SimpleDateFormat instances are not
		// thread-safe. It uses the device's default time zone.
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
	 * The argument must be an Activity, or the cast throws ClassCastException. After the first
	 * call the argument is ignored and only the API level is returned.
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

	/**
	 * Chains all QuickSDK notifiers in a single builder call. onCreate runs this before Sdk.init,
	 * so every callback is in place before the SDK can report init, login, payment or exit
	 * results.
	 */
	private void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				toastMakeText("初始化成功");
			}

			@Override
			public void onFailed(String code, String msg) {
				toastMakeText("初始化失败:" + code);
			}
		})

		.setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				System.out.println("监听到触发了onSuccess");
				// Stores the identity fields that the getters and pay read later.
				mem_id = info.getUID();

				szUserName = info.getUserName();
				user_token = info.getToken();

				// Login reports an integer code 0, while the logout and switch payloads report
				// code as the string "0". The Unity side has to accept both forms.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("callbackType", "Login");
					jsonObject.put("code", 0);
					jsonObject.put("data", "登陆成功咯");
				} catch (Exception e) {
					System.out.println("解析Json有问题:" + e);
				}

				// UnitySendMessage delivers the string to the method OnUCGameSdkCallback on the
				// GameObject named GameManager.
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonObject.toString());
			}

			@Override
			public void onFailed(String code, String msg) {
				// Login failure and cancel only show a toast; no message is sent to Unity for
				// them.
				toastMakeText("登陆失败:" + code);
			}

			@Override
			public void onCancel() {
				toastMakeText("取消登陆");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				toastMakeText("注销成功");
				JSONObject jsonData = new JSONObject();
				try {
					jsonData.put("code", "0");
					jsonData.put("data", "0");
					jsonData.put("callbackType", "Logout");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				/**
				 * unity回调主页面的相关方法，相当于本地调用方法
				 */
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonData.toString());
			}

			@Override
			public void onFailed(String code, String msg) {
				toastMakeText("注销失败:" + code);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				// A switch sends the same Logout payload as the logout notifier. mem_id and
				// user_token are not updated from the new info here. A null info sends nothing.
				if (null != info) {
					JSONObject jsonData = new JSONObject();
					try {
						jsonData.put("code", "0");
						jsonData.put("data", "0");
						jsonData.put("callbackType", "Logout");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					/**
					 * unity回调主页面的相关方法，相当于本地调用方法
					 */
					UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonData.toString());
				}
			}

			@Override
			public void onFailed(String code, String msg) {
				toastMakeText("切换账号失败:" + code);
			}

			@Override
			public void onCancel() {
				toastMakeText("取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				toastMakeText("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);

				System.out.println("sdkOrderID =" + sdkOrderID + " cpOrderID =" + cpOrderID  + " extrasParams =" + extrasParams);

				// extrasParams is expected to be the joPayInfo string built in pay. Its
				// GameMoneyAmount key therefore holds the purchase count as text; extras that are
				// not JSON leave it empty.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject = new JSONObject(extrasParams);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				/**
				 * data内包含的Key在Unity要与解析时填写的key相同
				 */
				JSONObject jsonData = new JSONObject();
				// Unlike the login and logout payloads, the wrapper holds only a "data" object and
				// has no callbackType key.
				JSONObject jsonWrapper = new JSONObject();

				try {
					// "money" is the count rather than the amount; for example, pay with count
					// "60" reports money "60". Both msg and orderId carry cpOrderID, which pay set
					// to the whole customInfo string.
					jsonData.put("money", jsonObject.optString("GameMoneyAmount"));
					jsonData.put("msg", cpOrderID);
					jsonData.put("orderId", cpOrderID);
					jsonData.put("payWayId", 0);
					jsonData.put("payWayName", 0);
					jsonData.put("orderAmount", 0);
					jsonWrapper.put("data", jsonData);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("GameManager", "OnUCGameSdkCallback", jsonWrapper.toString());
			}

			@Override
			public void onFailed(String sdkOrderID, String cpOrderID, String message) {
				toastMakeText("支付失败:pay failed,cpOrderID:"+cpOrderID+",message:"+message);
			}

			@Override
			public void onCancel(String cpOrderID) {
				toastMakeText("支付取消，cpOrderID:" + cpOrderID);
			}

		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// finish() runs only once the SDK confirms the exit.
				finish();
			}

			@Override
			public void onFailed(String code, String msg) {
				toastMakeText("退出失败：" + code);
			}
		});


	}

	public static void initSDK(boolean isLandscape, int showBall, int payA, int payB, int payC,
							   String dwMainID, boolean isAccessCustom, boolean isSandbox) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});

		System.out.println("initSDK");
	}

	private void initSdk(Bundle savedInstanceState) {
	}

	public static void isUCVip() {
		System.out.println("isUCVip");
	}

	public static void joinQQGroup(String groupKey) {
		System.out.println("joinQQGroup");
	}

	/**
	 * Both arguments are ignored. The result arrives later through the LoginNotifier, not as a
	 * return value.
	 */
	public static void login(boolean autoLogin, String extra) {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(sActivity);
			}
		});
	}

	public static void logout() {
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(sActivity);
			}
		});
		System.out.println("logout");
	}

	public static void notifyZone(String zoneId, String zoneName, String zoneExtra) {
		System.out.println("notifyZone");
	}

	/**
	 * @param grade          角色等级
	 * @param serverName     服务器名
	 * @param serverID       服务器id
	 * @param roleName       角色名
	 * @param roleId         角色id
	 * @param amount         充值金额
	 * @param unitName       游戏币名
	 * @param count          充值数量
	 * @param customInfo     充值自定义信息
	 * @param productID      产品id
	 * @param sign           加密串
	 */
	public static void pay(boolean isCreatedOrder,
						   String amount,
						   String productID,
						   String unitName,
						   String count,
						   String roleId,
						   String roleName,
						   String serverID,
						   String serverName,
						   String grade,
						   String customInfo,
						   String notifyUrl,
						   String payType,
						   String sign) {
		// Everything is logged on the caller's thread before the order is built on the UI thread.
		System.out.println("amount =" + amount
				+ " productID =" + productID
				+ " unitName =" + unitName
				+ " count =" + count
				+ " roleId =" + roleId
				+ " unitName =" + roleName
				+ " serverID =" + serverID.toString()
				+ " serverName =" + serverName
				+ " grade =" + grade
				+ " customInfo =" + customInfo
				+ " notifyUrl =" + notifyUrl
				+ " payType =" + payType
				+ " sign =" + sign);
		// pay returns as soon as this runnable is posted, so parsing errors below are thrown on
		// the UI thread, not back to the caller.
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// The regex escapes the underscore, so the string is split on literal underscores.
				// customInfo needs at least seven fields, or the indexing below throws
				// ArrayIndexOutOfBoundsException. For example, "a_b_c_d_e_-1_X9" gives
				// szCustomInfo "a_b_c_d_e", an empty szBindCodeId and szOutOrderId "X9".
				String[] SplitString = customInfo.split("\\_");
				System.out.println("customInfo =" + customInfo);
				// szCustomInfo is only logged; the order itself uses the full customInfo.
				String szCustomInfo = SplitString[0] + "_" + SplitString[1] + "_" + SplitString[2] + "_" + SplitString[3] + "_" + SplitString[4];
				System.out.println("szCustomInfo =" + szCustomInfo);

				String szBindCodeId = "";
				String szOutOrderId = "";

				// "-1" in field 5 or field 6 means the value is absent and becomes an empty
				// string.
				if(SplitString[5].equals("-1")){
					szBindCodeId = "";
				}
				else {
					szBindCodeId = SplitString[5];
				}

				if(SplitString[6].equals("-1")){
					szOutOrderId = "";
				}
				else {
					szOutOrderId = SplitString[6];
				}

				// Both must be plain decimal integers; a value such as "6.00" makes parseInt throw
				// NumberFormatException.
				int iAmount = Integer.parseInt(amount);
				int iCount = Integer.parseInt(count);

				// Level, VIP level, balance and party are fixed values; the grade parameter is not
				// used.
				GameRoleInfo gameRole = new GameRoleInfo();
				gameRole.setServerID(serverID);
				gameRole.setServerName(serverName);//服务器名称
				gameRole.setGameRoleName(roleName);//角色的昵称
				gameRole.setGameRoleID(roleId);//角色id
				gameRole.setGameUserLevel("1");//游戏角色等级
				gameRole.setVipLevel("0");//vip等级
				gameRole.setGameBalance("0");//角色游戏内余额
				gameRole.setPartyName(""); //所属帮派名

				OrderInfo order = new OrderInfo();
				// The full customInfo becomes the CP order id, and it comes back as cpOrderID in
				// the PayNotifier callbacks.
				order.setCpOrderID(customInfo);//设置游戏厂商订单号
				order.setGoodsName("钻石");//商品名字
				order.setCount(iCount);//设置商品数量
				order.setAmount(iAmount);//设置商品总金额
				order.setGoodsID(productID);//商品ID
				// These extras carry the stored login state and the caller's sign to the SDK. The
				// PayNotifier later parses this same string to read GameMoneyAmount.
				JSONObject joPayInfo = new JSONObject();
				try {
					joPayInfo.put("UserBalance", "0");
					joPayInfo.put("UserGamerVip", "0");
					joPayInfo.put("UserLevel", "1");
					joPayInfo.put("UserPartyName", "无");
					joPayInfo.put("UserRoleName", roleName);
					joPayInfo.put("UserRoleId", roleId);
					joPayInfo.put("UserServerName", serverName);
					joPayInfo.put("UserServerId", serverID);
					joPayInfo.put("GameMoneyAmount", "" + iCount);
					joPayInfo.put("GameMoneyName", "钻石");
					joPayInfo.put("UserId", mem_id);
					joPayInfo.put("LoginAccount", mem_id);
					joPayInfo.put("LoginDataEx", ext);
					joPayInfo.put("LoginSession", user_token);
					joPayInfo.put("AccessKey", sign);
					joPayInfo.put("OutOrderID", szOutOrderId);
					joPayInfo.put("NoticeUrl", notifyUrl);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				order.setExtrasParams(joPayInfo.toString());
				Payment.getInstance().pay(sActivity, order, gameRole);
			}
		});
		// Usually printed before the posted runnable has run.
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
	 * Runs on the caller's thread. Missing keys read as empty strings through optString, and
	 * invalid JSON is caught and printed without reporting anything.
	 */
	public static void submitExtendData(String dataType, String extra) {
		System.out.println("submitExtendData");

		try {
			JSONObject jsonObject = new JSONObject(extra);

			String szType = jsonObject.optString("type");
			long dwTime = new Date(System.currentTimeMillis()).getTime() / 1000;

			GameRoleInfo gameRole = new GameRoleInfo();
			gameRole.setServerID(jsonObject.optString("zoneId"));  //服务器Id
			gameRole.setServerName(jsonObject.optString("zoneName"));//服务器名称
			gameRole.setGameRoleName(jsonObject.optString("roleName"));//角色的昵称
			gameRole.setGameRoleID(jsonObject.optString("roleId"));//角色Id
			gameRole.setGameUserLevel(jsonObject.optString("roleLevel"));//游戏角色等级
			gameRole.setVipLevel("0");//vip等级
			gameRole.setGameBalance("0");//角色游戏内余额
			gameRole.setPartyName(""); //所属帮派名
			gameRole.setRoleCreateTime("");//角色创建时间
			gameRole.setPartyId("");//角色所属帮派id,未加入帮派的传空
			gameRole.setGameRoleGender("");//角色性别
			gameRole.setGameRolePower("");//角色战力
			gameRole.setPartyRoleId("");//角色在帮派中的Id
			gameRole.setPartyRoleName("");//角色在帮派中的等级名字
			gameRole.setProfessionId("");//职业Id
			gameRole.setProfession("");//职业名(等级之类)
			gameRole.setFriendlist("");//角色的好友关系列表

			// optString returns "" rather than null for a missing "type", so the switch cannot
			// receive null. The three listed types all make the same setGameRoleInfo call, and any
			// other type reports nothing.
			switch (szType){
				case "enterServer":
					User.getInstance().setGameRoleInfo(sActivity, gameRole, true);
					break;
				case "levelUp":
					User.getInstance().setGameRoleInfo(sActivity, gameRole, true);
					break;
				case "createRole":
					User.getInstance().setGameRoleInfo(sActivity, gameRole, true);
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}


	/**
	 * Posts the toast to the UI thread so that SDK callbacks arriving on any thread can use it; it
	 * depends on sActivity being set.
	 */
	protected static void toastMakeText(final String value) {
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(sActivity, value, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void uPointCharge() {
		System.out.println("uPointCharge");
	}

    @Override
    public String getProductCode() {
        return "YOUR_PRODUCT_CODE";
    }

    @Override
    public String getProductKey() {
        return "YOUR_PRODUCT_KEY";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the SDK receives the same request and
        // result codes.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("onCreate Done");
        // Orientation, then notifiers, then init, then Sdk.onCreate: this order puts the settings
        // and callbacks in place before the SDK starts.
        QuickSDK.getInstance().setIsLandScape(false);

        initQkNotifiers();
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().onCreate(this);
        initSdk(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // back key is passed on to the default handling
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is forwarded here; the other lifecycle forwards also pass the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Each lifecycle override calls super first and then forwards the same event to Sdk with
        // this activity, keeping the SDK in step with the activity's state.
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

}
