/*
 * Like outcomes. SDKHelper's likeSuccess, likeFail and likeCancel call these methods.
 */
package com.landeza.integrate.callback;

/**
 * 点赞结果回调
 */
public interface GamePariseCallBack {
	void pariseSuccess();

	void pariseFail();

	void pariseCancel();
}
