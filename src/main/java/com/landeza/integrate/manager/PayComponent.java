/*
 * Forwards payment to the SimulateSDK instance. init must run before pay, because pay calls the
 * channel field, which stays null until init assigns it.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.bean.PayParams;

/**
 * 支付功能，交给渠道（模拟渠道SimulateSDK）处理
 */
public class PayComponent {

	private static PayComponent instance;

	private SimulateSDK channel;

	private PayComponent() {
	}

	public static PayComponent getInstance() {
		if (instance == null) {
			instance = new PayComponent();
		}
		return instance;
	}

	/**
	 * 取得渠道实例
	 */
	public void init() {
		channel = SimulateSDK.getInstance();
	}

	public void pay(Activity activity, PayParams payParams) {
		channel.pay(activity, payParams);
	}
}
