/*
 * Stand-in for the Huo SDK's LogincallBack: the signed-in member a login answers with.
 */
package com.game.sdk.domain;

public class LogincallBack {
	public String mem_id;
	public String user_token;
}
