/*
 * Holds one staff application's detail as private strings that have only getters. The values are
 * the applicant's name, mobile, ID card number, head picture, status, apply time, audit time, and
 * the ID card front, back and handheld pictures.
 */
package com.enterprise.entity;

/**
 * Detail of one staff application, with its ID card pictures.
 */
public class StaffApplyDetailEntity {
    private String realName;
    private String mobile;
    private String IDCardNum;
    private String applyTime;
    private String headPicture;
    /**
     * Status is a String, not a number, so any check against it is a text comparison, and it is
     * null when unset.
     */
    private String status;
    private String IDCardFrontPic;
    private String IDCardBackPic;
    private String IDHandheldPic;
    private String auditTime;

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

    public String getStatus() {
        return status;
    }

    public String getIDCardFrontPic() {
        return IDCardFrontPic;
    }

    public String getIDCardBackPic() {
        return IDCardBackPic;
    }

    public String getIDHandheldPic() {
        return IDHandheldPic;
    }

    public String getAuditTime() {
        return auditTime;
    }
}
