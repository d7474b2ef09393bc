/*
 * Forwards share, like and invite requests with their params to the SimulateSDK instance. init
 * must run before any of the three. Each one calls the channel field, which is null until init
 * assigns it. The singleton itself is created on the first getInstance call.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

/**
 * 分享、点赞、邀约功能，交给渠道（模拟渠道SimulateSDK）处理
 */
public class ShareComponent {

	private static ShareComponent instance;

	private SimulateSDK channel;

	private ShareComponent() {
	}

	public static ShareComponent getInstance() {
		if (instance == null) {
			instance = new ShareComponent();
		}
		return instance;
	}

	/**
	 * 取得渠道实例
	 */
	public void init() {
		// Assigns the shared SimulateSDK instance that all three request methods use.
		channel = SimulateSDK.getInstance();
	}

	public void share(Activity activity, ShareParams shareParams) {
		channel.share(activity, shareParams);
	}

	public void parise(Activity activity, PariseParams pariseParams) {
		channel.parise(activity, pariseParams);
	}

	public void invite(Activity activity, InviteParams inviteParams) {
		channel.invite(activity, inviteParams);
	}
}
