/*
 * Holds the member's company and the permission flags the member has there, read through getters
 * only. The four has* flags are strings, not booleans, so callers compare their text, such as "Y".
 */
package com.enterprise.entity;

/**
 * The member's company and the staff permissions the member holds in it (flags are "Y"/"N").
 */
public class MyPermissionEntity {
    /**
     * The id of the member's link to the company, kept as a string.
     */
    private String memEntID;
    private String companyName;
    private String realName;
    private String mobile;
    private String areaName;
    private String headPicture;
    /**
     * Kept as a string, like every other field here.
     */
    private String businessApplyID;
    private String hasNewApproval;
    private String hasNewStaffAudit;
    /**
     * A string flag, not a boolean, so it is tested by comparing its text.
     */
    private String hasStaffManagement;
    private String hasManageCargoSource;

    public String getMemEntID() {
        return memEntID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getBusinessApplyID() {
        return businessApplyID;
    }

    public String getHasNewApproval() {
        return hasNewApproval;
    }

    public String getHasNewStaffAudit() {
        return hasNewStaffAudit;
    }

    public String getHasStaffManagement() {
        return hasStaffManagement;
    }

    public String getHasManageCargoSource() {
        return hasManageCargoSource;
    }
}
