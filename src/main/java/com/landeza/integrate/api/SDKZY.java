/*
 * Process-wide facade for a game. initSDK keeps the activity, creates the listener manager, loads
 * config and initialises the user, pay and share components, then posts InitRunnable. Most later
 * entry points register the game's callback in the listener manager and hand work to a component,
 * often through a small Runnable posted with runOnUiThread; activity lifecycle calls go to the
 * listener set by setActivityCallback. Payment runs in stages: startPay sends an order request,
 * PayOrderCallback fills in the order and calls pay, PayRunnable stores payParams and requests pay
 * ways, and PayMessageHandler acts on the reply. The package-visible fields are shared with those
 * helper classes.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.manager.SDKListenerManager;
import com.landeza.integrate.manager.ShareComponent;
import com.landeza.integrate.manager.UserComponent;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK handler类
 */

public class SDKZY {
	
	/**
	 * Created on the first getInstance call and never replaced after that.
	 */
	private static SDKZY instance;
	private Application application;
	
	private final String TAG = "sdk";
	private SDKConfigData sdkConfig;
	/**
	 * Activity from initSDK or setContext. PayMessageHandler, PayOrderCallback and setFloatVisible
	 * use it, and startPay reads device data from it, so it must be set before any of them run.
	 */
	Activity context;
	/**
	 * Created only by initSDK; the callback getters, setters and posted Runnables dereference it,
	 * so they throw NullPointerException if called before initSDK.
	 */
	SDKListenerManager listenerManager;
	/**
	 * Null until setActivityCallback is called; each lifecycle forwarder checks it and does
	 * nothing while it is null.
	 */
	private IActivityListener activityListener;
	/**
	 * Must be set through setLoginResult before startPay, which reads its user id without a null
	 * check.
	 */
	private LoginResult loginResult;
	
	/**
	 * Written by PayRunnable before pay ways are requested and read by PayMessageHandler when the
	 * reply arrives; a second pay call before that reply overwrites it.
	 */
	PayParams payParams;
	
	/**
     * Handler for pay way messages
     */
	final Handler mHandler = new PayMessageHandler(this, Looper.getMainLooper());

	public static SDKZY getInstance() {
		if (instance == null) {
			instance = new SDKZY();
		}
		return instance;
	}

	public void setApplication(Application application) {
		this.application = application;
	}
	
	/**
	 * 实始化方法
	 * @param context  上下文
	 * @param initCallBack 初始化回调
	 */
	public void initSDK(Activity context,String gameId, GameInitCallBack initCallBack) {
		// A new listener manager is made on every call, so calling initSDK again discards every
		// callback registered earlier.
		this.context = context;
		listenerManager = new SDKListenerManager();
		listenerManager.setInitCallBack(initCallBack);
		
		// Config is loaded before the components are initialised; getSDKParams and getCurrChannel
		// return this value.
		sdkConfig = ComponentFactory.getInstance().getSDKConfigData(context);
		
		ComponentFactory.getInstance().init(context);
		UserComponent.getInstance().init();
		PayComponent.getInstance().init();
		ShareComponent.getInstance().init();
		// InitRunnable is posted last, after all fields and components are set up. runOnUiThread
		// runs it at once when already on the UI thread and otherwise queues it.
		context.runOnUiThread(new InitRunnable(this,context));
	}
	
	/**
	 * 初始化悬浮球显示
	 * @param isFlag true显现，false隐藏
	 */
	public void setFloatVisible(final boolean isFlag) {
		// Uses the stored context, so it needs initSDK or setContext to have run first.
		context.runOnUiThread(new FloatVisibleRunnable(this,isFlag));
	}
	
	
	
