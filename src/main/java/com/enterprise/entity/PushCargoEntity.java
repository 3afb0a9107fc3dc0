package com.enterprise.entity;

import java.util.List;

/**
 * One page of cargo sources that can be pushed to a carrier.
 */
public class PushCargoEntity {
    private List<CargoEntity> list;

    public List<CargoEntity> getList() {
        return list;
    }
}
