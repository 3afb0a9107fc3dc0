package com.enterprise.entity;

import java.util.List;

/**
 * The trucks near a map point, read from the reply's list.
 */
public class NearbyCarEntity {
    private List<TruckEntity> list;

    public List<TruckEntity> getList() {
        return list;
    }
}
