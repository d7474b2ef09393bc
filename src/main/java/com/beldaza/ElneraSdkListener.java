/*
 * Receives the plugin's results; all methods except onExitAppResult get a JSON string, as
 * SdkCommonObject builds for init, login, logout, account change and pay.
 */
package com.beldaza;

// 插件向游戏回报结果的监听（消息为 JSON 文本）
public interface ElneraSdkListener {

	void onInitComplete(String msg);

	void onLoginResult(String msg);

	void onLogoutResult(String msg);

	void onChangeAccountResult(String msg);

	void onPayResult(String msg);

	void onResult(String msg);

	void onExitAppResult();
}
