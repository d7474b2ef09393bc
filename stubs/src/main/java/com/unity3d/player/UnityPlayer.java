/*
 * Stand-in for the Unity engine's UnityPlayer: holds the current activity and, in place of
 * delivering a message to a Unity game object, logs it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + " " + message);
	}
}
