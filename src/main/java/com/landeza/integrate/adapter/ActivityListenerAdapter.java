/*
 * Supplies an empty implementation of each lifecycle hook except back press, which shows an exit
 * confirmation dialog. onBackPressed takes SDKZY's current activity and asks a LogoutDialogItem
 * for a layout name. It inflates that layout, lets the item fill the view, and shows the view in a
 * Dialog stored in the dialog field, where the two button touch listeners find it again to dismiss
 * it.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.util.ResourceUtil;

/**
 * 生命周期监听的默认实现，渠道按需覆盖；返回键默认弹出退出确认框
 */
public class ActivityListenerAdapter implements IActivityListener {

	/**
	 * Package-private so CancelTouchListener and ConfigTouchListener can reach it through
	 * item.adapter. It is null until the first back press and is replaced by a new Dialog on each
	 * press.
	 */
	Dialog dialog;

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onBackPressed() {
		Activity context = SDKZY.getInstance().getContext();
		LogoutDialogItem item = new LogoutDialogItem(this);
		// ResourceUtil turns the layout name from onCreateItem into a resource id. Inflating with
		// a null parent gives a detached root view for the Dialog to own.
		View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, item.onCreateItem(context)), null);
		// The view is filled as item index 0.
		item.onModifyItem(context, view, 0);
		dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
}
