/*
 * Routes user actions to SimulateSDK. init() fetches the channel and must come before every other
 * call, init(Activity) included, because each dereferences that field. Switching accounts notifies
 * the game first. Anti-addiction is decided locally from whether SDKZY holds a login result.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

/**
 * 用户相关功能，交给渠道（模拟渠道SimulateSDK）处理
 */
public class UserComponent {

	private static UserComponent instance;

	private SimulateSDK channel;

	private UserComponent() {
	}

	public static UserComponent getInstance() {
		if (instance == null) {
			instance = new UserComponent();
		}
		return instance;
	}

	/**
	 * 取得渠道实例
	 */
	public void init() {
		channel = SimulateSDK.getInstance();
	}

	/**
	 * 以SDK配置初始化渠道
	 */
	public void init(Activity activity) {
		// Passes the whole SDKZY parameter set to the channel.
		channel.initSDK(activity, SDKZY.getInstance().getSDKParams());
	}

	public void login(Activity activity, String gameId) {
		// gameId is not forwarded. The channel login takes only the activity.
		channel.login(activity);
	}

	/**
	 * 切换账号：先通知游戏，再打开渠道登录
	 */
	public void switchAccount(Activity activity) {
		SDKChangeAccCallBack changeAccCallBack = SDKZY.getInstance().getChangeAcountCallBack();
		if (changeAccCallBack != null) {
			changeAccCallBack.doSwitch();
		}
		channel.switchAccount(activity);
	}

	public void exit(Activity activity) {
		channel.exit(activity);
	}

	public void setData(Activity activity, SubmitExtraDataParams params) {
		channel.setData(activity, params);
	}

	/**
	 * 防沉迷：模拟渠道没有实名认证，已登录即通过，未登录即失败
	 */
	public void doAntiAddiction(Activity activity) {
		GameAntiAddictionCallBack callBack = SDKZY.getInstance().getAntiAddictionCallBack();
		// With no callback registered, nothing is checked or reported.
		if (callBack == null) {
			return;
		}
		// For example, until UserManager saves a result after a code-200 reply, this reports
		// failure even if the channel login finished.
		if (SDKZY.getInstance().getLoginResult() != null) {
			callBack.antiAddictionSuccess();
		} else {
			callBack.antiAddictionFail();
		}
	}
}
