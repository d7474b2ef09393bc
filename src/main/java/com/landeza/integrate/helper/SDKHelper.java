/*
 * Static bridges from channel results to the game's callbacks. Each method reads the current
 * callback from the SDKZY singleton at call time, so replacing a callback takes effect on the next
 * report. When the callback is null, the method does nothing. Some reports fold into fewer
 * outcomes, and some arguments are not passed on. Every method runs on its caller's thread;
 * UserManager, for one, calls the login methods from the HTTP worker thread.
 */
package com.landeza.integrate.helper;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;

/**
 * 渠道结果转交游戏回调（未设置的回调跳过）
 */
public class SDKHelper {

	// ~ 初始化

	public static void initSuccess() {
		// Read per call rather than cached, so a callback set after init started is still used.
		GameInitCallBack cb = SDKZY.getInstance().getInitCallBack();
		if (cb != null) {
			cb.initSuccess();
		}
	}

	public static void initFail() {
		GameInitCallBack cb = SDKZY.getInstance().getInitCallBack();
		if (cb != null) {
			cb.initFail();
		}
	}

	public static void initCancel() {
		// GameInitCallBack has no cancel method, so to the game a cancelled init looks the same as
		// a failure.
		initFail();
	}

	// ~ 登录

	public static void loginSuccess(LoginResult result) {
		// LoginResult is passed unchanged. UserManager has already filled userId and token and
		// saved the result in SDKZY by this point.
		GameLoginCallBack cb = SDKZY.getInstance().getLoginCallBack();
		if (cb != null) {
			cb.loginSuccess(result);
		}
	}

	public static void loginFail() {
		GameLoginCallBack cb = SDKZY.getInstance().getLoginCallBack();
		if (cb != null) {
			cb.loginFail();
		}
	}

	public static void loginCancel() {
		GameLoginCallBack cb = SDKZY.getInstance().getLoginCallBack();
		if (cb != null) {
			cb.loginCancel();
		}
	}

	// ~ 支付

	public static void paySuccess(PayParams payParams) {
		// The PayParams argument is not forwarded, since paySuccess takes no arguments.
		GamePayCallBack cb = SDKZY.getInstance().getPayCallBack();
		if (cb != null) {
			cb.paySuccess();
		}
	}

	public static void payFail() {
		GamePayCallBack cb = SDKZY.getInstance().getPayCallBack();
		if (cb != null) {
			cb.payFail();
		}
	}

	public static void payCancel() {
		GamePayCallBack cb = SDKZY.getInstance().getPayCallBack();
		if (cb != null) {
			cb.payCancel();
		}
	}

	// ~ 分享

	public static void shareSuccess() {
		// Each share report maps to the same-named method of GameShareCallBack.
		GameShareCallBack cb = SDKZY.getInstance().getShareCallBack();
		if (cb != null) {
			cb.shareSuccess();
		}
	}

	public static void shareFail() {
		GameShareCallBack cb = SDKZY.getInstance().getShareCallBack();
		if (cb != null) {
			cb.shareFail();
		}
	}

	public static void shareCancel() {
		GameShareCallBack cb = SDKZY.getInstance().getShareCallBack();
		if (cb != null) {
			cb.shareCancel();
		}
	}

	// ~ 点赞

	public static void likeSuccess() {
		// The like reports map to the parise methods of GamePariseCallBack. The two names refer to
		// the same feature.
		GamePariseCallBack cb = SDKZY.getInstance().getPariseCallBack();
		if (cb != null) {
			cb.pariseSuccess();
		}
	}

	public static void likeFail() {
		GamePariseCallBack cb = SDKZY.getInstance().getPariseCallBack();
		if (cb != null) {
			cb.pariseFail();
		}
	}

	public static void likeCancel() {
		GamePariseCallBack cb = SDKZY.getInstance().getPariseCallBack();
		if (cb != null) {
			cb.pariseCancel();
		}
	}

	// ~ 邀约

	public static void inviteSuccess() {
		// Invite reports are forwarded only when an invite callback is registered.
		GameInviteCallBack cb = SDKZY.getInstance().getInviteCallBack();
		if (cb != null) {
			cb.inviteSuccess();
		}
	}

	public static void inviteFail() {
		GameInviteCallBack cb = SDKZY.getInstance().getInviteCallBack();
		if (cb != null) {
			cb.inviteFail();
		}
	}

	public static void inviteCancel() {
		GameInviteCallBack cb = SDKZY.getInstance().getInviteCallBack();
		if (cb != null) {
			cb.inviteCancel();
		}
	}

	// ~ 提交数据

	public static void submitDataSuccess(SubmitExtraDataParams params) {
		// The params argument is dropped. Only success without details reaches the game.
		GameSubmitDataCallBack cb = SDKZY.getInstance().getSubmitDataCallBack();
		if (cb != null) {
			cb.submitDataSuccess();
		}
	}

	public static void submitDataFail() {
		GameSubmitDataCallBack cb = SDKZY.getInstance().getSubmitDataCallBack();
		if (cb != null) {
			cb.submitDataFail();
		}
	}

	public static void submitDataCancel() {
		GameSubmitDataCallBack cb = SDKZY.getInstance().getSubmitDataCallBack();
		if (cb != null) {
			cb.submitDataCancel();
		}
	}

	// ~ 退出

	public static void exitFail() {
		// A failed exit reports cancelExit, the same signal the exit dialog's cancel button sends.
		GameExitCallBack cb = SDKZY.getInstance().getExitCallBack();
		if (cb != null) {
			cb.cancelExit();
		}
	}

	// ~ 角色数据

	public static void setDataSuccess(SubmitExtraDataParams params) {
		// The getter is getSetDataCallBack on SDKZY. The submitted params are not forwarded.
		GameSetDataBack cb = SDKZY.getInstance().getSetDataCallBack();
		if (cb != null) {
			cb.setDataSuccess();
		}
	}

	public static void setDatFail(SubmitExtraDataParams params) {
		// Like setDataSuccess, this reads the set-data callback at call time and drops its params.
		GameSetDataBack cb = SDKZY.getInstance().getSetDataCallBack();
		if (cb != null) {
			cb.setDataFail();
		}
	}
}
