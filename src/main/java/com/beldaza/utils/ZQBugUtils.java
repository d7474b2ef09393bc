/*
 * Singleton default uncaught-exception handler: it logs the exception with the thread name, then
 * passes it to whatever default handler was set before init. init installs it only once, so it
 * never records itself as its own previous handler and calls itself in a loop.
 */
package com.beldaza.utils;

import android.content.Context;
import android.util.Log;

// 崩溃捕获：记录未捕获的异常，再交给原来的处理器
public class ZQBugUtils implements Thread.UncaughtExceptionHandler {
	private static final String TAG = ZQBugUtils.class.getSimpleName();

	private static ZQBugUtils instance = null;

	private Thread.UncaughtExceptionHandler previousHandler = null;
	private boolean installed = false;

	public static synchronized ZQBugUtils getInstance() {
		if (instance == null) {
			instance = new ZQBugUtils();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		if (installed) {
			return;
		}
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		installed = true;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in thread " + thread.getName(), ex);
		if (previousHandler != null) {
			// With no earlier default handler, the exception is only logged.
			previousHandler.uncaughtException(thread, ex);
		}
	}
}
