/*
 * Application subclass whose startup defers entirely to QuickSdkApplication's onCreate.
 */
package com.elnera.ccydmx.zqbquick;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
