package com.enterprise.entity;

import java.util.List;

/**
 * One page of staff applications.
 */
public class StaffApplyListEntity {
    private List<StaffApplyEntity> list;

    public List<StaffApplyEntity> getList() {
        return list;
    }
}
