/*
 * Adapts the game's common SDK layer to the QuickSDK channel SDK. onCreate registers a notifier
 * for each QuickSDK event before it initializes. Those notifiers turn channel results into the
 * superclass calls onLoginedRequest, onChangeAccountRequest, onLogoutRequest, onPaidRequest,
 * onInitComplete and onExitAppRequest, each with a numeric result code. Requests from the game go
 * the other way: login, logout, pay and the role methods build QuickSDK objects and call User or
 * Payment. The loginData, payData and serverName fields carry state between the two directions, so
 * pay has to run before its callbacks, and a role call has to run first or pay sends an empty
 * server name.
 */
package com.beldaza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.beldaza.SdkBase;
import com.beldaza.SdkCommonObject;
import com.beldaza.models.LoginData;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

import java.util.HashMap;

/**
 * 
 * 第三方sdk需要处理的接口
 *
 */
public class GameSdkObject extends SdkCommonObject {
	static final String TAG = GameSdkObject.class.getSimpleName();
	
	//切换账号是否重启
	private boolean restartWhenSwitchAccount = false;
	//登录类型
	private SdkBase.LoginCode loginCode = null;
	
	//登录数据
	LoginData loginData  = null;
	//支付数据
	private PayData  payData = null;
	

	//更新角色信息需要用的到
	private String serverName = "";
	
	/**
	 * Cleared by onGameFade only when the app is not in the foreground, and set back by
	 * onGameResume.
	 */
	private boolean gameActive = true;	

	//sdk中需要的通知类，在onCreate中调用
	private void setupNotifiers() {

		// 初始化回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onFailed(String message, String cause) {
				Log.d(TAG, "init failed");
				// Init reports 2 on failure and 1 on success. onActivityCreate also reports 1 on
				// its own, apart from this notifier.
				onInitComplete(2, "onCreate init failed");
			}

