/*
 * Holds a member's profile summary and status counters as a flat set of fields with plain getters
 * and setters. It implements Serializable, and every field is a String or a primitive, so an
 * instance can pass through Java serialization as a whole. The int counters and feedbackRate start
 * at zero, so an unset count reads the same as a real zero.
 */
package com.enterprise.entity;

import java.io.Serializable;

public class AuthenStateEntity implements Serializable {

    /**
     * Stored as given, spelled avator; its accessors use the same spelling.
     */
    private String avator;
    private String realName;
    private String companyName;
    /**
     * publishCargoCount and orderCount are ints. Nothing here stops negative values or ties one
     * count to another.
     */
    private int publishCargoCount;
    private int orderCount;
    /**
     * A float here, whereas CarDetailEntity.MemberBean keeps feedbackRate as a double. Moving a
     * value from there to here narrows it, and from here to there widens it.
     */
    private float feedbackRate;
    /**
     * The four UnredCount fields are set independently. Nothing here sums them or limits them by
     * orderCount.
     */
    private int payedUnredCount;
    private int loadedUnredCount;
    private int canceledUnredCount;
    private int refundedUnredCount;
    /**
     * certifyStatus and the three separate certify strings are kept apart. Nothing keeps the
     * overall status consistent with the individual ones.
     */
    private String certifyStatus;
    private String enterpriceCertify;
    private String personCertify;
    private String trunkCertify;
    private String type;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getPublishCargoCount() {
        return publishCargoCount;
    }

    public void setPublishCargoCount(int publishCargoCount) {
        this.publishCargoCount = publishCargoCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public float getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(float feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public int getPayedUnredCount() {
        return payedUnredCount;
    }

    public void setPayedUnredCount(int payedUnredCount) {
        this.payedUnredCount = payedUnredCount;
    }

    public int getLoadedUnredCount() {
        return loadedUnredCount;
    }

    public void setLoadedUnredCount(int loadedUnredCount) {
        this.loadedUnredCount = loadedUnredCount;
    }

    public int getCanceledUnredCount() {
        return canceledUnredCount;
    }

    public void setCanceledUnredCount(int canceledUnredCount) {
        this.canceledUnredCount = canceledUnredCount;
    }

    public int getRefundedUnredCount() {
        return refundedUnredCount;
    }

    public void setRefundedUnredCount(int refundedUnredCount) {
        this.refundedUnredCount = refundedUnredCount;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getEnterpriceCertify() {
        return enterpriceCertify;
    }

    public void setEnterpriceCertify(String enterpriceCertify) {
        this.enterpriceCertify = enterpriceCertify;
    }

    public String getPersonCertify() {
        return personCertify;
    }

    public void setPersonCertify(String personCertify) {
        this.personCertify = personCertify;
    }

    public String getTrunkCertify() {
        return trunkCertify;
    }

    public void setTrunkCertify(String trunkCertify) {
        this.trunkCertify = trunkCertify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
