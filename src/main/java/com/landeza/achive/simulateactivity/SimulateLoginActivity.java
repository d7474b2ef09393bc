/*
 * Simulated login page. It inflates a layout and finds its views by resource name at runtime,
 * pre-fills both fields from the saved user when both values are non-empty, and hands clicks to
 * LoginButtonListener. Pressing back closes the page and reports a login cancel.
 */
package com.landeza.achive.simulateactivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.util.SharedPreUtil;
import com.landeza.integrate.util.UserEntity;

public class SimulateLoginActivity extends Activity {

	/**
	 * Package-private so LoginButtonListener can read the typed values.
	 */
	EditText accountInput;
	EditText passwordInput;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reported after the default back handling has started closing the page.
		SDKHelper.loginCancel();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Looked up by name in the host package; a missing name gives id 0, and inflating or
		// finding with it fails at runtime.
		setContentView(getResources().getIdentifier("activity_test_login", "layout", getPackageName()));
		// Must run before any SharedPreUtil.getInstance call, including the one just below and the
		// one in LoginButtonListener.
		SharedPreUtil.initSharedPreference(getApplicationContext());
		final int accountInputId = getResources().getIdentifier("account_test",
				"id", getPackageName());
		accountInput = (EditText) findViewById(accountInputId);
		final int passwordInputId = getResources().getIdentifier(
				"password_test", "id", getPackageName());
		passwordInput = (EditText) findViewById(passwordInputId);
		final int loginButtonId = getResources().getIdentifier("login_test",
				"id", getPackageName());
		final Button loginButton = (Button) findViewById(loginButtonId);
		UserEntity user = SharedPreUtil.getInstance().getUser();
		// Both saved values must be non-empty; if either is empty, the fields stay blank.
		if (!TextUtils.isEmpty(user.getPassword()) && !TextUtils.isEmpty(user.getUserName())) {
			accountInput.setText(SharedPreUtil.getInstance().getUser().getUserName());
			passwordInput.setText(SharedPreUtil.getInstance().getUser().getPassword());
		}
		loginButton.setOnClickListener(new LoginButtonListener(this));
	}

}
