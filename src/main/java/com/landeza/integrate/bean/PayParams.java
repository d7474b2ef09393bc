/*
 * Describes one purchase request: product, price, quantity, currency, the game's order id, role
 * and server details, and two free-form extra strings. Every field is set and read independently
 * through its accessor. Nothing here checks the fields documented as required, converts a value or
 * links related ones, so an unset field stays null (or 0 for count) and goes out that way. Being
 * Serializable, the whole object can be passed wherever Java serialization is used.
 */
package com.landeza.integrate.bean;

import java.io.Serializable;

/**
 * 充值参数
 *
 */
public class PayParams implements Serializable {

    /**
     * Fixed at 1 so serialized instances keep matching this class. It must be changed if a field
     * change makes older serialized data incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 渠道产品id
     */
    private String channelProductId;

    /**
     * 充值币种
     */
    private String coinType;

    /**
     * 购买数量
     */
    private int count;

    /**
     * 兑换比例
     */
    private String exchangeRate;

    /**
     * 游戏自己的订单号
     */
    private String orderId;

    /**
     * 扩展信息,商品详情，选填
     */
    private String productDesc;

    /**
     * 商品id
     */
    private String productId;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 扩展信息(包括游戏服务器地址),CP方定义此信息的内容，必填
     */
    private String rExInfo;

    /**
     * 游戏角色余额，选填
     */
    private String roleBalance;

    /**
     * 游戏角色id,必填
     */
    private String roleId;

    /**
     * 游戏角色等级
     */
    private String roleLevel;

    /**
     * 游戏角色名称，必填
     */
    private String roleName;

    /**
     * 游戏角色所在帮派,选填
     */
    private String roleParty;

    /**
     * 游戏角色VIP等级，没有，可为空。
     */
    private String roleVIPLevel;

    /**
     * 游戏服务器id，必填
     */
    private String serverId;

    /**
     * 游戏服务器名字，必填
     */
    private String serverName;

    /**
     * 商品实价
     */
    private String money;

    /**
     * 扩展信息，CP方定义自己的订单信息的内容，必填
     */
    private String oExInfo;

    /**
     * 获取 渠道产品id
     *
     * @return
     */
    public String getChannelProductId() {
        // The channel product id is a separate field from productId; setting one never fills the
        // other.
        return this.channelProductId;
    }

    /**
     * 获取 充值币种
     *
     * @return
     */
    public String getCoinType() {
        return this.coinType;
    }

    /**
     * 获取 购买数量
     *
     * @return
     */
    public int getCount() {
        // count is a primitive int, so an unset count reads as 0, never null.
        return this.count;
    }

    /**
     * 获取 兑换比例
     *
     * @return
     */
    public String getExchangeRate() {
        // The rate is kept as text; nothing here parses it or applies it to money.
        return this.exchangeRate;
    }

    /**
     * 获取 商品实际售价，必填
     *
     * @return
     */
    public String getMoney() {
        // The price is text, not a number, so its format is passed on exactly as set. For example,
        // "6.00" and "6" stay different.
        return this.money;
    }

    /**
     * 获取 游戏自己的订单号
     *
     * @return
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * 获取 商品说明，扩展信息,商品详情，选填
     */
    public String getProductDesc() {
        return this.productDesc;
    }

    /**
     * 获取 商品id
     *
     * @return
     */
    public String getProductId() {
        return this.productId;
    }

    /**
     * 获取 商品名称
     *
     * @return
     */
    public String getProductName() {
        return this.productName;
    }

    /**
     * 获取 游戏角色余额，选填
     *
     * @return
     */
    public String getRoleBalance() {
        return this.roleBalance;
    }

    /**
     * 获取 游戏角色id,必填
     *
     * @return
     */
    public String getRoleId() {
        return this.roleId;
    }

    /**
     * 获取 游戏角色等级
     *
     * @return
     */
    public String getRoleLevel() {
        return this.roleLevel;
    }

    /**
     * 获取 游戏角色名称，必填
     *
     * @return
     */
    public String getRoleName() {
        return this.roleName;
    }

    /**
     * 获取游戏角色所在帮派,选填
     */
    public String getRoleParty() {
        return this.roleParty;
    }

    /**
     * 获取游戏角色VIP等级，没有，可为空。
     *
     * @return
     */
    public String getRoleVIPLevel() {
        return this.roleVIPLevel;
    }

