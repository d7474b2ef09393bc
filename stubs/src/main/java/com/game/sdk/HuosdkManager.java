/*
 * Stand-in for the Huo SDK's HuosdkManager (sign-in and billing service): init succeeds, login
 * signs in a member it makes up, logout signs out, a payment is answered as unpaid. Answers go to
 * the game's listeners on the main looper a moment later.
 */
package com.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.UUID;

public class HuosdkManager {
	private static final String TAG = "HuoSDK";

	private static final HuosdkManager instance = new HuosdkManager();

	private OnLoginListener loginListener;
	private OnLogoutListener logoutListener;
	private int floatX;
	private int floatY;
	private int memberCount = 0;
	private String memId = null;

	public static HuosdkManager getInstance() {
		return instance;
	}

	public void setDirectLogin(boolean directLogin) {
		Log.i(TAG, "setDirectLogin " + directLogin);
	}

	public void setFloatInitXY(int x, int y) {
		floatX = x;
		floatY = y;
		Log.i(TAG, "setFloatInitXY " + x + "," + y);
	}

	public void initSdk(Context context, final OnInitSdkListener listener) {
		Log.i(TAG, "initSdk on " + context.getClass().getSimpleName());
		answer(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					Log.i(TAG, "initSuccess");
					listener.initSuccess("1", "init success");
				}
			}
		});
	}

	// Holds one listener of each kind: a listener added later replaces the one before.
	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public void showLogin(boolean isShow) {
		memberCount++;
		final LogincallBack member = new LogincallBack();
		member.mem_id = String.valueOf(200000 + memberCount);
		member.user_token = UUID.randomUUID().toString();
		memId = member.mem_id;
		Log.i(TAG, "showLogin " + isShow + ": login mem_id=" + member.mem_id + " user_token=" + member.user_token);
		answer(new Runnable() {
			@Override
			public void run() {
				if (loginListener != null) {
					loginListener.loginSuccess(member);
				}
			}
		});
	}

	public void showFloatView() {
		Log.i(TAG, "showFloatView at " + floatX + "," + floatY);
	}

	public void logout() {
		Log.i(TAG, "logout mem_id=" + memId);
		memId = null;
		answer(new Runnable() {
			@Override
			public void run() {
				if (logoutListener != null) {
					// judge 3: the player logged out, the login is to be shown again
					logoutListener.logoutSuccess(3, "1", "logout success");
				}
			}
		});
	}

	public void showPay(final CustomPayParam payParam, final OnPaymentListener listener) {
		Log.i(TAG, "showPay " + payParam);
		answer(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					// The billing stand-in takes no money: every order is answered unpaid.
					PaymentErrorMsg error = new PaymentErrorMsg();
					error.code = -1;
					error.money = payParam.getProduct_price();
					error.msg = "not paid";
					Log.i(TAG, "paymentError " + payParam.getCp_order_id() + " not paid");
					listener.paymentError(error);
				}
			}
		});
	}

	private static void answer(Runnable r) {
		new Handler(Looper.getMainLooper()).postDelayed(r, 50);
	}
}
