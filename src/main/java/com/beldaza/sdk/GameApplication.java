/*
 * Lets a proxy drive this QuickSdkApplication's lifecycle. Each IApplicationListener callback logs
 * its name and then runs the superclass's matching step (attachBaseContext, onConfigurationChanged
 * or onCreate) on this object itself, not on the Application argument. So the proxy must call
 * these in the usual lifecycle order.
 */
package com.beldaza.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.quicksdk.QuickSdkApplication;
import com.beldaza.IApplicationListener;

public class GameApplication extends QuickSdkApplication implements IApplicationListener {

    /**
     * 代理Application的attachBaseContext周期
     */
    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {
        Log.d("GameApplication", "onProxyAttachBaseContext");
        super.attachBaseContext(base);
    }

    /**
     * 代理Application的onConfigurationChanged周期
     */
    @Override
    public void onProxyConfigurationChanged(Application application,Configuration newConfig) {
        Log.d("GameApplication", "onProxyConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyCreate(Application application) {
        Log.d("GameApplication", "onProxyCreate");
        super.onCreate();
    }

}
