/*
 * Stand-in for QuickSDK's UserInfo: the signed-in user User answers a login or switch with.
 */
package com.quicksdk.entity;

public class UserInfo {
	private final String uid;
	private final String userName;
	private final String token;
	private final String platformUid;
	private final String platformUsername;
	private final String platformPassword;
	private final String platformStatus;
	private final String channelToken;

	public UserInfo(String uid, String userName, String token, String platformUid, String platformUsername,
			String platformPassword, String platformStatus, String channelToken) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
		this.platformUid = platformUid;
		this.platformUsername = platformUsername;
		this.platformPassword = platformPassword;
		this.platformStatus = platformStatus;
		this.channelToken = channelToken;
	}

	public String getUID() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getPlatformUid() {
		return platformUid;
	}

	public String getPlatformUsername() {
		return platformUsername;
	}

	public String getPlatformPassword() {
		return platformPassword;
	}

	public String getPlatformStatus() {
		return platformStatus;
	}

	public String getChannelToken() {
		return channelToken;
	}

	@Override
	public String toString() {
		return "UserInfo{uid=" + uid + ", userName=" + userName + ", token=" + token + ", platformUid=" + platformUid
				+ ", platformUsername=" + platformUsername + ", platformStatus=" + platformStatus
				+ ", channelToken=" + channelToken + "}";
	}
}
