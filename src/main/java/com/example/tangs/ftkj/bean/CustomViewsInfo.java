/*
 * Banner entry built from an info string and an image URL; the constructor takes info first.
 * getXBannerUrl returns the URL and getXBannerUrl2 returns the info text.
 */
package com.example.tangs.ftkj.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class CustomViewsInfo extends SimpleBannerInfo {
    private String imageUrl;
    private String info;

    public CustomViewsInfo(String info, String imageUrl) {
        this.info=info;
        this.imageUrl=imageUrl;
    }


    @Override
    public String getXBannerUrl() {
        return imageUrl;
    }

    public String getXBannerUrl2() {
        return info;
    }
}
