/*
 * Carries a company account authentication application: company contact and registration details,
 * ID card data, bank card data, an audit status and several *Pic fields. Each field sits behind a
 * plain getter and setter with no checks or conversion. Dates are held as preformatted strings,
 * and no field is derived from another. Unlike CargoEntity, it neither implements Serializable nor
 * overrides equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.enterprise.entity;

public class CompanyAccountAuthenEntity {
	/**
	 * A primitive long, so an instance that never had this set reports 0 rather than null.
	 */
	private long businessApplyID;
	private String companyPhone;
	private String facadePic;
	private String holdInteriorPic;
	private String interiorPic;
	/**
	 * Kept as free text; this class defines no allowed values and does not check them.
	 */
	private String auditStatus;
	private String businessLicensePic;
	private String bankCardBackPic;
	private String bankCardFrontPic;
	private String bandkCustName;
	/**
	 * Card and ID numbers are strings, which keeps leading zeros and any non-digit characters that
	 * a numeric type would drop or reject.
	 */
	private String bankCardNum;
	private String bankBranchCode;
	private String supportBankCode;
	private String idCardBackPic;
	/**
	 * The begin and end dates are separate strings; nothing here parses them or checks that the
	 * begin date comes before the end date.
	 */
	private String idCardEndDateStr;
	private String idCardBeginDateStr;
	private String idCardFrontPic;
	private String idCardNum;
	private String realName;
	/**
	 * License and company dates follow the same rule: stored as given text, with no parsing or
	 * ordering check.
	 */
	private String businessLicenseExpireDateStr;
	private String businessLicenseRegDateStr;
	private String socialCreditCode;
	private String companyCreateDateStr;
	private String companyEmail;
	private String companyName;

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public String getFacadePic() {
		return facadePic;
	}

	public void setFacadePic(String facadePic) {
		this.facadePic = facadePic;
	}

	public String getInteriorPic() {
		return interiorPic;
	}

	public void setInteriorPic(String interiorPic) {
		this.interiorPic = interiorPic;
	}

	public String getHoldInteriorPic() {
		return holdInteriorPic;
	}

	public void setHoldInteriorPic(String holdInteriorPic) {
		this.holdInteriorPic = holdInteriorPic;
	}

	/**
	 * Returns 0 for an instance whose apply ID was never set.
	 */
	public long getBusinessApplyID() {
		return businessApplyID;
	}

	public void setBusinessApplyID(long businessApplyID) {
		this.businessApplyID = businessApplyID;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	public String getCompanyCreateDateStr() {
		return companyCreateDateStr;
	}

	public void setCompanyCreateDateStr(String companyCreateDateStr) {
		this.companyCreateDateStr = companyCreateDateStr;
	}

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public String getBusinessLicenseRegDateStr() {
		return businessLicenseRegDateStr;
	}

	public void setBusinessLicenseRegDateStr(String businessLicenseRegDateStr) {
		this.businessLicenseRegDateStr = businessLicenseRegDateStr;
	}

	public String getBusinessLicenseExpireDateStr() {
		return businessLicenseExpireDateStr;
	}

	public void setBusinessLicenseExpireDateStr(String businessLicenseExpireDateStr) {
		this.businessLicenseExpireDateStr = businessLicenseExpireDateStr;
	}

	public String getBusinessLicensePic() {
		return businessLicensePic;
	}

	public void setBusinessLicensePic(String businessLicensePic) {
		this.businessLicensePic = businessLicensePic;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCardNum() {
		return idCardNum;
	}

	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}

	public String getIdCardFrontPic() {
		return idCardFrontPic;
	}

	public void setIdCardFrontPic(String idCardFrontPic) {
		this.idCardFrontPic = idCardFrontPic;
	}

	public String getIdCardBackPic() {
		return idCardBackPic;
	}

	public void setIdCardBackPic(String idCardBackPic) {
		this.idCardBackPic = idCardBackPic;
	}

	public String getIdCardBeginDateStr() {
		return idCardBeginDateStr;
	}

	public void setIdCardBeginDateStr(String idCardBeginDateStr) {
		this.idCardBeginDateStr = idCardBeginDateStr;
	}

	public String getIdCardEndDateStr() {
		return idCardEndDateStr;
	}

	public void setIdCardEndDateStr(String idCardEndDateStr) {
		this.idCardEndDateStr = idCardEndDateStr;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getSupportBankCode() {
		return supportBankCode;
	}

	public void setSupportBankCode(String supportBankCode) {
		this.supportBankCode = supportBankCode;
	}

	public String getBankCardNum() {
		return bankCardNum;
	}

	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}

	/**
	 * The accessor names follow the field spelling, so bean-style mappers expose this property as
	 * bandkCustName.
	 */
	public String getBandkCustName() {
		return bandkCustName;
	}

	public void setBandkCustName(String bandkCustName) {
		this.bandkCustName = bandkCustName;
	}

	public String getBankCardFrontPic() {
		return bankCardFrontPic;
	}

	public void setBankCardFrontPic(String bankCardFrontPic) {
		this.bankCardFrontPic = bankCardFrontPic;
	}

	public String getBankCardBackPic() {
		return bankCardBackPic;
	}

	public void setBankCardBackPic(String bankCardBackPic) {
		this.bankCardBackPic = bankCardBackPic;
	}
}
