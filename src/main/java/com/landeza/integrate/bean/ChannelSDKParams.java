/*
 * Holds the values a channel SDK needs at start-up: an app id, an app key, the server address it
 * calls and a further app id. All four are plain strings that start null and are neither checked
 * nor defaulted.
 */
package com.landeza.integrate.bean;

/**
 * 初始化渠道SDK的参数
 *
 */
public class ChannelSDKParams {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用key
     */
    private String appKey;

    /**
     * 渠道sdk需要联网时，后台服务器地址
     */
    private String channelServerAddr;

    private String facebookAppId;

    /**
     * 获取appId
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 获取appKey
     */
    public String getAppKey() {
        return this.appKey;
    }

    /**
     * 获取渠道sdk需要联网时,服务器地址
     *
     * @return
     */
    public String getChannelServerAddr() {
        return this.channelServerAddr;
    }

    public String getFacebookAppId() {
        return this.facebookAppId;
    }

    /**
     * 设置appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置appKey
     *
     * @param appKey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * 设置渠道sdk需要联网时,服务器地址
     */
    public void setChannelServerAddr(String channelServerAddr) {
        this.channelServerAddr = channelServerAddr;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Prints all four fields, facebookAppId first and appKey last, so the app key appears in
        // full wherever this string is logged. Null fields print as "null".
        sb.append("facebookAppId:" + this.facebookAppId)
          .append(";channelServerAddr:" + this.channelServerAddr)
          .append(";appId:" + this.appId)
          .append(";appKey:" + this.appKey);
        return sb.toString();
    }
}
