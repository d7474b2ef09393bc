/*
 * Robolectric tests of GameSdk's init, login, logout and pay, checked against "HuoSDK" log lines
 * and the messages Run.unity() records. Before each test the static isInit and bSDKInitSuccess
 * flags are cleared, and GameSdk.init runs on a freshly built GameSdk activity, so no init state
 * carries over. The helpers wait with Run.until because results arrive later than the calls that
 * cause them.
 */
package cn.branefen.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Run;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	private static final String UNITY = "GameManager.OnUCGameSdkCallback ";

	@Before
	public void start() {
		Run.setStatic(GameSdk.class, "isInit", false);
		GameSdk.bSDKInitSuccess = false;
		GameSdk.init(Robolectric.buildActivity(GameSdk.class).setup().get());
	}

	/** The Huo SDK stand-in's log lines that start with the given words. */
	private static List<String> huo(String start) {
		List<String> lines = new ArrayList<>();
		// Lines come in logging order, so get(0) is the earliest match.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HuoSDK")) {
			if (item.msg.startsWith(start)) {
				lines.add(item.msg);
			}
		}
		return lines;
	}

	private static void initSdk() {
		GameSdk.initSDK(false, 1, 1, 0, 0, "key", true, false);
		// Later calls wait on this flag so they do not run before initialisation has succeeded.
		Run.until(() -> GameSdk.bSDKInitSuccess);
	}

	/** Logs in and answers the member the SDK signed in, as the stand-in logged it. */
	private static String login() {
		// Counting first lets the wait end on a message this login adds, not on one already there.
		int before = Run.unity().size();
		GameSdk.login(false, "zone1");
		Run.until(() -> Run.unity().size() > before);
		return huo("showLogin true: login ").get(0);
	}

	private static void pay(String amount) {
		// Only the amount varies, and the custom info string reappears unchanged as ext in the
		// logged order.
		GameSdk.pay(false, amount, "p1", "钻石", "60", "r1", "token", "s1", "server 1", "10", "s1_r1_o1_p1_x1_-1_out9",
				"http://notify", "name", "md5");
	}

	@Test
	public void initSdkSucceeds() {
		initSdk();
		assertEquals(1, huo("initSuccess").size());
	}

	@Test
	public void loginBeforeInitSucceededOnlyShowsItsToast() throws Exception {
		Thread unity = new Thread(() -> GameSdk.login(false, "zone1")); // Unity's thread has no Looper
		unity.start();
		unity.join();
		// Idling the main looper for 100 ms lets anything the background call posted run before
		// the checks.
		Run.idle(100);
		assertEquals("初始化失败，请重启游戏", Run.toast());
		assertTrue(Run.unity().isEmpty());
		assertTrue(huo("showLogin").isEmpty());
	}

	@Test
	public void loginSendsTheMemberToUnity() {
		initSdk();
		String member = login();
		// The logged member, the getters and the Login message all carry the same id and token,
		// and the nickname equals the id.
		assertEquals("showLogin true: login mem_id=" + GameSdk.getSid() + " user_token=" + GameSdk.getToken(), member);
		assertEquals(GameSdk.getSid(), GameSdk.getNicename());
		assertEquals(UNITY + "{\"callbackType\":\"Login\",\"code\":\"0\",\"data\":{\"mem_id\":\"" + GameSdk.getSid()
				+ "\",\"user_token\":\"" + GameSdk.getToken() + "\"}}", Run.unity().get(0));
	}

	@Test
	public void logoutSendsLogoutAndReopensTheLogin() {
		initSdk();
		login();
		String firstId = GameSdk.getSid();
		GameSdk.logout();
		// There are three messages: the first Login, the Logout, and the Login from the reopened
		// screen, which signs in as another member.
		Run.until(() -> Run.unity().size() == 3);
		assertEquals(UNITY + "{\"code\":\"0\",\"data\":\"logout success\",\"callbackType\":\"Logout\"}", Run.unity().get(1));
		assertTrue(Run.unity().get(2).contains("\"callbackType\":\"Login\""));
		assertNotEquals(firstId, GameSdk.getSid());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndUnpaidTellsUnity() {
		initSdk();
		login();
		pay("600");
		Run.until(() -> huo("paymentError").size() == 1);
		String order = huo("showPay ").get(0);
		// Amount 600 gives product_price=6.0, and the role name and level show as roleName and 0
		// rather than the call's "token" and "10".
		assertTrue(order, order.contains("product_id=p1, product_name=钻石, product_desc=钻石, product_count=60, "
				+ "product_price=6.0, exchange_rate=60, currency_name=金币, ext=s1_r1_o1_p1_x1_-1_out9, "
				+ "roleinfo=RoleInfo{role_id=r1, role_name=roleName, role_level=0, role_vip=0, role_balence=1.0, "
				+ "party_name=, server_id=s1, server_name=server 1,"));
		// The unpaid answer is code -500 with money 6, which is the amount divided by 100.
		Run.until(() -> Run.unity().size() == 2);
		assertEquals(UNITY + "{\"callbackType\":\"Pay\",\"code\":\"-500\",\"data\":{\"money\":6,\"msg\":\"not paid\"}}",
				Run.unity().get(1));
	}

	@Test
	public void priceIsTheAmountInHundredths() {
		initSdk();
		// The price is the amount divided by 100 as a double, so 650 gives 6.5 and 99 gives 0.99;
		// no login is needed for the order to be logged.
		pay("650");
		pay("99");
		assertTrue(huo("showPay ").get(0).contains("product_price=6.5,"));
		assertTrue(huo("showPay ").get(1).contains("product_price=0.99,"));
	}
}
