/*
 * Robolectric tests of MainActivity's static game API and the application, plugin and QuickSDK
 * layers beneath it. Setup clears static state left by earlier tests, then builds and initialises
 * the activity and waits for its onInitComplete log line before any test runs. Teardown clears the
 * paid flag and PluginFactory's singleton. Results are read from log lines under several tags and
 * from the messages Run.unity() records.
 */
package com.elnera.ccydmx.zqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beldaza.MainApplication;
import com.beldaza.PluginFactory;
import com.beldaza.SdkMainApplication;
import com.beldaza.models.PayData;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.notifier.LoginNotifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import testsupport.Run;

/** The zqb bridge: MainActivity over the com.beldaza plugin framework, GameSdkObject and the QuickSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The custom info before its last underscore becomes the cpOrderID s1_r1_o1_p1_x1, and the
	 * last part, out9, comes back as orderId and OutOrderID.
	 */
	private static final String CUSTOM_INFO = "s1_r1_o1_p1_x1_-1_out9";
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		Run.setStatic(MainActivity.class, "isInit", false);
		MainActivity.mem_id = MainActivity.user_token = "";
		// The signed-in user lives in QuickSDK's User singleton, so it is cleared by reflection
		// between tests.
		field(User.class, "signedIn").set(User.getInstance(), null);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		MainActivity.init(activity);
		// The onCreate completion log is the sign that init has ended.
		Run.until(() -> logs("MainActivity").contains("onInitComplete:{\"code\":1,\"msg\":\"onCreate init success\"}"));
	}

	@After
	public void reset() {
		// paid is static and one test sets it true, so it goes back to false.
		Run.setStatic(Payment.class, "paid", false);
		Run.setStatic(PluginFactory.class, "instance", null); // the next Application reads the settings afresh
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		// setAccessible lets the tests read and write private fields of app and library classes.
		f.setAccessible(true);
		return f;
	}

	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** Waits for the next message Unity receives and gives it as JSON. */
	private static JSONObject nextUnity() throws Exception {
		int seen = Run.unity().size();
		Run.until(() -> Run.unity().size() > seen);
		// Messages start with a prefix before the JSON, so parsing begins at the first '{'.
		return new JSONObject(Run.lastUnity().substring(Run.lastUnity().indexOf('{')));
	}

	private static boolean quickLogged(String part) {
		return logs("QuickSDK").stream().anyMatch(l -> l.contains(part));
	}

	private static void pay() {
		MainActivity.pay(false, "600", "p1", "gem", "60", "r1", "role", "s1", "srv", "3", CUSTOM_INFO,
				"http://127.0.0.1/notice", "", "key");
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling 10 ms lets work posted by the key press run, so the exit dialog is up before the
		// test reads it.
		Run.idle(10);
	}

	@Test
	public void applicationStartsThroughItsProxy() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof SdkMainApplication);
		// The proxy sees attach before create, QuickSDK's application onCreate is logged twice,
		// and ZQBugUtils becomes the default uncaught-exception handler.
		assertEquals("[onProxyAttachBaseContext, onProxyCreate]", logs("GameApplication").toString());
		assertEquals(2, logs("QuickSDK").stream().filter(l -> l.equals("QuickSdkApplication onCreate")).count());
		assertEquals("com.beldaza.utils.ZQBugUtils", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
		assertTrue(app.getResources().getIdentifier("back_title", "string", app.getPackageName()) != 0);
		assertTrue(app.getSystemService(Context.ACTIVITY_SERVICE) != null);
		// A configuration change is passed on to the proxy too.
		app.onConfigurationChanged(new Configuration());
		assertTrue(logs("GameApplication").contains("onProxyConfigurationChanged"));
	}

	// The onInit* calls run the same steps for another Application
	@Test
	public void onInitCallsStartAnotherApplication() {
		// Clearing the log first means only the calls made here are counted.
		ShadowLog.reset();
		SdkMainApplication sdkApp = new SdkMainApplication();
		Application other = new Application();
		sdkApp.onInitAttachBaseContext(other, RuntimeEnvironment.getApplication().getBaseContext());
		sdkApp.onInitConfigurationChanged(other, new Configuration());
		sdkApp.onInitCreate(other);
		// Each onInit call reaches the proxy in the order made, including the configuration
		// change.
		assertEquals("[onProxyAttachBaseContext, onProxyConfigurationChanged, onProxyCreate]",
				logs("GameApplication").toString());
		assertTrue(sdkApp.getResources() != null && sdkApp.getSystemService(Context.ACTIVITY_SERVICE) != null);
	}

	@Test
	public void activityStartInitialisesThePlugin() {
		// Besides the onCreate completion awaited in setup, a plain init success completion is
		// logged, with QuickSDK set up on MainActivity using the zqb_demo_app_id product code.
		assertTrue(logs("MainActivity").contains("onInitComplete:{\"code\":1,\"msg\":\"init success\"}"));
		assertTrue(quickLogged("init productCode=zqb_demo_app_id on MainActivity"));
		assertTrue(quickLogged("onCreate MainActivity"));
	}

	@Test
	public void loginSendsTheUserToUnity() throws Exception {
		MainActivity.login(false, "");
		JSONObject msg = nextUnity();
		assertEquals("Login", msg.getString("callbackType"));
		assertEquals("0", msg.getString("code"));
		// The uid and token QuickSDK logs are the same ones MainActivity reports and sends as
		// mem_id and user_token.
		assertTrue(quickLogged("login UserInfo{uid=" + MainActivity.getSid() + ", "));
		assertTrue(quickLogged("token=" + MainActivity.getToken() + ", "));
		assertEquals(MainActivity.getSid(), msg.getJSONObject("data").getString("mem_id"));
		assertEquals(MainActivity.getToken(), msg.getJSONObject("data").getString("user_token"));
	}

	@Test
	public void switchAndLogoutSendLogout() throws Exception {
		MainActivity.login(false, "");
		nextUnity();
		// A second login while signed in acts as a switch and sends Logout, whose data is a JSON
		// string holding the new UserId.
		MainActivity.login(false, "");
		JSONObject msg = nextUnity();
		assertEquals("Logout", msg.getString("callbackType"));
		assertTrue(quickLogged("switch account to UserInfo{uid=" + new JSONObject(msg.getString("data")).getString("UserId")));
		MainActivity.logout();
		msg = nextUnity();
		assertEquals("Logout", msg.getString("callbackType"));
		assertEquals("{\"status\":\"8\"}", msg.getString("data"));
	}

	// The product name and count fall back to the game money's when the order has none
	@Test
	public void payAnswersUnpaidThenPaid() throws Exception {
		MainActivity.login(false, "");
		nextUnity();
		pay();
		JSONObject msg = nextUnity();
		assertEquals("Pay", msg.getString("callbackType"));
		// With paid false, the pay answers -500 and money 60, and amount 6.0 in the logged order
		// is the 600 in hundredths.
		assertEquals("-500", msg.getString("code"));
		assertEquals("60", msg.getJSONObject("data").getString("money"));
		assertEquals("out9", msg.getJSONObject("data").getString("orderId"));
		assertTrue(quickLogged("OrderInfo{cpOrderID=s1_r1_o1_p1_x1, goodsName=钻石, count=60, amount=6.0, goodsID=p1"));
		Run.setStatic(Payment.class, "paid", true);
		pay();
		msg = nextUnity();
		assertEquals("0", msg.getString("code"));
		// The msg holds the result as escaped JSON inside a string, hence the backslashes around
		// OutOrderID.
		assertTrue(msg.getJSONObject("data").getString("msg").contains("OutOrderID\\\":\\\"out9"));
		activity.onPayResult("{}"); // a result without Ext is not paid
		assertEquals("-500", new JSONObject(Run.lastUnity().substring(Run.lastUnity().indexOf('{'))).getString("code"));
	}

	@Test
	public void roleDataReachesQuickSdk() {
		// roleLevel is the type's length, so the logged lines can be told apart; levelUp gives 7.
		for (String type : new String[] { "createRole", "enterServer", "levelUp", "other" }) {
			MainActivity.submitExtendData("", "{\"type\":\"" + type
					+ "\",\"zoneId\":\"7\",\"zoneName\":\"z7\",\"roleId\":\"r9\",\"roleName\":\"n9\",\"roleLevel\":\"" + type.length() + "\"}");
		}
		List<String> roles = new ArrayList<>();
		for (String l : logs("QuickSDK")) {
			if (l.startsWith("setGameRoleInfo")) {
				// Cutting each line before gameRoleID keeps only the create flag and the fields
				// compared.
				roles.add(l.substring(0, l.indexOf(", gameRoleID")));
			}
		}
		// createRole logs isCreate=true, enterServer and levelUp log false, and other logs
		// nothing, so three lines remain.
		assertEquals("[setGameRoleInfo isCreate=true GameRoleInfo{serverID=7, serverName=z7, gameRoleName=n9, "
				+ "setGameRoleInfo isCreate=false GameRoleInfo{serverID=7, serverName=z7, gameRoleName=n9, "
				+ "setGameRoleInfo isCreate=false GameRoleInfo{serverID=7, serverName=z7, gameRoleName=n9]",
				roles.toString());
		// levelUp's line carries its own level 7, with vip, balance, party and creation time
		// empty.
		assertTrue(quickLogged("gameUserLevel=7, vipLevel=, gameBalance=, partyName=, roleCreateTime="));
	}

	@Test
	public void backKeyAsksBeforeExit() throws Exception {
		back();
		// The text joins the title, the message and both button labels.
		assertEquals("退出游戏 确定要退出游戏吗？ 取消 确定 ", Run.text(Run.dialog()));
		((AlertDialog) Run.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Run.idle(100);
		// Cancel closes only the dialog: the activity keeps running and nothing is sent.
		assertFalse(activity.isFinishing());
		assertTrue(Run.unity().isEmpty());
		back();
		((AlertDialog) Run.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming sends ExitSDK, and then the activity finishes.
		assertEquals("ExitSDK", nextUnity().getString("callbackType"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void platformIdAndLifecycleReachThePlugin() {
		assertEquals("277", MainActivity.getPlatformID());
		ShadowLog.reset();
		// Each lifecycle step reaches GameSdkObject in order, with onStart run again after
		// onRestart.
		controller.pause().stop().restart().resume().newIntent(new Intent("again"));
		activity.startActivityForResult(new Intent("pick"), 5);
		// The result matches the pending request by its intent, so QuickSDK sees requestCode 5
		// with resultCode 1.
		org.robolectric.Shadows.shadowOf(activity).receiveResult(new Intent("pick"), 1, null);
		controller.pause().stop().destroy();
		assertEquals("[onPause, onStop, onRestart, onStart, onResume, onNewIntent, onPause, onStop, onDestroy]",
				logs("GameSdkObject").toString());
		assertTrue(quickLogged("onActivityResult MainActivity requestCode=5 resultCode=1"));
		assertTrue(quickLogged("onDestroy MainActivity"));
	}

	// SdkCommonObject's login status: only 4 is a login; a failure (5) is a toast and nothing for Unity
	@Test
	public void failedLoginOnlyToasts() throws Exception {
		// The login notifier QuickSDK holds is read by reflection to report a failure straight
		// away.
		LoginNotifier notifier = (LoginNotifier) field(QuickSDK.class, "loginNotifier").get(QuickSDK.getInstance());
		notifier.onFailed("1", "denied");
		Run.idle(10);
		// Status 5 sits escaped inside a logged JSON string.
		assertTrue(logs("MainActivity").stream().anyMatch(l -> l.contains("\\\"status\\\":\\\"5\\\"")));
		assertEquals("登录失败", Run.toast());
		assertTrue(Run.unity().isEmpty());
		// The sid stays empty, as setup left it.
		assertEquals("", MainActivity.getSid());
	}

	// GameSdkObject.pay: the order's own product name / count win over the game money's, empty ones do not
	@Test
	public void payTakesTheOrdersProductNameAndCount() {
		// One order has its own name and count, and the other has both empty.
		for (String name : new String[] { "礼包", "" }) {
			PayData order = new PayData();
			order.setMyOrderId("o_" + name);
			Map<String, String> ex = new HashMap<>();
			ex.put("GameMoneyName", "钻石");
			ex.put("GameMoneyAmount", "60");
			ex.put("ExProductName", name);
			ex.put("ExProductCount", name.isEmpty() ? "" : "3");
			order.setEx(ex);
			// The order goes straight to the plugin through MainApplication, not through
			// MainActivity.pay.
			MainApplication.getInstance().pay(order);
		}
		Run.idle(10);
		assertTrue(quickLogged("cpOrderID=o_礼包, goodsName=礼包, count=3,"));
		// The empty name and count give way to 钻石 and 60 from the game money fields.
		assertTrue(quickLogged("cpOrderID=o_, goodsName=钻石, count=60,"));
	}

	// The application proxy comes from the meta-data (PlatformId 277 only); none: the app's own resources
	@Test
	public void resourcesComeFromTheProxyOfTheMetaData() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Doubling the font scale gives a context whose Resources differ from the app's own.
		Configuration big = new Configuration(app.getResources().getConfiguration());
		big.fontScale = 2f;
		Context other = app.createConfigurationContext(big);
		MainApplication.getInstance().onAppAttachBaseContext(app, other);
		// With PlatformId 277, the attached context's Resources become the app's.
		assertSame(other.getResources(), app.getResources());
		Properties settings = (Properties) field(PluginFactory.class, "pluginInfo").get(PluginFactory.getInstance());
		settings.setProperty("PlatformId", "278");
		// Changing PlatformId to 278 without attaching again switches back to the base context's
		// Resources, so the id is read each time resources are asked for.
		assertSame(app.getBaseContext().getResources(), app.getResources());
		settings.setProperty("PlatformId", "277");
		// A proxy class name that cannot be created is logged, and the base Resources stay in use
		// even under 277.
		PluginFactory.getInstance().getMetaData(app).putString("ZQ_APPLICATION_PROXY_OTHER_NAME", "com.beldaza.NoProxy");
		MainApplication.getInstance().onAppAttachBaseContext(app, other);
		assertTrue(logs("MainApplication").contains("cannot create application proxy com.beldaza.NoProxy"));
		assertSame(app.getBaseContext().getResources(), app.getResources());
		assertNotSame(other.getResources(), app.getResources());
	}

	// The plugin is the class the settings name; an unknown one is logged and not created
	@Test
	public void pluginComesFromTheSettings() throws Exception {
		// The PluginClass setting made GameSdkObject the plugin.
		assertEquals("GameSdkObject", field(MainApplication.class, "plugin").get(MainApplication.getInstance())
				.getClass().getSimpleName());
		Properties settings = (Properties) field(PluginFactory.class, "pluginInfo").get(PluginFactory.getInstance());
		settings.setProperty("PluginClass", "com.beldaza.sdk.NoPlugin");
		// initSdk reads PluginClass again and logs the class it cannot create.
		MainApplication.getInstance().initSdk(activity, activity);
		assertTrue(logs("MainApplication").contains("cannot create plugin com.beldaza.sdk.NoPlugin"));
	}
}
