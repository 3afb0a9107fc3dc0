/*
 * Stores one remark text with its ID as a serializable bean.
 */
package com.enterprise.entity;

import java.io.Serializable;

public class FrequentRemarkEntity implements Serializable {
    /**
     * Fields have no access modifier, so classes in this package can read or write them without
     * the setters.
     */
    String frequentRemarkID;
    String remark;

    public String getFrequentRemarkID() {
        return frequentRemarkID;
    }

    public void setFrequentRemarkID(String frequentRemarkID) {
        this.frequentRemarkID = frequentRemarkID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
