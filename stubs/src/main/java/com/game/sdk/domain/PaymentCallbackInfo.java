/*
 * Stand-in for the Huo SDK's PaymentCallbackInfo: a paid order's money and note.
 */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public double money;
	public String msg;
}
