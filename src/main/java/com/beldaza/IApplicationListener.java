/*
 * Receives the Application lifecycle that MainApplication forwards. MainApplication creates the
 * implementation by reflection from a meta-data class name, so the class needs an accessible
 * no-argument constructor.
 */
package com.beldaza;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

// Application 代理：MainApplication 把 Application 的生命周期交给它
public interface IApplicationListener {

	void onProxyAttachBaseContext(Application application, Context base);

	void onProxyConfigurationChanged(Application application, Configuration newConfig);

	void onProxyCreate(Application application);
}
