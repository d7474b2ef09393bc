package examples;

import android.widget.Toast;

import cn.branefen.unity3d.GameSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Run;

/** Plays Unity's part over the Huo SDK bridge: mvn -q -Pexamples test -Dtest=Unity3dExample */
@RunWith(RobolectricTestRunner.class)
public class Unity3dExample {
	private int unitySeen;
	private Toast toastSeen;

	@Test
	public void play() {
		GameSdk.init(Robolectric.buildActivity(GameSdk.class).setup().get());

		GameSdk.login(false, "zone1");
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
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HuoSDK")) {
			if (item.msg.startsWith("showPay") || item.msg.startsWith("paymentError")) {
				System.out.println("HuoSDK: " + item.msg);
			}
		}

		GameSdk.logout();
		show("logout");
	}

	/** Lets the SDK answer, then prints what Unity received and the toast shown since the last step. */
	private void show(String step) {
		Run.idle(200);
		System.out.println("== " + step);
		List<String> unity = Run.unity();
		for (; unitySeen < unity.size(); unitySeen++) {
			System.out.println("Unity <- " + unity.get(unitySeen).replace("GameManager.OnUCGameSdkCallback ", ""));
		}
		if (ShadowToast.getLatestToast() != toastSeen) {
			toastSeen = ShadowToast.getLatestToast();
			System.out.println("Toast: " + Run.toast());
		}
	}
}
