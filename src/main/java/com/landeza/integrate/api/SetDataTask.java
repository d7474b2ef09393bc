/*
 * Carries a role-data submission to the user component as a deferred job. The constructor captures
 * the SDK, callback, activity and params, and run later hands them on in a fixed order.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.manager.UserComponent;

/**
 * 角色数据上报器
 *
 */
final class SetDataTask implements Runnable {

    private final Activity activity;
    private final SubmitExtraDataParams params;
    private final GameSetDataBack dataBack;

    final SDKZY sdk;

    SetDataTask(SDKZY sdk, GameSetDataBack back, Activity activity, SubmitExtraDataParams params) {
        this.sdk = sdk;
        this.dataBack = back;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void run() {
        // The callback is registered before setData starts, so any result that setData reports
        // finds the game's callback already in place.
        sdk.listenerManager.setSetDataBack(this.dataBack);
        UserComponent.getInstance().setData(this.activity, this.params);
    }
}
