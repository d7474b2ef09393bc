/*
 * Stand-in for QuickSDK's QuickSdkApplication: the Application a QuickSDK game extends.
 */
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {

	@Override
	public void onCreate() {
		Log.i(QuickSDK.TAG, "QuickSdkApplication onCreate");
		super.onCreate();
	}
}
