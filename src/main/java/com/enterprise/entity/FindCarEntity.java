/*
 * Wraps one Baidu Maps LatLng point, which stays null when the no-argument constructor is used.
 */
package com.enterprise.entity;

import com.baidu.mapapi.model.LatLng;

public class FindCarEntity {
    LatLng ll ;


    public FindCarEntity() {
    }

    public FindCarEntity(LatLng ll) {
        this.ll = ll;
    }

    public LatLng getLl() {
        return ll;
    }

    public void setLl(LatLng ll) {
        this.ll = ll;
    }
}
