/*
 * Role data outcome, called by SDKHelper's setDataSuccess and setDatFail, which drop their params.
 */
package com.landeza.integrate.callback;

/**
 * 角色数据上报结果回调
 */
public interface GameSetDataBack {
	void setDataSuccess();

	void setDataFail();
}
