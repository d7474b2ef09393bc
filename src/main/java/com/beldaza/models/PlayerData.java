/*
 * Mutable role holder: server number and name, role id and name, level, and a string map of
 * extras. MainApplication passes it to the plugin's createRole, enterGame and userUpLevel hooks.
 * toString lists every field.
 */
package com.beldaza.models;

import java.util.HashMap;
import java.util.Map;

// 游戏角色数据
public class PlayerData {
	private String serverNo;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * Defaults to 0 when setLevel is never called.
	 */
	private int level;
	private Map<String, String> ex = new HashMap<String, String>();

	public String getServerNo() {
		return serverNo;
	}

	public void setServerNo(String serverNo) {
		this.serverNo = serverNo;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Read with getRoleIdStr but written with setRoleId; both use the same String field.
	 */
	public String getRoleIdStr() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Map<String, String> getEx() {
		return ex;
	}

	public void setEx(Map<String, String> ex) {
		this.ex = ex;
	}

	@Override
	public String toString() {
		// For example, server s1, role1 at level 12 with no extras prints ...roleId=role1,
		// roleName=..., level=12, ex={}.
		return "PlayerData{serverNo=" + serverNo + ", serverName=" + serverName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", level=" + level + ", ex=" + ex + "}";
	}
}
