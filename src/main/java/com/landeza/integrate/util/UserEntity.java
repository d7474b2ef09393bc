/*
 * Holds one account name and password as mutable fields, both null until set.
 */
package com.landeza.integrate.util;

/**
 * 模拟渠道的账号和密码
 */
public class UserEntity {

	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
