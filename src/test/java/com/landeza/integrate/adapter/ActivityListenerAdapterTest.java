package com.landeza.integrate.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.GameExitCallBack;
import testsupport.Run;
import testsupport.ZyRun;

@RunWith(RobolectricTestRunner.class)
public class ActivityListenerAdapterTest extends ZyRun {

	private void touch(ActivityListenerAdapter adapter, String button) {
		adapter.dialog.findViewById(adapter.dialog.getContext().getResources().getIdentifier(button, "id",
				adapter.dialog.getContext().getPackageName())).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void defaultBackDialogConfirmsTheExitOrCloses() {
		start();
		List<String> calls = new ArrayList<>();
		SDKZY.getInstance().exit(game, new GameExitCallBack() {
			public void didExit() { calls.add("didExit"); }
			public void cancelExit() { calls.add("cancelExit"); }
		});
		Run.until(() -> calls.size() == 1); // the channel's exit dialog confirms first
		ActivityListenerAdapter adapter = new ActivityListenerAdapter();
		adapter.onBackPressed();
		assertEquals("退出游戏 确定要退出游戏吗？ 确定 取消 ", Run.text(adapter.dialog));
		touch(adapter, "logout_back_config");
		assertFalse(adapter.dialog.isShowing());
		adapter.onBackPressed();
		assertTrue(adapter.dialog.isShowing());
		touch(adapter, "logout_back_cancel");
		assertFalse(adapter.dialog.isShowing());
		assertEquals(Arrays.asList("didExit", "didExit", "cancelExit"), calls);
	}
}
