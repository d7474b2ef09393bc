/*
 * Defers an exit request. It stores the SDK, the exit callback and the activity, and run registers
 * the callback and then asks the user component to exit.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.manager.UserComponent;

/**
 * 退出游戏
 *
 */
final class ExitTask implements Runnable {

    private final Activity activity;
    private final GameExitCallBack exitCallBack;

    final SDKZY sdk;

    ExitTask(SDKZY sdk, GameExitCallBack exitCallBack, Activity activity) {
        this.sdk = sdk;
        this.exitCallBack = exitCallBack;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Registering first means the exit result cannot arrive before the callback is set.
        sdk.listenerManager.setExitCallBack(this.exitCallBack);
        UserComponent.getInstance().exit(this.activity);
    }
}
