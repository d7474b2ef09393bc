/*
 * Receives the login outcome. On success, UserManager passes a LoginResult holding userId and
 * token.
 */
package com.landeza.integrate.callback;

import com.landeza.integrate.bean.LoginResult;

/**
 * 登录结果回调
 */
public interface GameLoginCallBack {
	void loginSuccess(LoginResult result);

	void loginFail();

	void loginCancel();
}
