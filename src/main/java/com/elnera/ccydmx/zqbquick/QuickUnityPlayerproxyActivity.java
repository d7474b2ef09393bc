/*
 * Base of the QuickSDK bridge activity: a Unity activity that names the QuickSDK product it uses.
 */
package com.elnera.ccydmx.zqbquick;

import com.unity3d.player.UnityPlayerActivity;

public abstract class QuickUnityPlayerproxyActivity extends UnityPlayerActivity {

	public abstract String getProductCode();

	public abstract String getProductKey();
}
