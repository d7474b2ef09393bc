/*
 * Plays the game side of the Unity3d GameSdk bridge in one test: a login before initSDK, then
 * initSDK, login, pay and logout. After each call, show runs Run.idle(200) and prints the dialogs,
 * Unity messages and toast that appeared since the previous step. HuoSDK log lines starting with
 * showPay or paymentError are printed after the pay step.
 */
package examples;

import cn.branefen.unity3d.GameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Run;

/** Plays Unity's part over the Huo SDK bridge: mvn -q -Pexamples test -Dtest=Unity3dExample */
@RunWith(RobolectricTestRunner.class)
public class Unity3dExample {
	/**
	 * One Shown for the whole test, so its seen-counters carry from step to step and each step
	 * prints only what is new.
	 */
	private final Shown shown = new Shown();

	@Test
	public void play() {
		GameSdk.init(Robolectric.buildActivity(GameSdk.class).setup().get());

		GameSdk.login(false, "zone1");
		// This login comes before initSDK, so its output shows how the bridge answers a login with
		// no SDK set up yet.
		show("login before initSDK");

		GameSdk.initSDK(false, 100, 1, 0, 0, "signKey", true, false);
		show("initSDK");
		System.out.println("bSDKInitSuccess = " + GameSdk.bSDKInitSuccess);

		GameSdk.login(false, "zone1");
		show("login");
		System.out.println("getSid() = " + GameSdk.getSid() + ", getToken() = " + GameSdk.getToken()
				+ ", getNicename() = " + GameSdk.getNicename());

		GameSdk.pay(false, "650", "gold_60", "金币", "60", "role1", "token", "s1", "Server 1", "12",
				"s1_role1_o1_p1_x1_-1_out9", "http://127.0.0.1/notify", "gold", "md5");
		show("pay 650 for 60 金币");
		Shown.log("HuoSDK", "HuoSDK: ", "showPay", "paymentError");

		GameSdk.logout();
		show("logout");
	}

	/** Lets the SDK answer, then prints what the step showed. */
	private void show(String step) {
		Run.idle(200);
		shown.step(step);
	}
}
