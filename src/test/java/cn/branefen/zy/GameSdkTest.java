/*
 * Robolectric tests of the zy GameSdk over the SDKZY channel and a local backend, built on ZyRun's
 * helpers and its game activity and controller. They cover init with and without the backend, the
 * update prompt, login checks, normal and wap pay, role data, the back key, logout and account
 * switch, lifecycle forwarding and restart. Outcomes are read from toasts, dialog texts, started
 * activities, "sdk" log lines and the messages Run.unity() records.
 */
package cn.branefen.zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.pay.PayWebActivity;
import testsupport.Run;
import testsupport.ZyRun;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest extends ZyRun {
	private static final String UNITY = "GameManager.OnUCGameSdkCallback ";
	/**
	 * Logout and account switch both send exactly this message.
	 */
	private static final String LOGOUT = UNITY + "{\"code\":\"0\",\"data\":\"LogoutUI\",\"callbackType\":\"Logout\"}";

	@Test
	public void startInitialisesTheSdkAtTheBackend() throws Exception {
		open();
		assertEquals("初始化成功！", Run.toast());
	}

	@Test
	public void startWithoutBackendFailsInit() {
		start();
		// Without a backend, the wait ends on the first toast, which has to be the failure one.
		Run.until(() -> Run.toast() != null);
		assertEquals("初始化失败！", Run.toast());
	}

	@Test
	public void newerVersionAtTheBackendAsksForAnUpdate() throws Exception {
		// The backend names 1.0.1 as newest, so init first shows the update dialog, and accepting
		// it still ends init with the failure toast.
		backend("latestVersion", "1.0.1");
		start();
		Run.until(() -> Run.dialog() != null);
		assertTrue(Run.text(Run.dialog()).contains("发现新版本1.0.1"));
		((AlertDialog) Run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Run.until(() -> Run.toast() != null);
		assertEquals("初始化失败！", Run.toast());
	}

	@Test
	public void loginThroughTheScreenGivesUnityTheBackendsUser() throws Exception {
		open();
		loggedIn();
		assertEquals("100001", GameSdk.getSid());
		assertEquals(UNITY + "{\"callbackType\":\"Login\",\"code\":\"0\",\"data\":{\"mem_id\":\"100001\",\"user_token\":\""
				+ GameSdk.getToken() + "\"}}", Run.lastUnity());
		// A wrong password gives the switch-account failure toast and no new message, leaving only
		// the first Login.
		login("player01", "wrong-password");
		Run.until(() -> "切换账号失败！".equals(Run.toast()));
		assertEquals(1, Run.unity().size());
		GameSdk.login(false, "");
		// Opening login again starts the simulated login screen with the account field already
		// showing player01.
		SimulateLoginActivity again = Robolectric.buildActivity(SimulateLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		assertEquals("player01", view(again, "account_test").getText().toString());
	}

	@Test
	public void loginScreenChecksAccountAndPassword() throws Exception {
		open();
		// Each row is an account, a password and the expected toast; lengths 5 and 51 for the
		// account and 5 and 21 for the password sit just outside the allowed 6-50 and 6-20.
		String[][] refused = { { "", "secret01", "userName为空" }, { "playe", "secret01", "userName的长度为6-50位" },
				{ "p".repeat(51), "secret01", "userName的长度为6-50位" }, { "player01", "", "请您输入密码" },
				{ "player01", "12345", "密码长度为6-20位" }, { "player01", "s".repeat(21), "密码长度为6-20位" } };
		for (String[] input : refused) {
			login(input[0], input[1]);
			assertEquals(input[2], Run.toast());
			// A refused input never shows the 登录中 progress dialog.
			assertFalse(Run.text(Run.dialog()).contains("登录中"));
		}
		// A 6-character account with a 20-character password, then a 50-character account with a
		// 6-character password, are the edges that pass, and each adds one message.
		login("player", "s".repeat(20));
		assertTrue(Run.text(Run.dialog()).contains("登录中"));
		Run.until(() -> Run.unity().size() == 1);
		login("p".repeat(50), "123456");
		Run.until(() -> Run.unity().size() == 2);
	}

	@Test
	public void payAfterLoginGivesUnityThePay() throws Exception {
		open();
		loggedIn();
		pay();
		Run.until(() -> "支付成功！".equals(Run.toast()));
		// On success, money stays the string "600" as passed, while orderId and the pay way fields
		// are 0.
		assertEquals(UNITY + "{\"callbackType\":\"Pay\",\"code\":\"0\",\"data\":{\"money\":\"600\",\"msg\":\"支付成功\","
				+ "\"orderId\":0,\"payWayId\":0,\"payWayName\":0,\"orderAmount\":0}}", Run.lastUnity());
		assertTrue(ShadowLog.getLogsForTag("sdk").stream().anyMatch(l -> l.msg.contains("productId:zy_gem_60;")));
		GameSdk.pay(false, "650", "com.game.gem60", "60钻石", "1", "r1", "Hero", "s1", "S1", "10", "cp-002", "", "", "");
		// The direct pay of 650 is logged as money 6.5, which is the amount divided by 100.
		Run.until(() -> ShadowLog.getLogsForTag("sdk").stream().anyMatch(l -> l.msg.contains("money:6.5;")));
	}

	@Test
	public void wapPayOpensThePayPage() throws Exception {
		// With payWay set to wap, pay starts PayWebActivity, whose page address carries a
		// transaction id beginning with ZY.
		open("payWay", "wap");
		loggedIn();
		pay();
		Run.until(() -> shadowOf(game).peekNextStartedActivity() != null);
		PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class, shadowOf(game).getNextStartedActivity())
				.setup().get();
		// PayWebActivity makes the WebView its content view, so it is the only child of
		// android.R.id.content.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18561/wap/pay?transactionId=ZY"));
	}

	@Test
	public void roleDataOfEachTypeGoesThroughTheChannel() throws Exception {
		open();
		loggedIn();
		for (String type : new String[] { "createRole", "enterServer", "levelUp" }) {
			GameSdk.submitExtendData("role", "{\"type\":\"" + type + "\",\"roleId\":\"r1\",\"roleName\":\"Hero\","
					+ "\"roleLevel\":\"5\",\"zoneId\":\"s1\",\"zoneName\":\"S1\"}");
			// The dialog is held before the wait so the test watches this one close before the
			// next submit.
			Dialog dialog = Run.dialog();
			assertTrue(Run.text(dialog).contains("提交额外数据"));
			Run.until(() -> !dialog.isShowing());
		}
	}

	@Test
	public void backKeyExitsThroughTheChannel() throws Exception {
		open();
		// onKeyDown consumes the back key and shows the 正在退出 dialog, after which the channel
		// toasts that it saw onBackPressed.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(Run.text(Run.dialog()).contains("正在退出"));
		Run.until(() -> "渠道端检测到了onBackPressed执行！".equals(Run.toast()));
	}

	@Test
	public void logoutAndAccountSwitchTellUnity() throws Exception {
		open();
		GameSdk.logout();
		// switchAccount with a null listener still sends LOGOUT, and the simulated login screen is
		// the next activity started.
		SDKZY.getInstance().switchAccount(game, null);
		assertEquals(Arrays.asList(LOGOUT, LOGOUT), Run.unity());
		assertEquals(SimulateLoginActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lifecycleReachesTheChannel() throws Exception {
		open();
		game.startActivityForResult(new Intent(game, PayWebActivity.class), 7);
		// A returned result reaches the channel, which answers with its onActivityResult toast.
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals("渠道端检测到了onActivityResult执行！", Run.toast());
		List<String> calls = new ArrayList<>();
		// The callback set on SDKZY records the lifecycle events the game activity forwards.
		SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter() {
			public void onPause() { calls.add("pause"); }
			public void onStop() { calls.add("stop"); }
			public void onRestart() { calls.add("restart"); }
			public void onStart() { calls.add("start"); }
			public void onResume() { calls.add("resume"); }
			public void onNewIntent(Intent intent) { calls.add("newIntent"); }
			public void onDestroy() { calls.add("destroy"); }
		});
		controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
		// start follows restart although the controller never calls it, because Android runs
		// onStart again after onRestart.
		assertEquals(Arrays.asList("pause", "stop", "restart", "start", "resume", "newIntent", "pause", "stop",
				"destroy"), calls);
	}

	@Test
	public void restartApplicationStartsTheLauncherAgain() {
		start();
		GameSdk.restartApplication();
		// The current activity finishes at once, and the GameSdk launcher activity is started
		// later.
		assertTrue(game.isFinishing());
		Run.until(() -> shadowOf(game).peekNextStartedActivity() != null);
		assertEquals(GameSdk.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failAndCancelButtonsOfTheChannelsDialogReachTheGame() throws Exception {
		// With backend work held back, each progress dialog stays up until press answers it with
		// FAIL or CANCEL.
		hold();
		backend();
		start();
		press("正在初始化", FAIL);
		assertEquals("初始化失败！", Run.toast());
		login("player01", "secret01");
		press("登录中", CANCEL);
		assertEquals("Login Cancel", Run.toast());
		held.forEach(Runnable::run); // the login reaches the backend, but the game was told it was cancelled
		Run.until(() -> ShadowLog.getLogsForTag("sdk").stream().anyMatch(l -> l.msg.startsWith("login:")));
		assertEquals(0, Run.unity().size());
		login("player01", "secret01");
		press("登录中", FAIL);
		// A failed login is reported with the switch-account failure toast.
		assertEquals("切换账号失败！", Run.toast());
		pay();
		press("正在支付", FAIL);
		Run.until(() -> "支付失败！".equals(Run.toast()));
		pay();
		press("正在支付", CANCEL);
		Run.until(() -> "取消支付！".equals(Run.toast()));
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press("正在退出", CANCEL);
		Run.idle(100);
		// Cancelling exit shows no new toast, so the last one is still the pay cancel toast, and
		// the activity stays open.
		assertEquals("取消支付！", Run.toast());
		assertFalse(game.isFinishing());
	}
}
