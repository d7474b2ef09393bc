/*
 * Describes the player's role for a data submission: id, name, level, VIP level, balance, server
 * id and name, guild, extra info and a submit type. SetDataTask hands one of these to the user
 * component unchanged. Nothing here validates or converts the values, so unset strings stay null
 * and an unset submitType is 0. The class has no toString, so printing it gives only the default
 * Object form.
 */
package com.landeza.integrate.bean;

/**
 * 角色信息Bean类
 *
 *
 */
public class SubmitExtraDataParams {

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 角色等级
     */
    private String roleLevel;

    /**
     * 角色余额
     */
    private String roleBalance;

    /**
     * 角色所在服务器id
     */
    private String serverId;

    /**
     * 当前提交数据的类型
     */
    private int submitType;

    /**
     * VIP 等级
     */
    private String roleVIPLevel;

    /**
     * 角色所在服务器名称
     */
    private String serverName;

    /**
     * 角色所在公会（帮派）；
     */
    private String society;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 扩展信息
     */
    private String rExInfo;

    /**
     * 获取角色余额
     *
     * @return
     */
    public String getRoleBalance() {
        // Balance is text; no number is parsed from it here.
        return this.roleBalance;
    }

    /**
     * 获取角色id
     *
     * @return
     */
    public String getRoleId() {
        return this.roleId;
    }

    /**
     * 获取角色等级
     *
     * @return
     */
    public String getRoleLevel() {
        // Level is kept as text, so "10" and "010" stay distinct.
        return this.roleLevel;
    }

    /**
     * 获取角色名称
     *
     * @return
     */
    public String getRoleName() {
        return this.roleName;
    }

    /**
     * 获取VIP等级
     *
     * @return
     */
    public String getRoleVIPLevel() {
        return this.roleVIPLevel;
    }

    /**
     * 获取服务器id
     *
     * @return
     */
    public String getServerId() {
        return this.serverId;
    }

    /**
     * 获取服务器名称
     *
     * @return
     */
    public String getServerName() {
        return this.serverName;
    }

    /**
     * 获取公会（帮派）
     *
     * @return
     */
    public String getSociety() {
        return this.society;
    }

    /**
     * 获取当前数据提交的类型
     *
     * @return
     */
    public int getSubmitType() {
        // A primitive int, so it reads 0 when setSubmitType was never called. This class gives no
        // meaning to any value.
        return this.submitType;
    }

    /**
     * 获取扩展参数
     *
     * @return
     */
    public String getrExInfo() {
        // The accessor keeps the lowercase r after get, matching setrExInfo, so callers must use
        // this exact spelling.
        return this.rExInfo;
    }

    /**
     * 设置角色余额
     *
     * @param roleBalance
     */
    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    /**
     * 设置角色id
     *
     * @param roleId
     */
    public void setRoleId(String roleId) {
        // The role id is stored as given; an empty or null id is not rejected.
        this.roleId = roleId;
    }

    /**
     * 设置角色等级
     *
     * @param roleLevel
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * 设置角色名称
     *
     * @param roleName
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 设置角色VIP等级
     *
     * @param roleVIPLevel
     */
    public void setRoleVIPLevel(String roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    /**
     * 设置服务器id
     *
     * @param serverId
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 设置服务器名称
     *
     * @param serverName
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * 设置公会（帮派）
     *
     * @param society
     */
    public void setSociety(String society) {
        this.society = society;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    /**
     * 设置扩展参数
     *
     * @param rExInfo
     */
    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

}
