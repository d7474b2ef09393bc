/*
 * Collects what the game needs to log in to its own server after the channel login succeeds. The
 * constructors fill the app and channel fields from SDKZY's loaded SDK parameters and a fresh
 * DeviceInfo. The login flow then sets userId, token, the channel account id and extra info, and
 * toJsonString serializes a subset of these for the server. userId, thirdAppId, token and exInfo
 * start as empty strings, so they reach the JSON as "" rather than null if never set.
 */
package com.landeza.integrate.bean;

import android.content.Context;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.helper.DeviceInfo;
import com.landeza.integrate.util.JsonUtil;

/**
 * 登录成功后，返回的服务器信息，便于登陆游戏服务器
 *
 */
public class LoginResult {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 子渠道号
     */
    private String subChannel;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 用户id
     */
    private String userId = "";

    /**
     * 渠道中用户id
     */
    private String thirdAccountId;

    private String thirdAppId = "";

    /**
     * 设备信息
     */
    private DeviceInfo deviceInfo;

    /**
     * 渠道号
     */
    private int advChannel;

    /**
     * 用户Token
     */
    private String token = "";

    /**
     * 扩展信息
     */
    private String exInfo = "";

    /**
     * sdk版本
     */
    private String sdkVersion;

    /**
     * Builds device info without a Context, unlike the other constructor.
     */
    public LoginResult() {

        this.deviceInfo = new DeviceInfo();
        // Requires SDKZY's SDK parameters to be loaded already. If advChannel is missing or not a
        // plain integer, getValue yields null or unusable text and parseInt throws
        // NumberFormatException, so no object is built.
        SDKConfigData data = SDKZY.getInstance().getSDKParams();
        this.advChannel = Integer.parseInt(data.getValue("advChannel"));
        this.channelName = data.getValue("channelName");
        // subChannel starts as the same advChannel text until setSubChannel replaces it. For
        // example, "12" gives advChannel 12 and subChannel "12".
        this.subChannel = data.getValue("advChannel");
        this.appId = data.getValue("appId");
        this.sdkVersion = data.getValue("sdkVersion");
    }

    /**
     * 构建登陆服务器参数
     *
     * @param context 上下文
     */
    public LoginResult(Context context) {

        // Same steps as the no-argument constructor, but DeviceInfo is built from the given
        // Context.
        this.deviceInfo = new DeviceInfo(context);
        SDKConfigData datas = SDKZY.getInstance().getSDKParams();
        this.advChannel = Integer.parseInt(datas.getValue("advChannel"));
        this.channelName = datas.getValue("channelName");
        this.subChannel = datas.getValue("advChannel");
        this.appId = datas.getValue("appId");
        this.sdkVersion = datas.getValue("sdkVersion");
    }

    public int getAdvChannel() {
        return this.advChannel;
    }

    /**
     * 获取应用id
     *
     * @return
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 获取渠道名称
     *
     * @return 返回channelName
     */
    public String getChannelName() {
        return this.channelName;
    }

    /**
     * 获取设备信息
     *
     * @return
     */
    public DeviceInfo getDeviceInfo() {
        // Returns the DeviceInfo built in the constructor itself, so changes made through the
        // returned object are seen by this one.
        return this.deviceInfo;
    }

    /**
     * 获取扩展信息
     *
     * @return 返回exInfo
     */
    public String getExInfo() {
        return this.exInfo;
    }

    /**
     * 获取sdk版本
     *
     * @return
     */
    public String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * 获取子渠道号
     *
     * @return 返回subChannel
     */
    public String getSubChannel() {
        return this.subChannel;
    }

    /**
     * 获取渠道中用户id
     *
     * @return 返回thirdAccountId
     */
    public String getThirdAccoutId() {
        return this.thirdAccountId;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    /**
     * 获取玩家的Token
     *
     * @return token
     */
    public String getToken() {
        return this.token;
    }

    /**
     * 获取用户id
     *
     * @return userId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * 设置应用id
     *
     * @param appId 要设置的appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置扩展信息
     *
     * @param exInfo 要设置的exInfo
     */
    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    /**
     * 设置子渠道号
     *
     * @param subChannel
     */
    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    /**
     * 设置渠道用户id
     *
     * @param thirdAccountId
     */
    public void setThirdAccoutId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }

    /**
     * 设置用户Token
     *
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 设置用户id
     *
     * @param userId 要设置的userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 转化登录信息为JSON字符串
     */
    public String toJsonString() {
        // Writes appId, advChannel as a number, channelName, userId, token, sdkVersion, exInfo, a
        // device object and thirdAppId. subChannel and thirdAccountId are not written. The device
        // object comes from JsonUtil.getDeviceSimpleJson, not from this object's deviceInfo field.
        return JsonUtil.getLoginJson().setValue("appId", this.appId)
                                      .setValue("advChannel", this.advChannel)
                                      .setValue("channelName", this.channelName)
                                      .setValue("userId", this.userId)
                                      .setValue("token", this.token)
                                      .setValue("sdkVersion", this.sdkVersion)
                                      .setValue("exInfo", this.exInfo)
                                      .setValue("deviceInfo", JsonUtil.getDeviceSimpleJson())
                                      .setValue("thirdAppId", this.thirdAppId)
                                      .toString();
    }
}
