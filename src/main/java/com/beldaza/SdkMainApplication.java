/*
 * Acts as the app's Application and passes each lifecycle step (attach, configuration change,
 * create) to the MainApplication singleton before the matching QuickSdkApplication step runs.
 * Resource and system-service lookups go to MainApplication only when the plugin metadata has the
 * ZQ_APPLICATION_PROXY_OTHER_NAME key, and fall back to the superclass when it returns null. The
 * onInit* methods repeat this lifecycle for a separate Application passed in as self.
 * onInitAttachBaseContext must run before onInitCreate, because it stores the context that
 * onInitCreate hands to ZQBugUtils.
 */
package com.beldaza;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.quicksdk.QuickSdkApplication;
import com.beldaza.utils.ZQBugUtils;

public class SdkMainApplication extends QuickSdkApplication {

    /**
     * Set by hasProxyOtherName from PluginFactory, and stays null until that method takes the
     * PlatformId branch.
     */
    private Bundle metaData;
    private Context baseContext = null;

    /**
     * True only when PlatformId is missing or "277" and the metadata has the key; any other
     * PlatformId returns false without loading plugin info. Plugin info is reloaded on every call,
     * and both getResources and getSystemService call this.
     */
    private boolean hasProxyOtherName() {
        boolean has_proxy_other_name = false;
        String platform_id = MainApplication.getInstance().getPropertiesByKey("PlatformId");
        if (platform_id == null || "277".equals(platform_id)) {
            PluginFactory.getInstance().loadPluginInfo(getApplicationContext());
            metaData = PluginFactory.getInstance().getMetaData(getApplicationContext());

            if (metaData.containsKey("ZQ_APPLICATION_PROXY_OTHER_NAME")) {
                has_proxy_other_name = true;
            }
        }

        return has_proxy_other_name;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex is installed before MainApplication is reached, so classes in secondary dex
        // files can load; it reads the application info from base, which this has not attached yet.
        MultiDex.install(base);
        Log.d("SdkMainApplication", "attachBaseContext");
        MainApplication.getInstance().onAppAttachBaseContext(this, base);
        super.attachBaseContext(base);
    }

    @Override
    public Resources getResources() {
        Log.d("SdkMainApplication", "getResources");
        if (hasProxyOtherName()) {
            // A null here means MainApplication supplies no resources, so the superclass ones are
            // used.
            if(MainApplication.getInstance().getAppResources(this) == null){
                return super.getResources();
            }else{
                return MainApplication.getInstance().getAppResources(this);
            }
        } else {
            return super.getResources();
        }
    }

    @Override
    public Object getSystemService(String name) {
        if (hasProxyOtherName()) {
            if (MainApplication.getInstance().getAppSystemService(this, name) == null) {
                return super.getSystemService(name);
            } else {
                return MainApplication.getInstance().getAppSystemService(this, name);
            }
        } else {
            return super.getSystemService(name);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("SdkMainApplication", "onConfigurationChanged");
        MainApplication.getInstance().onAppConfigurationChanged(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Log.d("SdkMainApplication", "onCreate");
        // ZQBugUtils is set up before MainApplication's create logic and the superclass onCreate
        // run.
        ZQBugUtils.getInstance().init(this.getApplicationContext());
        MainApplication.getInstance().onAppCreate(this);
        super.onCreate();
    }

    public void onInitAttachBaseContext(Application self, Context base) {
        // Kept for onInitCreate, which takes no context argument of its own.
        baseContext = base;
        MultiDex.install(base);
        Log.d("SdkMainApplication", "attachBaseContext");
        MainApplication.getInstance().onAppAttachBaseContext(self, base);
        super.attachBaseContext(base);
    }

    public void onInitConfigurationChanged(Application self, Configuration newConfig) {
        Log.d("SdkMainApplication", "onConfigurationChanged");
        MainApplication.getInstance().onAppConfigurationChanged(self, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    public void onInitCreate(Application self) {
        Log.d("SdkMainApplication", "onCreate");
        ZQBugUtils.getInstance().init(baseContext);
        MainApplication.getInstance().onAppCreate(self);
        super.onCreate();
    }

}
