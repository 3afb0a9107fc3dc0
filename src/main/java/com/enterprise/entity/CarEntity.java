package com.enterprise.entity;

import java.util.List;

/**
 * One page of trucks (fleet, search or push lists), read from the reply's list.
 */
public class CarEntity {
    private List<TruckEntity> list;

    public List<TruckEntity> getList() {
        return list;
    }
}
