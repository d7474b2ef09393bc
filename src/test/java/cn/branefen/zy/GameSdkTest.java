package cn.branefen.zy;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import testsupport.Run;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	private BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		Properties settings = new Properties();
		settings.load(new java.io.FileInputStream("stubs/backend/backend.properties"));
		backend = new BackendServer(settings);
		backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	@Test
	public void startInitialisesTheSdkAtTheBackend() {
		GameSdk activity = Robolectric.buildActivity(GameSdk.class).setup().get();
		GameSdk.init(activity);
		Run.until(() -> "初始化成功！".equals(Run.toast()));
		assertEquals("初始化成功！", Run.toast());
	}
}