			@Override
			public void onSuccess() {
				Log.d(TAG, "init success");
				onInitComplete(1, "onCreate init success");
			}
		})
		// 登录回调
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onCancel() {
						showToast("登录取消");
					}

					@Override
					public void onFailed(String message, String cause) {
						showToast("登录失败");

						// A failed login is still reported to the superclass with a fresh empty
						// LoginData and code 5, which replaces any earlier loginData.
						loginData = new LoginData();
						onLoginedRequest(loginData, 5);
					}

					@Override
					public void onSuccess(UserInfo info) {
						// A null UserInfo returns with no report at all, so neither success nor
						// failure reaches the superclass.
						if (info == null) {
							return;
						}
						showToast("登陆成功");
						loginData = new LoginData();
						loginData.setUserId(info.getUID());
						loginData.setSessionId(info.getToken());
						loginData.setUsername(info.getUserName());
						// Channel-specific values go into the ex map under these fixed keys,
						// alongside the uid, token and name set above.
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("PlatformUid",info.getPlatformUid());
						map.put("PlatformUsername", info.getPlatformUsername());
						map.put("PlatformPassword",info.getPlatformPassword());
						map.put("PlatformStatus", info.getPlatformStatus());
						map.put("ChannelToken", info.getChannelToken());
						loginData.setEx(map);
						
						Log.d(TAG, "login success:" + loginData.toJSON());

						// Code 4 is also what AccountDialogListener sends for loginType 1.
						onLoginedRequest(loginData, 4);
					} 
				})
				.setLogoutNotifier(new LogoutNotifier() {
					// 注销回调
					@Override
					public void onFailed(String message, String cause) {
						showToast("注销失败");

						// Logout failure reports 9 and success reports 8.
						onLogoutRequest(9);
					}

					@Override
					public void onSuccess() {
						onLogoutRequest(8);
					}
				}).setSwitchAccountNotifier(new SwitchAccountNotifier() {// 切换账号回调
							@Override
							public void onCancel() {
								showToast("取消切换账号");
							}
		
							@Override
							public void onFailed(String message, String cause) {
								// Switch-account failure and cancel only show a toast; unlike a
								// failed login, nothing is reported.
								showToast("切换账号失败");
							}
		
							@Override
							public void onSuccess(UserInfo info) {
								if (info == null) {
									return;
								}
								// Builds LoginData the same way as the login callback, but reports
								// it through onChangeAccountRequest with code 12.
								loginData = new LoginData();
								loginData.setUserId(info.getUID());
								loginData.setSessionId(info.getToken());
								loginData.setUsername(info.getUserName());
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("PlatformUid",info.getPlatformUid());
								map.put("PlatformUsername", info.getPlatformUsername());
								map.put("PlatformPassword",info.getPlatformPassword());
								map.put("PlatformStatus", info.getPlatformStatus());
								map.put("ChannelToken", info.getChannelToken());
								loginData.setEx(map);
								
								Log.d(TAG, "login success:" + loginData.toJSON());
								onChangeAccountRequest(loginData, 12);
							}
						}).setPayNotifier(new PayNotifier() {// 支付回调
							int payCode = -1;
		
							@Override
							public void onCancel(String message) {
								// Cancel and failure both report 11 and success reports 10, each
								// with the PayData stored by the most recent pay call, or null if
								// pay has not run.
								onPaidRequest(payData, 11);
							}
		
							@Override
							public void onFailed(String message, String code,
									String cause) {
								Log.d(TAG, message + "------"+ code + "------" + cause);

								onPaidRequest(payData, 11);
							}
		
							@Override
							public void onSuccess(String transaction,
									String message, String cause) {
								onPaidRequest(payData, 10);
							}
						})
				.setExitNotifier(new ExitNotifier() {
					@Override
					public void onFailed(String message, String cause) {
						// Only onSuccess ends the game through onExitAppRequest; a failed exit
						// just logs.
						Log.d(TAG, "onFailed quit game");
					}

					@Override
					public void onSuccess() {
						Log.d(TAG, "onSuccess quit game");
						
						// 退出游戏
						onExitAppRequest();
					}
				});
		
	
	}
	
	/**
	 * Logs the text, then posts the Toast to the UI thread, so callers on any thread can use this.
	 */
	protected void showToast(final String message) {
		Log.d(TAG, "toast:" + message);
		getParentActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(getParentActivity(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void changeAccount() {
		getParentActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			}
		});
		
	}

	@Override
	public void createRole(PlayerData pd){
		super.createRole(pd);
		Log.d(TAG, "createRole:" + pd.toString());
		// Caches the server name, because pay reads it when it builds its GameRoleInfo. VIP level,
		// balance and guild are sent empty, and the creation time comes from the ex key roleCTime.
		serverName = pd.getServerName();
		
		GameRoleInfo info = new GameRoleInfo();
		info.setServerID(pd.getServerNo());//角色所在的服务器ID
		info.setServerName(pd.getServerName());//角色所在的服务器
		info.setGameRoleName(pd.getRoleName());//游戏角色名字
		info.setGameRoleID(pd.getRoleIdStr());//游戏中的角色ID
		info.setGameUserLevel(String.valueOf(pd.getLevel()));//游戏角色等级
		info.setVipLevel("");//游戏角色vip等级
		info.setGameBalance("");//角色游戏币
		info.setPartyName("");//角色所属公会
		info.setRoleCreateTime(pd.getEx().get("roleCTime"));//游戏角色创建时间
		// createRole passes true as the last argument, where enterGame and userUpLevel pass false
		// for otherwise identical role data.
		User.getInstance().setGameRoleInfo(getParentActivity(), info, true);
		
	}

	@Override
	public void destroyToolBar() {
		getParentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}

	@Override
	public void enterGame(PlayerData pd){
		super.enterGame(pd);
		Log.d(TAG, "enterGame:" + pd.toString());
		serverName = pd.getServerName();
		
		GameRoleInfo info = new GameRoleInfo();
		info.setServerID(pd.getServerNo());//角色所在的服务器ID
		info.setServerName(pd.getServerName());//角色所在的服务器
		info.setGameRoleName(pd.getRoleName());//游戏角色名字
		info.setGameRoleID(pd.getRoleIdStr());//游戏中的角色ID
		info.setGameUserLevel(String.valueOf(pd.getLevel()));//游戏角色等级
		info.setVipLevel("");//游戏角色vip等级
		info.setGameBalance("");//角色游戏币
		info.setPartyName("");//角色所属公会
		info.setRoleCreateTime(pd.getEx().get("roleCTime"));//游戏角色创建时间
		// Same mapping as createRole, but with false as the last argument.
		User.getInstance().setGameRoleInfo(getParentActivity(), info, false);
	}

	public void exit(){
		// When the channel supplies its own exit dialog, this hands over to Sdk.exit at once;
		// otherwise a local confirm dialog asks first. In both cases the game quits only when the
		// ExitNotifier's onSuccess calls onExitAppRequest.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Log.d(TAG, "channel quit game");
			Sdk.getInstance().exit(getParentActivity());
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
		builder.setTitle("退出游戏").setMessage("确定要退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Log.d(TAG, "quit game");
						
						// 由SDK通知进行游戏的退出
						Sdk.getInstance().exit(getParentActivity());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.d(TAG, "cancel quit game");
						dialog.dismiss();
						return;
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();	
	}

	@Override
	public SdkBase.LoginCode getLoginCode() {
		// Returns Success unconditionally, whatever the login state.
		return SdkBase.LoginCode.Success;
	}

	//sdk登录
	@Override
	public void login(){
		getParentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "login...");
				// The result is not returned here; it arrives later through the LoginNotifier
				// registered in setupNotifiers.
				User.getInstance().login(getParentActivity());
			}
		});
	}
	
	@Override
	public void logout(){
		getParentActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The outcome comes back through the LogoutNotifier as onLogoutRequest 8 or 9.
				User.getInstance().logout(getParentActivity());
			}
		});
	}
	
	@Override
	public void onActivityCreate(Activity activity) {
		super.onActivityCreate(activity);
		getParentActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "onActivityCreate");
				// Reports init success as soon as the activity is created, separately from the
				// InitNotifier's own report.
				onInitComplete(1, "init success");		
			}
		});
	}

	@Override
	public void onActivityDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The superclass handles the result first, then the channel SDK receives the same request
		// code, result code and data.
		Sdk.getInstance().onActivityResult(getParentActivity(), requestCode, resultCode, data);
	}

	@Override
	public void onApplicationStart(Application app) {
	}

	@Override
	public void onApplicationTerminate() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		QuickSDK.getInstance().setIsLandScape(true);
		
		// Notifiers are registered before Sdk.init, so the InitNotifier is already in place when
		// init reports its result.
		setupNotifiers();

		//初始化
		Sdk.getInstance().init(getParentActivity(), getAppId(), getAppKey());
		Sdk.getInstance().onCreate(getParentActivity());
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
		Sdk.getInstance().onDestroy(getParentActivity());
	}

	@Override
	public void onGameFade() {
		// A fade while the app is still in the foreground leaves gameActive true.
		if (!isAppOnForeground()) {
		      gameActive = false;
	    }
	}

	@Override
	public void onGameResume() {
		if (!gameActive) {
			gameActive = true;
	    }
	}

	
	@Override
	public void onKeyBack() {
		// The back key goes through exit on the UI thread, where exit may build and show an
		// AlertDialog.
		getParentActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				exit();
			}
		});
		
		
	}

	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(TAG, "onNewIntent");
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause() {
		
		super.onPause();
		Log.d(TAG, "onPause");
		Sdk.getInstance().onPause(getParentActivity());
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Log.d(TAG, "onRestart");

		Sdk.getInstance().onRestart(getParentActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		Sdk.getInstance().onResume(getParentActivity());
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "onStart");
		Sdk.getInstance().onStart(getParentActivity());
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "onStop");
		Sdk.getInstance().onStop(getParentActivity());
	}

	/*
	 * 支付
	 */
	@Override
	public void pay(final PayData payData) {
		// payData is stored before the post so the PayNotifier callbacks can report it. The try
		// covers only this setup and the post, not the task that runs later.
		try {
			this.payData = payData;
			Log.d(TAG, "payData:" + payData.toJSON());
			getParentActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					GameRoleInfo roleInfo = new GameRoleInfo();
					// The task reads the field rather than the parameter, so it uses whatever
					// payData holds when it runs. Role fields come from the User* keys of the ex
					// map, while serverName is the value cached by the last role call.
					roleInfo.setServerID(GameSdkObject.this.payData.getEx().get("UserServerId")); //角色所在的服务器ID
					roleInfo.setServerName(serverName); // 角色所在的服务器
					roleInfo.setGameRoleName(GameSdkObject.this.payData.getEx().get("UserRoleName")); // 游戏角色名字
					roleInfo.setGameRoleID(GameSdkObject.this.payData.getEx().get("UserRoleId")); // 游戏中的角色ID
					roleInfo.setGameUserLevel(GameSdkObject.this.payData.getEx().get("UserLevel")); // 游戏角色等级
					roleInfo.setVipLevel(GameSdkObject.this.payData.getEx().get("UserGamerVip")); // 游戏角色vip等级
					roleInfo.setGameBalance(GameSdkObject.this.payData.getEx().get("UserBalance")); // 角色游戏币
					roleInfo.setPartyName(GameSdkObject.this.payData.getEx().get("UserPartyName")); // 角色所属公会
					Log.d(TAG, "roleInfo:" + roleInfo.toString());

					OrderInfo info = new OrderInfo();
					info.setCpOrderID(GameSdkObject.this.payData.getMyOrderId()); //透传商户信息
					String productName = GameSdkObject.this.payData.getEx().get("ExProductName");
					// ExProductName is used when it is non-null and non-empty; otherwise
					// GameMoneyName names the goods.
					if (productName == null || productName.isEmpty()) {
						info.setGoodsName(GameSdkObject.this.payData.getEx().get("GameMoneyName")); //商品/游戏币名称
					} else {
						Log.d(TAG, "ExProductName:" + productName);
						info.setGoodsName(GameSdkObject.this.payData.getEx().get("ExProductName")); //商品/游戏币名称
					}
					
					String count = GameSdkObject.this.payData.getEx().get("ExProductCount");
					// The count follows the same rule: ExProductCount if present, otherwise
					// GameMoneyAmount. The chosen string must parse as an int, or parseInt throws
					// NumberFormatException.
					if (count == null || count.isEmpty()) {
						info.setCount(Integer.parseInt(GameSdkObject.this.payData.getEx().get("GameMoneyAmount"))); //购买商品/游戏币的数量
					} else {
						Log.d(TAG, "ExProductCount:" + count);
						info.setCount(Integer.parseInt(GameSdkObject.this.payData.getEx().get("ExProductCount"))); //购买商品/游戏币的数量
					}
					
					
					
					// The real price is divided by 100 to give the total in yuan, so 648 becomes
					// 6.48f.
					info.setAmount((GameSdkObject.this.payData.getProductRealPrice() / 100.0f)); //总价，单位为元
					info.setGoodsID(GameSdkObject.this.payData.getProductId()); //商品ID
					info.setExtrasParams(""); //额外参数
					Log.d(TAG, "orderInfo:" + info.toString());

					// The outcome returns through the PayNotifier as onPaidRequest with 10 or 11.
					Payment.getInstance().pay(getParentActivity(), info, roleInfo);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setRestartWhenSwitchAccount(boolean restart) {
		restartWhenSwitchAccount = restart;
	}

	@Override
	public void showToolBar() {
		getParentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
	
	@Override
	public void showUserCenter(){
		
	}
	

	@Override
	public void userUpLevel(PlayerData pd){
		super.userUpLevel(pd);
		Log.d(TAG, "userUpLevel:" + pd.toString());
		// Repeats enterGame's mapping with the current level, and refreshes the cached serverName
		// too.
		serverName = pd.getServerName();
		
		GameRoleInfo info = new GameRoleInfo();
		info.setServerID(pd.getServerNo());//角色所在的服务器ID
		info.setServerName(pd.getServerName());//角色所在的服务器
		info.setGameRoleName(pd.getRoleName());//游戏角色名字
		info.setGameRoleID(pd.getRoleIdStr());//游戏中的角色ID
		info.setGameUserLevel(String.valueOf(pd.getLevel()));//游戏角色等级
		info.setVipLevel("");//游戏角色vip等级
		info.setGameBalance("");//角色游戏币
		info.setPartyName("");//角色所属公会
		info.setRoleCreateTime(pd.getEx().get("roleCTime"));//游戏角色创建时间
		User.getInstance().setGameRoleInfo(getParentActivity(), info, false);
	}
	
	
	/**
	 * Pairs a WindowManager with an ImageView, so removeFloatView can detach that view through
	 * that same manager.
	 */
	class FloatViewInfo {
		private WindowManager windowManager;
		private ImageView imageView;

		public FloatViewInfo(WindowManager wm, ImageView iv) {
			this.windowManager = wm;
			this.imageView = iv;
		}

		public void removeFloatView() {
			windowManager.removeView(imageView);
		}
		
	}
	
	public static class MyUtils {
		/**
		 * Static, so one timestamp is shared by every caller in the process.
		 */
		private static long lastClickTime = 0;

		public static boolean isFastDoubleClick() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTime;
			// lastClickTime moves only on an accepted click. If a click is accepted at 1000 ms, a
			// click at 1500 gives timeD 500 and returns true without updating. A click at 1900
			// then gives 900, returns false and becomes the new base. A timeD of zero or less also
			// counts as not fast.
			if (0 < timeD && timeD < 800) {
				return true;
			}
			lastClickTime = time;
			return false;
		}
	}
}
