/*
 * Holds one entry of a staff list, filled either by the all-fields constructor or by the
 * no-argument constructor followed by setters, with every value stored exactly as given and never
 * checked. The permission, delete and time values stay as text. Equality and hashing depend only
 * on memStaffID, so hashed collections treat two entries with the same memStaffID as one, whatever
 * their other fields hold.
 */
package com.syriren.entity;

import java.io.Serializable;

/**
 * 员工列表实体
 */
public class StaffListEntity implements Serializable {
	/**
	 * Fixed serialization version; if it changes, streams written with the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	static final long serialVersionUID = 43L;

	private long staffID;//'公司员工ID'
	private long memStaffID; // '员工会员ID'
	private int staffNum; // '员工账号'
	private String headPicture; // '员工头像地址'
	private String mobile; // 手机号码
	private String realName; // '真实姓名'
	private String hasNewStaffAudit; // '是否有新员工审核权限
	private String hasStaffManagement; // '是否有员工管理权限'
	private String hasManageCargoSource; // '是否有货源管理权限'
	private String deleteFlag; // '删除标识 1：是 0：否'
	private String updateTime; // 更新时间


	/**
	 * Assigns each argument to the field of the same name, in declaration order, with no null or
	 * range checks.
	 */
	public StaffListEntity(long staffID, long memStaffID, int staffNum, String headPicture, String mobile,
	                       String realName, String hasNewStaffAudit, String hasStaffManagement, String hasManageCargoSource,
	                       String deleteFlag, String updateTime) {
		this.staffID = staffID;
		this.memStaffID = memStaffID;
		this.staffNum = staffNum;
		this.headPicture = headPicture;
		this.mobile = mobile;
		this.realName = realName;
		this.hasNewStaffAudit = hasNewStaffAudit;
		this.hasStaffManagement = hasStaffManagement;
		this.hasManageCargoSource = hasManageCargoSource;
		this.deleteFlag = deleteFlag;
		this.updateTime = updateTime;
	}

	/**
	 * Leaves the ids and staffNum at 0 and every String field null until the setters run.
	 */
	public StaffListEntity() {
	}

	public long getMemStaffID() {
		return memStaffID;
	}

	public void setMemStaffID(long memStaffID) {
		this.memStaffID = memStaffID;
	}

	public int getStaffNum() {
		return staffNum;
	}

	public void setStaffNum(int staffNum) {
		this.staffNum = staffNum;
	}

	public String getHeadPicture() {
		return headPicture;
	}

	public void setHeadPicture(String headPicture) {
		this.headPicture = headPicture;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public long getStaffID() {
		return staffID;
	}

	public void setStaffID(long staffID) {
		this.staffID = staffID;
	}

	/**
	 * Only memStaffID decides equality, and staffID and all text fields are ignored. The getClass
	 * comparison means a subclass instance never equals a plain StaffListEntity. Keep hashCode on
	 * the same field, or hashed lookups break.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StaffListEntity that = (StaffListEntity) o;

		return memStaffID == that.memStaffID;
	}

	/**
	 * Folds the 64-bit id into an int by XOR-ing its upper and lower 32 bits, the same result as
	 * Long.hashCode. For example, memStaffID 4294967297 has upper half 1 and lower half 1, so it
	 * hashes to 0.
	 */
	@Override
	public int hashCode() {
		return (int) (memStaffID ^ (memStaffID >>> 32));
	}
}
