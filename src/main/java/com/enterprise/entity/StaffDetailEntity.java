/*
 * Carries one staff member's profile (id, name, mobile, ID card number, head picture, apply time)
 * and audit record (auditor name and time) as read-only strings, together with three permission
 * flags. Only the flags have setters, so they are the one part of an instance that other code can
 * change in place.
 */
package com.enterprise.entity;

/**
 * Detail of one staff member and the permission flags ("Y"/"N") granted to them.
 */
public class StaffDetailEntity {
    private String memStaffID;
    private String realName;
    private String mobile;
    private String IDCardNum;
    private String applyTime;
    private String headPicture;
    private String auditName;
    private String auditTime;
    /**
     * Each flag is a plain String rather than a boolean, so a check must compare text, and an
     * unset flag is null rather than either value.
     */
    private String hasNewStaffAudit;
    private String hasStaffManagement;
    private String hasManageCargoSource;

    public String getMemStaffID() {
        return memStaffID;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getHasNewStaffAudit() {
        return hasNewStaffAudit;
    }

    public void setHasNewStaffAudit(String hasNewStaffAudit) {
        this.hasNewStaffAudit = hasNewStaffAudit;
    }

    public String getHasStaffManagement() {
        return hasStaffManagement;
    }

    public void setHasStaffManagement(String hasStaffManagement) {
        this.hasStaffManagement = hasStaffManagement;
    }

    public String getHasManageCargoSource() {
        return hasManageCargoSource;
    }

    public void setHasManageCargoSource(String hasManageCargoSource) {
        this.hasManageCargoSource = hasManageCargoSource;
    }
}
