package com.enterprise.entity;

import java.io.Serializable;

/**
 * One staff application in the list; passed back between screens, so Serializable.
 */
public class StaffApplyEntity implements Serializable {
    private String staffApplyID;
    private String realName;
    private String mobile;
    private String headPicture;
    private String applyTime;
    private String status;

    public String getStaffApplyID() {
        return staffApplyID;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getStatus() {
        return status;
    }

    // the approval screen hands the application back as a copy, and the list removes it by id
    @Override
    public boolean equals(Object o) {
        return o instanceof StaffApplyEntity && staffApplyID != null && staffApplyID.equals(((StaffApplyEntity) o).staffApplyID);
    }

    @Override
    public int hashCode() {
        return staffApplyID == null ? 0 : staffApplyID.hashCode();
    }
}
