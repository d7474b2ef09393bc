package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.BackendServer;
import cn.branefen.zy.GameSdk;
import com.landeza.achive.SimulateSDK;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.integrate.api.SDKZY;

/** Runs of the zy bridge: the backend replacement, the game started as Unity starts it, the simulated login screen. */
public abstract class ZyRun {
	protected BackendServer backend;
	protected ActivityController<GameSdk> controller;
	protected GameSdk game;
	/** The channel's dialog tasks, when a test holds them (hold()): their dialogs stay open. */
	protected final List<Runnable> held = new ArrayList<>();

	@Before
	public void resetStatics() {
		Run.setStatic(GameSdk.class, "isInit", false);
		Run.setStatic(SDKZY.class, "instance", null);
		Run.setStatic(SimulateSDK.class, "instance", null);
	}

	@After
	public void stopBackend() {
		if (backend != null) {
			backend.stop();
			backend = null;
		}
	}

	/** (Re)starts the backend with its settings file, changed by key, value pairs. */
	protected void backend(String... changes) throws Exception {
		stopBackend();
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream("stubs/backend/backend.properties")) {
			settings.load(in);
		}
		for (int i = 0; i < changes.length; i += 2) {
			settings.setProperty(changes[i], changes[i + 1]);
		}
		backend = new BackendServer(settings);
		backend.start();
	}

	/** Starts the game's activity and calls init(activity) as Unity does. */
	protected GameSdk start() {
		controller = Robolectric.buildActivity(GameSdk.class).setup();
		game = controller.get();
		GameSdk.init(game);
		return game;
	}

	/** Backend (with changes) and game started, init done. */
	protected GameSdk open(String... changes) throws Exception {
		backend(changes);
		start();
		Run.until(() -> "初始化成功！".equals(Run.toast()));
		return game;
	}

	/** Opens the login screen through GameSdk.login, fills it in and presses its button. */
	protected SimulateLoginActivity login(String account, String password) {
		GameSdk.login(false, "");
		SimulateLoginActivity screen = Robolectric
				.buildActivity(SimulateLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		view(screen, "account_test").setText(account);
		view(screen, "password_test").setText(password);
		view(screen, "login_test").performClick();
		return screen;
	}

	/** A good login; waits for Unity's Login message. */
	protected void loggedIn() {
		int before = Run.unity().size();
		login("player01", "secret01");
		Run.until(() -> Run.unity().size() > before);
	}

	/** 6.00 for the game's gem60, as Unity calls it. */
	protected static void pay() {
		GameSdk.pay(false, "600", "com.game.gem60", "60钻石", "1", "r1", "Hero", "s1", "S1", "10", "cp-001", "", "", "");
	}

	public static TextView view(Activity activity, String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	/** From now on the channel's dialog tasks wait in held. */
	protected void hold() {
		ShadowPausedAsyncTask.overrideExecutor(held::add);
	}

	/** Presses a button of the channel's open dialog whose text holds the given text. */
	protected static void press(String dialogText, int button) {
		Run.until(() -> Run.dialog() != null && Run.dialog().isShowing() && Run.text(Run.dialog()).contains(dialogText));
		((android.app.AlertDialog) Run.dialog()).getButton(button).performClick();
		Run.idle(10); // the dialog hands the click on through the main looper
	}

	protected static final int FAIL = DialogInterface.BUTTON_POSITIVE;
	protected static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;
}
