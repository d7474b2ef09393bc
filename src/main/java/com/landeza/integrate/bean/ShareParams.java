/*
 * Carries a one-tap share request: an int channel, which is 0 until set, and the Bitmap to share,
 * held by reference.
 */
package com.landeza.integrate.bean;

import android.graphics.Bitmap;

/**
 * 一键分享参数
 *
 */
public class ShareParams {

    /**
     * 分享渠道
     */
    private int shareChannel;

    /**
     * 分享的图片
     */
    private Bitmap shareBitmap;

    public Bitmap getShareBitmap() {
        return this.shareBitmap;
    }

    public int getShareChannel() {
        return this.shareChannel;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The bitmap appears as whatever Bitmap.toString returns, not its pixels, or as "null"
        // when unset.
        sb.append("shareChannel:" + this.shareChannel)
          .append(";shareBitmap:" + this.shareBitmap);
        return sb.toString();
    }
}
