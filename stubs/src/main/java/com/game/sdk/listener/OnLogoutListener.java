/*
 * Stand-in for the Huo SDK's OnLogoutListener: how HuosdkManager.logout answers.
 */
package com.game.sdk.listener;

public interface OnLogoutListener {
	void logoutSuccess(int judge, String code, String msg);

	void logoutError(int judge, String code, String msg);
}
