/*
 * Runs the aggregation SDK bridge against a local BackendServer configured from
 * stubs/backend/backend.properties. The server is started before the activity and stopped in
 * finally, even when a step throws. Login gets no direct answer: the test builds the screen
 * GameSdk started, types the account and password and clicks its login view. Here show takes a
 * condition, waits for it with Run.until, then idles 100 and prints what Shown newly saw.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;

import backend.BackendServer;
import cn.branefen.zy.GameSdk;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Run;
import testsupport.ZyRun;

/** Plays Unity's part over the aggregation SDK bridge (backend replacement started first): mvn -q -Pexamples test -Dtest=ZyExample */
@RunWith(RobolectricTestRunner.class)
public class ZyExample {
	private final Shown shown = new Shown();

	@Test
	public void play() throws Exception {
		Properties settings = new Properties();
		// The stream is closed by try-with-resources; a missing file throws out of play before any
		// server is started.
		try (FileInputStream in = new FileInputStream("stubs/backend/backend.properties")) {
			settings.load(in);
		}
		BackendServer backend = new BackendServer(settings);
		backend.start();
		try {
			GameSdk game = Robolectric.buildActivity(GameSdk.class).setup().get();
			GameSdk.init(game);
			show("start + init(activity)", () -> Run.toast() != null);

			GameSdk.login(false, "");
			SimulateLoginActivity screen = Robolectric
					.buildActivity(SimulateLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
			System.out.println("== login(): the simulated login screen opens; account player01, password secret01, press 登录");
			ZyRun.view(screen, "account_test").setText("player01");
			ZyRun.view(screen, "password_test").setText("secret01");
			ZyRun.view(screen, "login_test").performClick();
			// The login step is done once Unity has received its first message.
			show("login", () -> !Run.unity().isEmpty());
			System.out.println("getSid() = " + GameSdk.getSid() + ", getToken() = " + GameSdk.getToken());

			GameSdk.pay(false, "600", "com.game.gem60", "60钻石", "1", "role1", "Hero", "s1", "Server 1", "10",
					"cp-order-001", "", "", "");
			show("pay 600 for com.game.gem60", () -> "支付成功！".equals(Run.toast()));

			GameSdk.submitExtendData("createRole", "{\"type\":\"createRole\",\"roleId\":\"role1\",\"roleName\":\"Hero\","
					+ "\"roleLevel\":\"1\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\"}");
			// The dialog is taken before show, so the condition waits for this particular dialog
			// to close.
			Dialog roleDialog = Run.dialog();
			show("submitExtendData createRole", () -> !roleDialog.isShowing());

			GameSdk.logout();
			// Logout has nothing to wait for, so the condition is true from the start.
			show("logout", () -> true);

			game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			show("back key", () -> Run.toast().startsWith("渠道端"));
		} finally {
			backend.stop();
		}
	}

	/** Waits for the step to be done, then prints what it showed. */
	private void show(String step, BooleanSupplier done) {
		Run.until(done);
		Run.idle(100);
		shown.step(step);
	}
}