    /**
     * This and the other lifecycle methods only pass the call on to activityListener, and skip it
     * while none is set.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	if (null != activityListener) {
    		activityListener.onSaveInstanceState(savedInstanceState);
    	}
    }
    
    public void onPause() {
    	if (null != activityListener) {
    		activityListener.onPause();
    	}
    }
    
    public void onStop() {
    	if (null != activityListener) {
    		activityListener.onStop();
    	}
    }

    public void onRestart() {
    	if (null != activityListener) {
    		activityListener.onRestart();
    	}
    }

    public void onDestroy() {
    	if (null != activityListener) {
    		activityListener.onDestroy();
    	}
    }

    public void onBackPressed() {
    	if (null != activityListener) {
    		activityListener.onBackPressed();
    	}
    }
	

	public void onCreate(Bundle savedInstanceState) {
		if (null != activityListener) {
    		activityListener.onCreate(savedInstanceState);
    	}
	}

    public void onStart() {
    	if (null != activityListener) {
    		activityListener.onStart();
    	}
    }

    public void onResume() {
    	if (null != activityListener) {
    		activityListener.onResume();
    	}
    }

    public void onNewIntent(Intent intent) {
    	if (null != activityListener) {
    		activityListener.onNewIntent(intent);
    	}
    }

    /**
     * A responseCode of 1001 reports payCancel to the current pay callback before the call is
     * forwarded; 1000 and every other code are only forwarded. For 1001 a pay callback must
     * already be registered, or this throws NullPointerException.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
		if (responseCode != 1000) {
			if (responseCode == 1001) {
				// 支付取消
				listenerManager.getPayCallBack().payCancel();
			}
    	}
    	if (null != activityListener) {
    		activityListener.onActivityResult(requestCode, responseCode, data);
    	}
    }

    public void onConfigurationChanged(Configuration newConfig) {
    	if (null != activityListener) {
    		activityListener.onConfigurationChanged(newConfig);
    	}
    }
	/**
	 * The adapter is kept under its IActivityListener type; a later call replaces the earlier
	 * listener.
	 */
	public final void setActivityCallback(ActivityListenerAdapter adapter) {
		activityListener = adapter;
	}
	/**
	 * Replaces the activity used by setFloatVisible and the pay handler, without re-running
	 * initSDK.
	 */
	public final void setContext(Activity context) {
		this.context = context;
	}
	public final Activity getContext() {
		return context;
	}
	/**
	 * This getter and the callback getters below return the callback last registered in
	 * listenerManager, and they need initSDK to have run first.
	 */
	public GameInitCallBack getInitCallBack(){
		return listenerManager.getInitCallBack();
	}
	/**
	 * 获取退出回调
	 */
	public GameExitCallBack getExitCallBack() {
		return listenerManager.getExitCallBack();
	}
    
	/**
	 * 获取渠道参数
	 */
	public final SDKConfigData getSDKParams() {
		return sdkConfig;
	}
	
	/**
	 * 获取支付回调
	 */
	public GamePayCallBack getPayCallBack() {
		return listenerManager.getPayCallBack();
	}
	/**
	 * 获取登陆回调
	 */
	public GameLoginCallBack getLoginCallBack() {
		return listenerManager.getLoginCallBack();
	}
	/**
	 * 获取分享回调
	 */
	public GameShareCallBack getShareCallBack(){
		return listenerManager.getShareCallBack();
	}
	/**
	 * 获取点赞回调
	 */
	public GamePariseCallBack getPariseCallBack(){
		return listenerManager.getPariseCallBack();
	}
	/**
	 * 获取邀约回调
	 */
	public GameInviteCallBack getInviteCallBack(){
		return listenerManager.getInviteCallBack();
	}
	/**
	 * 获取防沉迷回调
	 */
	public GameAntiAddictionCallBack getAntiAddictionCallBack() {
		return listenerManager.getAntiAddictionCallBack();
	}
	/**
	 * 获取提交数据回调
	 */
	public GameSubmitDataCallBack getSubmitDataCallBack(){
		return listenerManager.getSubmitDataCallBack();
	}
	/**
	 * 获取更改数据回调
	 */
	public GameSetDataBack getSetDataCallBack() {
		return listenerManager.getSetDataBack();
	}
	/**
	 * 获取换账号回调
	 */
	public SDKChangeAccCallBack getChangeAcountCallBack() {
		return listenerManager.getChangeAcountCallBack();
	}
	
	/**
	 * 设置换账号回调
	 */
	public void changeAccListener(Activity activity, SDKChangeAccCallBack changeAccCallBack) {
		listenerManager.setChangeAcountCallBack(changeAccCallBack);
	}
	
	/**
	 * 获取当前渠道
	 */
	public String getCurrChannel() {
		// Returns "0" when initSDK has not loaded config yet; otherwise it returns the SDK_Channel
		// value as the config holds it.
		return sdkConfig == null ? "0" : sdkConfig.getValue("SDK_Channel");
	}
	
	
	/**
	 * 退出方法
	 * @param context
	 *            上下文
	 * @param iExitCallBack
	 *            回调
	 */
	public void exit(Activity context, final GameExitCallBack iExitCallBack) {
		// ExitTask runs on the UI thread of the activity passed in, not of the stored context.
		context.runOnUiThread(new ExitTask(this,iExitCallBack,context));
	}	
	
	/**
	 * 防沉迷认证
	 * @param activity
	 *            活动实例
	 * @param antiAddictionCallBack
	 *            回调方法
	 */
	public void antiAddiction(Activity activity,
			GameAntiAddictionCallBack antiAddictionCallBack) {
		activity.runOnUiThread(new AntiAddictionRunnable(this,antiAddictionCallBack,activity));
	}

