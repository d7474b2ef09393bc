/*
 * Static facade over the SDKZY singleton. Each method passes its arguments to the same-named SDKZY
 * method, except sdkChangeAccListener, which calls changeAccListener, and onCreate, which first
 * gives SDKZY the activity through setContext. Every method returns void, so results come back
 * only through the callbacks the game passes for init, login, pay, set-data, exit and account
 * change.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

/**
 * 游戏调用的SDK入口，全部转给SDKZY
 */
public class ZYSDK {

	public static void initSDK(Activity activity, String gameId, GameInitCallBack initCallBack) {
		SDKZY.getInstance().initSDK(activity, gameId, initCallBack);
	}

	public static void login(Activity activity, String gameId, GameLoginCallBack loginCallBack) {
		SDKZY.getInstance().login(activity, gameId, loginCallBack);
	}

	public static void startPay(Activity activity, PayParams payParams, GameNewPayCallBack payCallBack) {
		SDKZY.getInstance().startPay(activity, payParams, payCallBack);
	}

	public static void setData(Activity activity, SubmitExtraDataParams data, GameSetDataBack dataCallBack) {
		SDKZY.getInstance().setData(activity, data, dataCallBack);
	}

	public static void exit(Activity activity, GameExitCallBack exitCallBack) {
		SDKZY.getInstance().exit(activity, exitCallBack);
	}

	public static void sdkChangeAccListener(Activity activity, SDKChangeAccCallBack changeAccCallBack) {
		SDKZY.getInstance().changeAccListener(activity, changeAccCallBack);
	}

	public static void onCreate(Bundle savedInstanceState, Activity activity) {
		// setContext runs before SDKZY.onCreate, so the activity is already set when creation is
		// handled.
		SDKZY.getInstance().setContext(activity);
		SDKZY.getInstance().onCreate(savedInstanceState);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		SDKZY.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void onBackPressed() {
		SDKZY.getInstance().onBackPressed();
	}

	public static void onDestroy() {
		SDKZY.getInstance().onDestroy();
	}

	public static void onNewIntent(Intent intent) {
		SDKZY.getInstance().onNewIntent(intent);
	}

	public static void onPause() {
		SDKZY.getInstance().onPause();
	}

	public static void onRestart() {
		SDKZY.getInstance().onRestart();
	}

	public static void onResume() {
		SDKZY.getInstance().onResume();
	}

	public static void onStart() {
		SDKZY.getInstance().onStart();
	}

	public static void onStop() {
		SDKZY.getInstance().onStop();
	}
}
