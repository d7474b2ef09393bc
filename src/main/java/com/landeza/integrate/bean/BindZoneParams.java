/*
 * Mutable holder for the role level, role id and zone id used when binding a role. Each field
 * starts null, is set and read only through its accessor pair, and is never checked.
 */
package com.landeza.integrate.bean;

/**
 * 绑定角色Bean
 *
 */
public class BindZoneParams {

    /**
     * 角色等级
     */
    private String level;

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 区服id
     */
    private String zoneId;

    /**
     * 获取角色等级
     *
     * @return
     */
    public String getLevel() {
        return this.level;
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
     * 获取区服id
     *
     * @return
     */
    public String getZoneId() {
        return this.zoneId;
    }

    /**
     * 设置 角色等级
     *
     * @param level
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * 设置 角色id
     * @param roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 设置区服id
     *
     * @param zoneId
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // Builds zoneId, roleId and level in that order, joined by semicolons. An unset field
        // prints as "null"; for example, setting only zone 3 and level 10 gives
        // zoneId:3;roleId:null;level:10.
        StringBuffer sb = new StringBuffer();
        sb.append("zoneId:" + this.zoneId)
          .append(";roleId:" + this.roleId)
          .append(";level:" + this.level);
        return sb.toString();
    }
}
