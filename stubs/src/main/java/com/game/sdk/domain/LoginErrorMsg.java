/*
 * Stand-in for the Huo SDK's LoginErrorMsg: why a login failed.
 */
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
	public String msg;
}
