package com.enterprise.entity;

/**
 * One banner page: the address of its picture.
 */
public class BannerPicEntity {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
