package com.landeza.integrate.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.branefen.zy.GameSdk;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import testsupport.Run;
import testsupport.ZyRun;

@RunWith(RobolectricTestRunner.class)
public class SDKZYTest extends ZyRun {

	/** What the game's callbacks were told, by method name. */
	static class Calls extends ArrayList<String> implements GameShareCallBack, GamePariseCallBack, GameInviteCallBack,
			GameAntiAddictionCallBack, GameSetDataBack, GamePayCallBack {
		public void shareSuccess() { add("shareSuccess"); }
		public void shareFail() { add("shareFail"); }
		public void shareCancel() { add("shareCancel"); }
		public void pariseSuccess() { add("pariseSuccess"); }
		public void pariseFail() { add("pariseFail"); }
		public void pariseCancel() { add("pariseCancel"); }
		public void inviteSuccess() { add("inviteSuccess"); }
		public void inviteFail() { add("inviteFail"); }
		public void inviteCancel() { add("inviteCancel"); }
		public void antiAddictionSuccess() { add("antiAddictionSuccess"); }
		public void antiAddictionFail() { add("antiAddictionFail"); }
		public void setDataSuccess() { add("setDataSuccess"); }
		public void setDataFail() { add("setDataFail"); }
		public void paySuccess() { add("paySuccess"); }
		public void payFail() { add("payFail"); }
		public void payCancel() { add("payCancel"); }
	}

	private final Calls calls = new Calls();

	private void waitFor(int count) {
		Run.until(() -> calls.size() == count);
	}

	@Test
	public void shareLikeInviteAndFloatGoThroughTheChannel() throws Exception {
		open();
		SDKZY sdk = SDKZY.getInstance();
		sdk.share(game, new ShareParams(), calls);
		waitFor(1);
		sdk.parise(game, new PariseParams(), calls);
		waitFor(2);
		sdk.invite(game, new InviteParams(), calls);
		waitFor(3);
		sdk.setData(game, new SubmitExtraDataParams(), calls);
		waitFor(4);
		assertEquals(Arrays.asList("shareSuccess", "pariseSuccess", "inviteSuccess", "setDataSuccess"), calls);
		sdk.setFloatVisible(true);
		assertEquals("setFloatVisible == > true", Run.toast());
		assertEquals("simulate", sdk.getCurrChannel());
	}

	@Test
	public void antiAddictionAndRoleDataFollowTheLogin() throws Exception {
		open();
		SDKZY sdk = SDKZY.getInstance();
		sdk.antiAddiction(game, calls);
		assertNull(sdk.getLoginResult());
		loggedIn();
		sdk.antiAddiction(game, calls);
		assertEquals(Arrays.asList("antiAddictionFail", "antiAddictionSuccess"), calls);
		assertEquals(GameSdk.getSid(), sdk.getLoginResult().getUserId());
		SubmitExtraDataParams role = new SubmitExtraDataParams();
		role.setRoleId("r1");
		role.setRoleName("Hero");
		role.setRoleLevel("5");
		role.setServerId("s1");
		role.setServerName("S1");
		role.setSubmitType(2);
		sdk.submitExtraData(game, role);
		Run.until(() -> backend.roles().size() == 1);
		assertEquals("{userId=100001, roleId=r1, roleName=Hero, roleLevel=5, serverId=s1, serverName=S1, submitType=2}",
				backend.roles().get(0).toString());
	}

	@Test
	public void failAndCancelButtonsOfShareAndRoleData() throws Exception {
		open();
		hold();
		SDKZY sdk = SDKZY.getInstance();
		sdk.share(game, new ShareParams(), calls);
		press("正在分享", FAIL);
		sdk.share(game, new ShareParams(), calls);
		press("正在分享", CANCEL);
		sdk.setData(game, new SubmitExtraDataParams(), calls);
		press("提交额外数据", CANCEL);
		held.forEach(Runnable::run); // the dialogs' tasks end: no success on top
		Run.idle(50);
		assertEquals(Arrays.asList("shareFail", "shareCancel", "setDataFail"), calls);
	}

	/** The version check's answer: the init toast, or "update" for the update dialog. */
	private String versionCheck(String gameVersion, String... backendChanges) throws Exception {
		backend(backendChanges);
		ShadowToast.reset();
		SDKZY.getInstance().checkVersion(game, gameVersion, null);
		Run.until(() -> Run.toast() != null || Run.text(Run.dialog()).contains("版本更新"));
		return Run.toast() != null ? Run.toast() : "update";
	}

	@Test
	public void versionsAreComparedSegmentBySegmentUnderASign() throws Exception {
		open();
		assertEquals("初始化成功！", versionCheck("1.0.0", "latestVersion", "1.0"));
		assertEquals("初始化成功！", versionCheck("1.2", "latestVersion", "1.0.10"));
		// a sign the backend refuses: no update check, the init goes on
		assertEquals("初始化成功！", versionCheck("1.0.9", "latestVersion", "1.0.10", "appKey", "another key"));
		assertEquals("update", versionCheck("1.0.9", "latestVersion", "1.0.10"));
	}

	@Test
	public void orderRefusedForItsSignOrUnreachableFailsThePay() throws Exception {
		open();
		loggedIn();
		backend("appSecret", "another secret");
		pay();
		Run.until(() -> "支付失败！".equals(Run.toast()));
		stopBackend();
		ShadowToast.reset();
		pay();
		Run.until(() -> "支付失败！".equals(Run.toast()));
	}

	@Test
	public void payWayBranches() throws Exception {
		open();
		loggedIn();
		SDKZY sdk = SDKZY.getInstance();
		PayParams unknown = new PayParams();
		unknown.setOrderId("not-ordered");
		// the backend knows no such order: the channel pays
		sdk.pay(game, unknown, calls);
		waitFor(1);
		assertEquals("paySuccess", calls.get(0));
		// confined to channel pay: neither the channel nor the page
		sdk.mHandler.obtainMessage(0, 1, 0, new JSONObject("{\"data\":{\"confineChannelPay\":true,\"isWapPay\":true}}"))
				.sendToTarget();
		Run.idle(100);
		assertFalse(Run.dialog().isShowing());
		assertNull(shadowOf(game).getNextStartedActivity());
		// no network
		ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		sdk.pay(game, unknown, calls);
		Run.idle(10);
		assertEquals("\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8fde\u63a5\u72b6\u6001\u540e\u91cd\u8bd5", Run.toast());
		assertEquals(1, calls.size());
	}
}