	/**
	 * sdk支付,第三方传入参数
	 * @param payParams
	 *            调用充值UI需要的参数类
	 * @param payCallBack
	 *            充值成功后，向游戏返回的回调
	 */
	public void pay(Activity context, PayParams payParams,
			GamePayCallBack payCallBack) {
		// The activity passed in only selects the UI thread; PayMessageHandler later starts
		// payment with the stored context, which can be a different activity.
		context.runOnUiThread(new PayRunnable(this,payParams,payCallBack));
	}
	/**
	 * 登陆方法
	 * @param context
	 *            上下文
	 * @param loginCallBack
	 *            用户登录状态返回的接口
	 */
	public void login(Activity context, String gameID, GameLoginCallBack loginCallBack) {
		context.runOnUiThread(new LoginRunnable(this,loginCallBack,context,gameID));
	}
	
	/**
	 * 切换账号方法
	 * @param context
	 *            上下文
	 * @param loginCallBack
	 *            用户登陆状态的回调
	 */
	public void switchAccount(Activity context, GameLoginCallBack loginCallBack) {
		context.runOnUiThread(new SwitchAccountRunnable(this,loginCallBack,context));
	}
	
	/**
	 * 提交角色信息
	 * @param activity
	 *            活动实例
	 * @param data
	 *            提交数据
	 * @param dataCallBack
	 *            提交回调
	 */
	public void setData(Activity activity,SubmitExtraDataParams data,GameSetDataBack dataCallBack) {
		// SetDataTask receives the callback, activity and data; this method itself registers
		// nothing in listenerManager.
		activity.runOnUiThread(new SetDataTask(this,dataCallBack,activity,data));
	}
	
	/**
	 * 提交角色信息
	 */
	public void submitExtraData(Activity activity,final SubmitExtraDataParams sed) {
		// Unlike setData, this calls UploadServer directly on the caller's thread and takes no
		// callback.
		UploadServer.enterGame(activity, sed);
	}
	
	/**
	 * 分享
	 */
	public void share(Activity activity, ShareParams shareParams,GameShareCallBack callBack) {
		// The share callback is replaced before the share starts; parise and invite below follow
		// the same order.
		listenerManager.setShareCallBack(callBack);
		ShareComponent.getInstance().share(activity, shareParams);
	}
	/**
	 * 点赞
	 */
	public void parise(Activity activity, PariseParams params, GamePariseCallBack callBack) {
		listenerManager.setPariseCallBack(callBack);
		ShareComponent.getInstance().parise(activity,params);
	}
	
	/**
	 * 邀约
	 */
	public void invite(Activity activity, InviteParams inviteParams,GameInviteCallBack callBack) {
		listenerManager.setInviteCallBack(callBack);
		ShareComponent.getInstance().invite(activity, inviteParams);
		
	}

