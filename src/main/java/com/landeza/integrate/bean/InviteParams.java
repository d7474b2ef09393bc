/*
 * Carries the settings for inviting friends from the game's home screen. These are the channel to
 * invite through, as an int, plus the invite link and image address as strings.
 */
package com.landeza.integrate.bean;

/**
 * 游戏首页邀请好友参数
 *
 */
public class InviteParams {

    /**
     * 邀请渠道
     */
    private int inviteChannel;
    /**
     * 邀请好友的链接
     */
    private String inviteUrl;
    /**
     * 邀请好友的图片地址
     */
    private String inviteImageUrl;

    /**
     * Returns 0 when setInviteChannel was never called, because the field is a primitive int.
     */
    public int getInviteChannel() {
        return this.inviteChannel;
    }

    public String getInviteImageUrl() {
        return this.inviteImageUrl;
    }

    public String getInviteUrl() {
        return this.inviteUrl;
    }

    public void setInviteChannel(int inviteChannel) {
        this.inviteChannel = inviteChannel;
    }

    public void setInviteImageUrl(String inviteImageUrl) {
        this.inviteImageUrl = inviteImageUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Fields print in the order channel, link, image. An unset link or image shows as "null".
        sb.append("inviteChannel:" + this.inviteChannel)
          .append(";inviteUrl:" + this.inviteUrl)
          .append(";inviteImageUrl:" + this.inviteImageUrl);
        return sb.toString();
    }
}
