package examples;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.Toast;

import com.elnera.ccydmx.zqb.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Run;

/** Plays Unity's part over the zqb bridge (com.beldaza + QuickSDK): mvn -q -Pexamples test -Dtest=ZqbExample */
@RunWith(RobolectricTestRunner.class)
public class ZqbExample {
	private int unitySeen;
	private Toast toastSeen;
	private Dialog dialogSeen;

	@Test
	public void play() {
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.init(activity);
		show("start");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			System.out.println("init message: " + item.msg);
		}

		MainActivity.login(false, "");
		show("login");
		System.out.println("getSid() = " + MainActivity.getSid() + ", getToken() = " + MainActivity.getToken());

		MainActivity.pay(false, "600", "diamond_60", "钻石", "60", "role1", "Hero", "s1", "Server 1", "12",
				"s1_r1_o1_p1_x1_-1_out9", "http://127.0.0.1/notify", "1", "sign");
		show("pay 600 for 60 钻石, customInfo s1_r1_o1_p1_x1_-1_out9");

		MainActivity.submitExtendData("createRole", "{\"type\":\"createRole\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\","
				+ "\"roleId\":\"role1\",\"roleName\":\"Hero\",\"roleLevel\":\"1\"}");
		show("submitExtendData createRole");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			if (item.msg.startsWith("setGameRoleInfo")) {
				System.out.println("QuickSDK got: " + item.msg);
			}
		}
		System.out.println("getPlatformID() = " + MainActivity.getPlatformID());

		MainActivity.logout();
		show("logout");

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		show("back key");
		((AlertDialog) Run.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		show("confirm exit");
		System.out.println("activity finishing: " + activity.isFinishing());
	}

	/** Lets the SDK answer, then prints what Unity received, the toast and the dialog shown since the last step. */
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
		if (Run.dialog() != dialogSeen) {
			dialogSeen = Run.dialog();
			System.out.println("Dialog: " + Run.text(dialogSeen));
		}
	}
}