    /**
     * 获取 游戏服务器id，必填
     *
     * @return
     */
    public String getServerId() {
        return this.serverId;
    }

    /**
     * 获取 游戏服务器名字，必填
     *
     * @return
     */
    public String getServerName() {
        return this.serverName;
    }

    /**
     * 获取 扩展信息，CP方定义自己的订单信息的内容，必填
     *
     * @return
     */
    public String getoExInfo() {
        // The accessor keeps the field's lowercase first letter, giving getoExInfo rather than
        // getOExInfo. Callers, and anything that matches accessor names, must use this exact
        // spelling.
        return this.oExInfo;
    }

    /**
     * 获取 扩展信息(包括游戏服务器地址),CP方定义此信息的内容，必填
     */
    public String getrExInfo() {
        // Same naming as getoExInfo: the lowercase r stays after get.
        return this.rExInfo;
    }

    /**
     * 设置 渠道产品id
     *
     * @param channelProductId
     */
    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    /**
     * 设置 充值币种
     *
     * @param coinType 要设置的coinType
     */
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    /**
     * 设置 购买数量
     *
     * @param count 要设置的count
     */
    public void setCount(int count) {
        // There is no range check, so zero or a negative count is stored as given.
        this.count = count;
    }

    /**
     * 设置 兑换比例
     *
     * @param exchangeRate
     */
    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * 设置 商品实际售价
     *
     * @param money
     */
    public void setMoney(String money) {
        // Stored as given. An empty string or null is not rejected, even though the price is
        // documented as required.
        this.money = money;
    }

    /**
     * 设置 游戏自己的订单号
     *
     * @param orderId 要设置的orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 设置 商品详情，扩展信息,商品详情，选填
     */
    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * 设置 商品id
     *
     * @param productId 要设置的productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 设置 商品名称
     *
     * @param productName 要设置的productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 设置 游戏角色余额
     *
     * @param roleBalance 要设置的roleBalance
     */
    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    /**
     * 设置 游戏角色id
     *
     * @param roleId 要设置的roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 设置 游戏角色等级
     *
     * @param roleLevel 要设置的roleLevel
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * 设置 游戏角色名称
     *
     * @param roleName 要设置的roleName
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 设置游戏角色所在帮派,选填
     */
    public void setRoleParty(String roleParty) {
        this.roleParty = roleParty;
    }

    /**
     * 设置游戏角色VIP等级，没有，可为空。
     *
     * @param roleVIPLevel 要设置的roleVIPLevel
     */
    public void setRoleVIPLevel(String roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    /**
     * 设置 游戏服务器id
     *
     * @param serverId 要设置的serverId
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 设置 游戏服务器名字
     *
     * @param serverName 要设置的serverName
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * 设置 扩展信息，CP方定义自己的订单信息的内容，必填
     */
    public void setoExInfo(String oExInfo) {
        // Stored unchanged and, like rExInfo, printed by toString.
        this.oExInfo = oExInfo;
    }

    /**
     * 设置 扩展信息(包括游戏服务器地址),CP方定义，游戏方可以将游戏服的地址传给渠道
     *
     * @param rExInfo 要设置的rExInfo
     */
    public void setrExInfo(String rExInfo) {
        // Whatever text is set here, including a game server address, is carried unchanged and
        // printed by toString.
        this.rExInfo = rExInfo;
    }

    @Override
    public String toString() {
        // StringBuffer is synchronized, although this buffer is local to the call.
        StringBuffer sb = new StringBuffer();
        // Prints 13 of the 19 fields, in this order. exchangeRate, productDesc, roleBalance,
        // roleParty, roleVIPLevel and serverName are left out, so they never appear in this text.
        // Unset strings print as "null" and an unset count as 0, as in
        // orderId:A1;productId:null;productName:null;money:6;count:0.
        sb.append("orderId:" + this.orderId)
          .append(";productId:" + this.productId)
          .append(";productName:" + this.productName)
          .append(";money:" + this.money)
          .append(";count:" + this.count)
          .append(";oExInfo:" + this.oExInfo)
          .append(";serverId:" + this.serverId)
          .append(";roleId:" + this.roleId)
          .append(";roleName:" + this.roleName)
          .append(";roleLevel:" + this.roleLevel)
          .append(";rExInfo:" + this.rExInfo)
          .append(";coinType:" + this.coinType)
          .append(";channelProductId:" + this.channelProductId);
        return sb.toString();
    }
}
