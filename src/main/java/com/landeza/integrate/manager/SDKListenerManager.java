/*
 * Holder for the game's callbacks, one nullable field per kind, each with a getter and, except for
 * submit data, a setter. A setter replaces the previous callback. Passing null clears it, and
 * SDKHelper then skips the report. No field has a default, so each getter returns null until its
 * setter is called.
 */
package com.landeza.integrate.manager;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

/**
 * 保存游戏传入的各个回调
 */
public class SDKListenerManager {

	/**
	 * Read through SDKZY by InitRunnable when initialization starts and by SDKHelper's init
	 * reports.
	 */
	private GameInitCallBack initCallBack;
	/**
	 * Receives the outcome of UserManager's server login through SDKHelper.
	 */
	private GameLoginCallBack loginCallBack;
	/**
	 * Used for payment reports. A GameNewPayCallBack can also be stored here because it extends
	 * this type.
	 */
	private GamePayCallBack payCallBack;
	/**
	 * Read by both exit dialog touch listeners and by SDKHelper.exitFail.
	 */
	private GameExitCallBack exitCallBack;
	/**
	 * Forwarded share results from SDKHelper.
	 */
	private GameShareCallBack shareCallBack;
	/**
	 * Receives SDKHelper's like reports.
	 */
	private GamePariseCallBack pariseCallBack;
	/**
	 * Receives SDKHelper's invite reports.
	 */
	private GameInviteCallBack inviteCallBack;
	/**
	 * Read by UserComponent.doAntiAddiction, which skips the check entirely when this is null.
	 */
	private GameAntiAddictionCallBack antiAddictionCallBack;
	// SDKZY只读取提交数据回调，没有设置它的入口
	private GameSubmitDataCallBack submitDataCallBack;
	/**
	 * Receives SDKHelper's role data reports.
	 */
	private GameSetDataBack setDataBack;
	/**
	 * Called by UserComponent.switchAccount before the channel's account switch begins.
	 */
	private SDKChangeAccCallBack changeAcountCallBack;

	public GameInitCallBack getInitCallBack() {
		return initCallBack;
	}

	public void setInitCallBack(GameInitCallBack initCallBack) {
		this.initCallBack = initCallBack;
	}

	public GameLoginCallBack getLoginCallBack() {
		return loginCallBack;
	}

	public void setLoginCallBack(GameLoginCallBack loginCallBack) {
		this.loginCallBack = loginCallBack;
	}

	public GamePayCallBack getPayCallBack() {
		return payCallBack;
	}

	public void setPayCallBack(GamePayCallBack payCallBack) {
		this.payCallBack = payCallBack;
	}

	public GameExitCallBack getExitCallBack() {
		return exitCallBack;
	}

	public void setExitCallBack(GameExitCallBack exitCallBack) {
		this.exitCallBack = exitCallBack;
	}

	public GameShareCallBack getShareCallBack() {
		return shareCallBack;
	}

	public void setShareCallBack(GameShareCallBack shareCallBack) {
		this.shareCallBack = shareCallBack;
	}

	public GamePariseCallBack getPariseCallBack() {
		return pariseCallBack;
	}

	public void setPariseCallBack(GamePariseCallBack pariseCallBack) {
		this.pariseCallBack = pariseCallBack;
	}

	public GameInviteCallBack getInviteCallBack() {
		return inviteCallBack;
	}

	public void setInviteCallBack(GameInviteCallBack inviteCallBack) {
		this.inviteCallBack = inviteCallBack;
	}

	public GameAntiAddictionCallBack getAntiAddictionCallBack() {
		return antiAddictionCallBack;
	}

	public void setAntiAddictionCallBack(GameAntiAddictionCallBack antiAddictionCallBack) {
		this.antiAddictionCallBack = antiAddictionCallBack;
	}

	public GameSubmitDataCallBack getSubmitDataCallBack() {
		return submitDataCallBack;
	}

	public GameSetDataBack getSetDataBack() {
		return setDataBack;
	}

	public void setSetDataBack(GameSetDataBack setDataBack) {
		this.setDataBack = setDataBack;
	}

	public SDKChangeAccCallBack getChangeAcountCallBack() {
		return changeAcountCallBack;
	}

	public void setChangeAcountCallBack(SDKChangeAccCallBack changeAcountCallBack) {
		this.changeAcountCallBack = changeAcountCallBack;
	}
}
