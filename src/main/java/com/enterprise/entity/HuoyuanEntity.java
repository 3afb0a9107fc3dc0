package com.enterprise.entity;

import java.util.List;

/**
 * One page of the member's own cargo sources.
 */
public class HuoyuanEntity {
    private List<CargoEntity> list;

    public List<CargoEntity> getList() {
        return list;
    }
}
