/*
 * Game listener for invite outcomes, called by SDKHelper's matching invite methods.
 */
package com.landeza.integrate.callback;

/**
 * 邀约结果回调
 */
public interface GameInviteCallBack {
	void inviteSuccess();

	void inviteFail();

	void inviteCancel();
}
