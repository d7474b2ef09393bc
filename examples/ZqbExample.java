/*
 * Plays the game side of the zqb MainActivity bridge in one test. It prints the Application class,
 * then builds and inits the activity. It then logs in, pays, submits createRole data and logs out,
 * and finally presses back and confirms the exit dialog. After each call, show runs Run.idle(200)
 * and prints what the shared Shown newly saw. Shown.log adds selected lines from the MainActivity
 * and QuickSDK log tags.
 */
package examples;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.elnera.ccydmx.zqb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Run;

/** Plays Unity's part over the zqb bridge (com.beldaza + QuickSDK): mvn -q -Pexamples test -Dtest=ZqbExample */
@RunWith(RobolectricTestRunner.class)
public class ZqbExample {
	private final Shown shown = new Shown();

	@Test
	public void play() {
		// No @Config names an Application here, so this line shows which Application class the run
		// actually got.
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.init(activity);
		show("start");
		// Every string starts with the empty prefix, so this prints every line logged under the
		// MainActivity tag.
		Shown.log("MainActivity", "init message: ", "");

		MainActivity.login(false, "");
		show("login");
		System.out.println("getSid() = " + MainActivity.getSid() + ", getToken() = " + MainActivity.getToken());

		MainActivity.pay(false, "600", "diamond_60", "钻石", "60", "role1", "Hero", "s1", "Server 1", "12",
				"s1_r1_o1_p1_x1_-1_out9", "http://127.0.0.1/notify", "1", "sign");
		show("pay 600 for 60 钻石, customInfo s1_r1_o1_p1_x1_-1_out9");

		MainActivity.submitExtendData("createRole", "{\"type\":\"createRole\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\","
				+ "\"roleId\":\"role1\",\"roleName\":\"Hero\",\"roleLevel\":\"1\"}");
		show("submitExtendData createRole");
		Shown.log("QuickSDK", "QuickSDK got: ", "setGameRoleInfo");
		System.out.println("getPlatformID() = " + MainActivity.getPlatformID());

		MainActivity.logout();
		show("logout");

		// The back key goes straight to onKeyDown. The dialog it opens is taken as the last shown
		// dialog and cast to AlertDialog to click its positive button, and isFinishing then shows
		// whether that confirmation ended the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		show("back key");
		((AlertDialog) Run.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		show("confirm exit");
		System.out.println("activity finishing: " + activity.isFinishing());
	}

	/** Lets the SDK answer, then prints what the step showed. */
	private void show(String step) {
		Run.idle(200);
		shown.step(step);
	}
}
