/*
 * Stand-in for QuickSDK's User: signs in a user it makes up (a login while one is signed in is a
 * switch of account), signs out, and takes the game's role info.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.UUID;

/**
 * Here login shows no screen and at once makes up users 100001, 100002 and so on, and
 * setGameRoleInfo only logs; the real QuickSDK User shows the channel's login screen and reports
 * role data to it.
 */
public class User {
	private static final String TAG = QuickSDK.TAG;

	private static final User instance = new User();

	private int userCount = 0;
	private UserInfo signedIn = null;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		final boolean isSwitch = signedIn != null;
		userCount++;
		String uid = String.valueOf(100000 + userCount);
		final UserInfo info = new UserInfo(uid, "quick_user_" + userCount, UUID.randomUUID().toString(),
				"p" + uid, "platform_user_" + userCount, UUID.randomUUID().toString().substring(0, 8), "1",
				UUID.randomUUID().toString());
		signedIn = info;
		Log.i(TAG, (isSwitch ? "switch account to " : "login ") + info);
		QuickSDK.answer(new Runnable() {
			@Override
			public void run() {
				if (isSwitch) {
					SwitchAccountNotifier notifier = QuickSDK.getInstance().switchAccountNotifier;
					if (notifier != null) {
						notifier.onSuccess(info);
					}
				} else {
					LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
					if (notifier != null) {
						notifier.onSuccess(info);
					}
				}
			}
		});
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout " + signedIn);
		signedIn = null;
		QuickSDK.answer(new Runnable() {
			@Override
			public void run() {
				LogoutNotifier notifier = QuickSDK.getInstance().logoutNotifier;
				if (notifier != null) {
					notifier.onSuccess();
				}
			}
		});
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.i(TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
	}
}
