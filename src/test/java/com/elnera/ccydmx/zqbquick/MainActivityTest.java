package com.elnera.ccydmx.zqbquick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.notifier.PayNotifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import testsupport.Run;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class MainActivityTest {
	private static final String LOGIN = "GameManager.OnUCGameSdkCallback {\"callbackType\":\"Login\",\"code\":0,\"data\":\"登陆成功咯\"}";
	private static final String LOGOUT = "GameManager.OnUCGameSdkCallback {\"code\":\"0\",\"data\":\"0\",\"callbackType\":\"Logout\"}";
	private ActivityController<MainActivity> controller;

	@Before
	public void start() throws Exception {
		Field signedIn = User.class.getDeclaredField("signedIn");
		signedIn.setAccessible(true);
		signedIn.set(User.getInstance(), null);
		Run.setStatic(MainActivity.class, "isInit", false);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.init(controller.get());
	}

	@After
	public void unpaid() {
		Run.setStatic(Payment.class, "paid", false);
	}

	/** The QuickSDK stand-in's log lines that start with the given words. */
	private static List<String> quick(String start) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			if (item.msg.startsWith(start)) {
				lines.add(item.msg);
			}
		}
		return lines;
	}

	private static void login() {
		MainActivity.login(false, "");
		Run.until(() -> Run.unity().contains(LOGIN));
	}

	private static void pay(String customInfo) {
		MainActivity.pay(false, "600", "p1", "钻石", "60", "r1", "hero", "s1", "server 1", "10", customInfo,
				"http://notify", "1", "sign1");
	}

	/** The extras JSON of the last order QuickSDK received. */
	private static JSONObject extras() throws Exception {
		List<String> orders = quick("pay sdkOrderId=");
		String order = orders.get(orders.size() - 1);
		return new JSONObject(order.substring(order.indexOf("extrasParams=") + 13, order.indexOf("} role ") + 1));
	}

	@Test
	public void startInitsQuickSdk() {
		Run.until(() -> "初始化成功".equals(Run.toast()));
		assertEquals(1, quick("init productCode=YOUR_PRODUCT_CODE").size());
	}

	@Test
	public void loginSendsLoginAndKeepsTheUser() {
		login();
		assertEquals(1, quick("login UserInfo{uid=" + MainActivity.getSid() + ", ").size());
		assertTrue(quick("login ").get(0).contains("token=" + MainActivity.getToken() + ", "));
	}

	@Test
	public void unpaidOrderShowsTheFailureToast() throws Exception {
		login();
		pay("s1_r1_o1_p1_x1_-1_out9");
		Run.until(() -> Run.toast() != null && Run.toast().startsWith("支付失败"));
		assertEquals("支付失败:pay failed,cpOrderID:s1_r1_o1_p1_x1_-1_out9,message:not paid", Run.toast());
		assertTrue(quick("pay sdkOrderId=").get(0).contains("cpOrderID=s1_r1_o1_p1_x1_-1_out9, goodsName=钻石, count=60, amount=600.0, goodsID=p1"));
		JSONObject extras = extras();
		assertEquals("60", extras.getString("GameMoneyAmount"));
		assertEquals(MainActivity.getSid(), extras.getString("UserId"));
		assertEquals(MainActivity.getToken(), extras.getString("LoginSession"));
		assertEquals("sign1", extras.getString("AccessKey"));
	}

	@Test
	public void paidOrderSendsThePayDataWithTheCountAsMoney() throws Exception {
		Run.setStatic(Payment.class, "paid", true);
		pay("s1_r1_o1_p1_x1_-1_out9");
		Run.until(() -> Run.lastUnity() != null);
		assertEquals("GameManager.OnUCGameSdkCallback {\"data\":{\"money\":\"60\",\"msg\":\"s1_r1_o1_p1_x1_-1_out9\","
				+ "\"orderId\":\"s1_r1_o1_p1_x1_-1_out9\",\"payWayId\":0,\"payWayName\":0,\"orderAmount\":0}}",
				Run.lastUnity());
		Field notifier = QuickSDK.class.getDeclaredField("payNotifier");
		notifier.setAccessible(true);
		((PayNotifier) notifier.get(QuickSDK.getInstance())).onSuccess("sdk1", "cp1", "not json");
		assertTrue(Run.lastUnity(), Run.lastUnity().contains("\"orderId\":\"cp1\""));
	}

	@Test
	public void outOrderIdMinusOneIsSentEmpty() throws Exception {
		pay("s1_r1_o1_p1_x1_b7_-1");
		assertEquals("", extras().getString("OutOrderID"));
		pay("s1_r1_o1_p1_x1_-1_out9");
		assertEquals("out9", extras().getString("OutOrderID"));
	}

	@Test
	public void submitExtendDataGivesTheRoleToQuickSdk() {
		MainActivity.submitExtendData("enterServer", "{\"type\":\"enterServer\",\"zoneId\":\"s1\",\"zoneName\":\"server 1\","
				+ "\"roleName\":\"hero\",\"roleId\":\"r1\",\"roleLevel\":\"12\"}");
		assertTrue(quick("setGameRoleInfo").get(0).contains(
				"GameRoleInfo{serverID=s1, serverName=server 1, gameRoleName=hero, gameRoleID=r1, gameUserLevel=12,"));
	}

	@Test
	public void onlyTheThreeRoleTypesReachQuickSdk() {
		for (String type : new String[] {"createRole", "levelUp", "enterServer", "exitServer", ""}) {
			MainActivity.submitExtendData(type, "{\"type\":\"" + type + "\"}");
		}
		MainActivity.submitExtendData("createRole", "not json");
		assertEquals(3, quick("setGameRoleInfo").size());
	}

	@Test
	public void logoutSendsLogout() {
		login();
		MainActivity.logout();
		Run.until(() -> Run.unity().contains(LOGOUT));
		assertEquals("注销成功", Run.toast());
	}

	@Test
	public void switchOfAccountSendsLogout() {
		login();
		MainActivity.login(false, "");
		Run.until(() -> Run.unity().contains(LOGOUT));
		assertEquals(1, quick("switch account to ").size());
	}

	@Test
	public void lifecycleCallsReachSdk() {
		controller.pause().stop().restart().start().resume().newIntent(new android.content.Intent("again"));
		controller.get().onActivityResult(7, 1, null);
		controller.pause().stop().destroy();
		for (String call : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
				"onNewIntent Intent { act=again", "onActivityResult MainActivity requestCode=7 resultCode=1", "onDestroy"}) {
			assertTrue(call, quick(call).size() > 0);
		}
	}
}
