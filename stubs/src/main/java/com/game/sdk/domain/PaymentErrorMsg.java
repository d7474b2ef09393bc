/*
 * Stand-in for the Huo SDK's PaymentErrorMsg: an order that was not paid.
 */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public int code;
	public double money;
	public String msg;
}
