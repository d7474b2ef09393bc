/*
 * Plain configuration record with an app id, an app code and a debug switch, read and written only
 * through its accessors.
 */
package com.landeza.integrate.bean;

/**
 * SDK集成配置信息
 */
public class ConfigBean {

    //application的id
    private String appId;
    private String appCode;
    /**
     * Defaults to false until setDebug is called.
     */
    private boolean debug;

    public String getAppCode() {
        return appCode;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
