/*
 * Saves one account name and password in the private zy_user preferences behind a static instance.
 * initSharedPreference must run before getInstance, which otherwise answers null, and each call to
 * it replaces the instance.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存模拟渠道上次登录的账号和密码
 */
public class SharedPreUtil {

	private static final String PREFS = "zy_user";
	private static final String KEY_USER_NAME = "userName";
	private static final String KEY_PASSWORD = "password";

	private static SharedPreUtil instance;
	private final SharedPreferences prefs;

	private SharedPreUtil(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void initSharedPreference(Context context) {
		instance = new SharedPreUtil(context);
	}

	public static SharedPreUtil getInstance() {
		return instance;
	}

	public void putUser(UserEntity user) {
		// apply writes to disk in the background, yet getUser on the same preferences sees the new
		// values at once.
		prefs.edit().putString(KEY_USER_NAME, user.getUserName())
				.putString(KEY_PASSWORD, user.getPassword())
				.apply();
	}

	/**
	 * 没有保存过时字段为""
	 */
	public UserEntity getUser() {
		UserEntity user = new UserEntity();
		user.setUserName(prefs.getString(KEY_USER_NAME, ""));
		user.setPassword(prefs.getString(KEY_PASSWORD, ""));
		return user;
	}
}