	/**
	 * Builds a signed order request and sends it with asyncConnect, and PayOrderCallback handles
	 * the reply. Config and loginResult must be set first. A JSONException while building exInfo
	 * ends the method without any callback. The lock covers only building and sending the request,
	 * not the reply.
	 */
	public synchronized void startPay(final Activity activity, final PayParams payParams, final GameNewPayCallBack payCallBack) {
		String url = null;
		Map<String, Object> paramMap =  null;
		try
		{
			SDKConfigData params = SDKZY.getInstance().getSDKParams();
			// logUrl must end with a separator, since api/order is appended directly: a base of
			// "x/" gives "x/api/order". new StringBuffer throws NullPointerException if getValue
			// returns null.
			url = new StringBuffer(params.getValue("logUrl")).append("api/order").toString();
			
			String appKey = params.getValue("logKey");
			String appSecret = params.getValue("logSecret");
			String advChannel = params.getValue("advChannel");
			
			paramMap = new HashMap<String, Object>();
			paramMap.put("userId", loginResult.getUserId());
			paramMap.put("productId", payParams.getProductId());
			paramMap.put("gameZoneId", payParams.getServerId());
			paramMap.put("roleId", payParams.getRoleId());
			paramMap.put("roleName", payParams.getRoleName());
			paramMap.put("roleLevel", payParams.getRoleLevel());
			paramMap.put("money", payParams.getMoney());
			paramMap.put("appKey", appKey);
			paramMap.put("channel", advChannel);
			// MAC address and Android ID joined by "#", the same device format that checkVersion
			// sends.
			paramMap.put("device", new StringBuilder().append(DeviceUtil.getLocalMacAddress(context)).append("#").append(DeviceUtil.getAndroidId(context)).toString());
			paramMap.put("deviceNo", DeviceUtil.getDeviceId(context));
			paramMap.put("gameOrderId", payParams.getOrderId());
			paramMap.put("cpPrivateInfo", payParams.getrExInfo());
			JSONObject jo = new JSONObject();
			jo.put("goods_name", payParams.getProductName());
			jo.put("role_name", payParams.getRoleName());
			jo.put("roleId", payParams.getRoleId());
			jo.put("roleLevel", payParams.getRoleLevel());
			jo.put("serverId", payParams.getServerId());
			paramMap.put("exInfo", jo.toString());
			
			// The signed string concatenates userId, productId, channel, serverId, roleId,
			// orderId, money, appKey and appSecret in that order with no separator, then hashes
			// the result. For example, user 7, product p1 and channel c1 begin it as "7p1c1". A
			// null part is appended as "null". The secret is part of the signature but is never
			// sent as a field, and changing the order changes the hash.
			String sign =new StringBuffer()
			.append(loginResult.getUserId())
			.append(payParams.getProductId())
			.append(advChannel)
			.append(payParams.getServerId())
			.append(payParams.getRoleId())
			.append(payParams.getOrderId())
			.append(payParams.getMoney())
			.append(appKey)
			.append(appSecret).toString();
			paramMap.put("sign", CryptogramUtil.encryptMD5(sign));
			
			Log.w(TAG, payParams.toString());
			Log.e(TAG, url);
			HttpConnectionUtil.asyncConnect(url,
				paramMap,HttpConnectionUtil.HttpMethod.POST,
				null, new PayOrderCallback(this,payCallBack,payParams));
		} catch (JSONException e)
		{}
	}

	public void setLoginResult(LoginResult loginResult) {
		this.loginResult = loginResult;
	}

	public LoginResult getLoginResult() {
		return loginResult;
	}

	/**
	 * Checks the game version with the server before init continues. A null or empty
	 * currentVersion skips the request and calls UserComponent.init directly. Otherwise, a signed
	 * POST to logUrl plus api/versionVerify carries device and channel data, and
	 * InitVersionCallback handles the reply.
	 */
	public void checkVersion(final Activity activity,final String currentVersion,final GameInitCallBack initCallBack) {
		if(currentVersion!=null&&!"".equals(currentVersion)){
			/***************************************
			 * 检查版本更新
			 ****************************************/
			SDKConfigData sdkParams = ComponentFactory.getInstance().getSDKConfigData(activity);
			final String url = new StringBuffer(sdkParams.getValue("logUrl"))
			.append("api/versionVerify").toString();
			
			String channel = sdkParams.getValue("advChannel");
			String appKey = sdkParams.getValue("logKey");
			String sdk_version = sdkParams.getValue("sdkVersion");
			
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("network", NetWorkUtil.isWifiConnect(activity) ? 0 : 1); //网络模式
			paramMap.put("model", Build.MODEL);            //手机型号
			paramMap.put("source", 1);                   //1是Android
			paramMap.put("operatorOs", "android" + Build.VERSION.RELEASE);              //手机系统
			paramMap.put("deviceNo", DeviceUtil.getDeviceId(activity));                //设备号
			paramMap.put("apkVersion", DeviceUtil.getVersion(activity));                 //应用版本号
			paramMap.put("sdkVersion", sdk_version);                 //sdk版本号
			paramMap.put("gameVersion", currentVersion);                 //游戏版本号
			paramMap.put("device", new StringBuilder().append(DeviceUtil.getLocalMacAddress(activity)).append("#").append(DeviceUtil.getAndroidId(activity)).toString());   //MAC地址#Android ID
			paramMap.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));       //时间
			paramMap.put("appKey", appKey);
			paramMap.put("advChannel", channel);    //渠道
			paramMap.put("advSubChannel", ChannelUtil.getChannel(activity));    //子渠道
			
			//加密检验
			String sign = new StringBuffer().append(currentVersion).append(channel).append(appKey).toString();
			// Only currentVersion, channel and appKey are signed, in that order: version "1.2",
			// channel "c1" and key "k" hash the string "1.2c1k".
			paramMap.put("sign", CryptogramUtil.encryptMD5(sign));
			Log.e(TAG, paramMap.toString());
			
			HttpConnectionUtil.asyncConnect(url,paramMap,HttpConnectionUtil.HttpMethod.POST,
				 null, new InitVersionCallback(this,activity,initCallBack));
		}else{
			UserComponent.getInstance().init(activity);
		}
		
	}

}
