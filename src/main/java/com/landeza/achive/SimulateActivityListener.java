/*
 * Lifecycle listener that SimulateSDK.createActivityListener registers with SDKZY for one
 * activity. It shows a toast when a back press or an activity result is forwarded to it. Pause,
 * resume, start and activity-result events are also passed on to the adapter's own handling.
 */
package com.landeza.achive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.landeza.integrate.adapter.ActivityListenerAdapter;

final class SimulateActivityListener extends ActivityListenerAdapter {

	/**
	 * Activity given at registration; the toasts are shown against it.
	 */
	private final Activity activity;
	final SimulateSDK simulateSdk;

	SimulateActivityListener(final SimulateSDK simuSDK,
			final Activity activity) {
		simulateSdk = simuSDK;
		this.activity = activity;
	}

	// 各生命周期回调
	public void onBackPressed() {
		Toast.makeText(activity, "渠道端检测到了onBackPressed执行！",
				Toast.LENGTH_SHORT).show();
	}

	public void onCreate(Bundle bundle) {
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	public void onStart() {
		super.onStart();
	}

	// 当activity结束时，会到达onActivityResult(int requestCode, int resultCode,
	// intent)方法
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The toast is shown after the adapter's own onActivityResult handling has run.
		Toast.makeText(activity, "渠道端检测到了onActivityResult执行！",
				Toast.LENGTH_SHORT).show();
	}

}
