/*
 * Mutable holder for a login result: user id, session id, username and a string map of extras.
 * SdkCommonObject.createLoginData fills it. The JSON it becomes differs by path: loginMessage uses
 * capitalised keys and nests ex as a string, while toJSON here uses lower-case keys and nests ex
 * as an object.
 */
package com.beldaza.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// 登录结果数据
public class LoginData {
	private String userId;
	private String sessionId;
	private String username;
	/**
	 * Starts as an empty map, so getEx returns null only after setEx(null).
	 */
	private Map<String, String> ex = new HashMap<String, String>();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Map<String, String> getEx() {
		return ex;
	}

	public void setEx(Map<String, String> ex) {
		// Keeps the caller's map itself, not a copy, so later changes to that map show up here.
		this.ex = ex;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			// A null field is left out, because putting null into a JSONObject removes the key.
			json.put("userId", userId);
			json.put("sessionId", sessionId);
			json.put("username", username);
			json.put("ex", new JSONObject(ex));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
