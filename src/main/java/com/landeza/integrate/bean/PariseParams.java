/*
 * Carries the one value for the home-screen like feature: the avatar address of the player being
 * liked. It is unchecked and stays null until set.
 */
package com.landeza.integrate.bean;

/**
 * 游戏首页点赞功能参数
 *
 */
public class PariseParams {

    /**
     * 主界面的赞功能中，被赞者的头像地址
     */
    private String mainFaceUrl;

    public String getMainFaceUrl() {
        return this.mainFaceUrl;
    }

    public void setMainFaceUrl(String mainFaceUrl) {
        this.mainFaceUrl = mainFaceUrl;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("mainFaceUrl:" + this.mainFaceUrl);
        return sb.toString();
    }
}
