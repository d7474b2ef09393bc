package examples;

import android.app.Dialog;
import android.widget.Toast;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Run;

/** Prints, step by step, what a run showed since the last step: the dialogs, what Unity received, the toast. */
final class Shown {
	private int dialogsSeen;
	private int unitySeen;
	private Toast toastSeen;

	void step(String step) {
		System.out.println("== " + step);
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			System.out.println("Dialog: " + Run.text(dialogs.get(dialogsSeen)).replace('\n', ' '));
		}
		List<String> unity = Run.unity();
		for (; unitySeen < unity.size(); unitySeen++) {
			System.out.println("Unity <- " + unity.get(unitySeen).replace("GameManager.OnUCGameSdkCallback ", ""));
		}
		if (ShadowToast.getLatestToast() != toastSeen) {
			toastSeen = ShadowToast.getLatestToast();
			System.out.println("Toast: " + Run.toast());
		}
	}

	/** Prints the lines a stand-in logged under its tag that start with one of the given words. */
	static void log(String tag, String label, String... starts) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			for (String start : starts) {
				if (item.msg.startsWith(start)) {
					System.out.println(label + item.msg);
				}
			}
		}
	}
}
