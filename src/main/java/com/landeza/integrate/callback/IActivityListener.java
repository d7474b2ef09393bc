/*
 * Hooks that mirror the Activity lifecycle, result and configuration methods so a channel can
 * follow the game activity. ActivityListenerAdapter leaves each one empty except onBackPressed,
 * which shows an exit dialog.
 */
package com.landeza.integrate.callback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道接收游戏Activity生命周期的监听
 */
public interface IActivityListener {

	void onSaveInstanceState(Bundle savedInstanceState);

	void onPause();

	void onStop();

	void onRestart();

	void onDestroy();

	void onBackPressed();

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);
}
