/*
 * UserComponent.switchAccount calls doSwitch before starting the channel's account switch.
 */
package com.landeza.integrate.callback;

/**
 * 切换账号时通知游戏
 */
public interface SDKChangeAccCallBack {
	void doSwitch();
}
