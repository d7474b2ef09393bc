/*
 * Click handler for the simulated login page's button. It reads both inputs and saves them to
 * shared preferences, then checks them in order: empty name, name length, empty password, password
 * length. The first failing check shows a toast. Valid input starts a type 2 dialog through
 * SimulateSDK.
 */
package com.landeza.achive.simulateactivity;

import android.view.View;
import android.widget.Toast;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.util.SharedPreUtil;
import com.landeza.integrate.util.UserEntity;

final class LoginButtonListener implements View.OnClickListener {

	final SimulateLoginActivity loginActivity;

	LoginButtonListener(final SimulateLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(final View v) {
		final String userName = loginActivity.accountInput.getText().toString();
		final String password = loginActivity.passwordInput.getText()
				.toString();
		
		UserEntity userEntity = new UserEntity();
		userEntity.setPassword(password);
		userEntity.setUserName(userName);
		// Saved before validation, so even rejected input is stored and pre-filled the next time
		// the page opens.
		SharedPreUtil.getInstance().putUser(userEntity);
		
		if (userName.equals("")) {
			Toast.makeText(loginActivity, "userName为空", Toast.LENGTH_SHORT).show();
		} else if (userName.length() > 50 || userName.length() < 6) {
			Toast.makeText(loginActivity, "userName的长度为6-50位",
					Toast.LENGTH_SHORT).show();
		} else if (password.equals("")) {
			Toast.makeText(loginActivity, "请您输入密码", Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6 || password.length() > 20) {
			Toast.makeText(loginActivity, "密码长度为6-20位", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Type 2 makes DialogTask send these credentials to UserManager and then finish this
			// activity.
			SimulateSDK.getInstance().showDialog(loginActivity, "登录中",
					"账号：" + userName + "  密码：" + password, 2, userName, password);
		}
	}

}
