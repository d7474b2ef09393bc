/*
 * Stand-in for QuickSDK's Sdk: init (answered as a success), the activity lifecycle (logged) and
 * exit (answered as done).
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;

/**
 * Here init ignores productKey and always answers onSuccess, and the lifecycle hooks only log; the
 * real QuickSDK Sdk hands init and these calls on to the channel's SDK, and init can fail there.
 */
public class Sdk {
	private static final String TAG = QuickSDK.TAG;

	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.i(TAG, "init productCode=" + productCode + " on " + activity.getClass().getSimpleName());
		QuickSDK.answer(new Runnable() {
			@Override
			public void run() {
				InitNotifier notifier = QuickSDK.getInstance().initNotifier;
				if (notifier != null) {
					Log.i(TAG, "init onSuccess");
					notifier.onSuccess();
				}
			}
		});
	}

	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate " + activity.getClass().getSimpleName());
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart " + activity.getClass().getSimpleName());
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop " + activity.getClass().getSimpleName());
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart " + activity.getClass().getSimpleName());
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy " + activity.getClass().getSimpleName());
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + activity.getClass().getSimpleName() + " requestCode=" + requestCode
				+ " resultCode=" + resultCode + " data=" + data);
	}

	public void exit(Activity activity) {
		Log.i(TAG, "exit " + activity.getClass().getSimpleName());
		QuickSDK.answer(new Runnable() {
			@Override
			public void run() {
				ExitNotifier notifier = QuickSDK.getInstance().exitNotifier;
				if (notifier != null) {
					Log.i(TAG, "exit onSuccess");
					notifier.onSuccess();
				}
			}
		});
	}
}
