/*
 * Runs the same kind of session over the QuickSDK bridge, with @Config making GameApplication the
 * Application: init, login, pay, submitExtendData enterServer and logout. Each call is followed by
 * show, which runs Run.idle(200) and prints what the shared Shown newly saw. QuickSDK log lines
 * that start with setGameRoleInfo are printed after the role step.
 */
package examples;

import com.elnera.ccydmx.zqbquick.GameApplication;
import com.elnera.ccydmx.zqbquick.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Run;

/** Plays Unity's part over the QuickSDK bridge: mvn -q -Pexamples test -Dtest=ZqbQuickExample */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ZqbQuickExample {
	private final Shown shown = new Shown();

	@Test
	public void play() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.init(activity);
		show("start");

		MainActivity.login(false, "");
		show("login");
		// Read right after the login step, so the values show what that login left in the bridge.
		System.out.println("getSid() = " + MainActivity.getSid() + ", getToken() = " + MainActivity.getToken());

		MainActivity.pay(false, "600", "diamond_60", "钻石", "60", "role1", "Hero", "s1", "Server 1", "12",
				"s1_role1_o1_p1_x1_-1_out9", "http://127.0.0.1/notify", "1", "sign");
		show("pay 600 for 60 钻石, customInfo s1_role1_o1_p1_x1_-1_out9");

		MainActivity.submitExtendData("enterServer", "{\"type\":\"enterServer\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\","
				+ "\"roleId\":\"role1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\"}");
		show("submitExtendData enterServer");
		Shown.log("QuickSDK", "QuickSDK got: ", "setGameRoleInfo");

		MainActivity.logout();
		show("logout");
	}

	/** Lets the SDK answer, then prints what the step showed. */
	private void show(String step) {
		Run.idle(200);
		shown.step(step);
	}
}
