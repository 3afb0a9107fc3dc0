/*
 * Holds one combined snapshot of a member's certification data as plain mutable objects. It has an
 * enterprise record with a nested area record, a person record with its own picture record, a
 * member record, and two more picture records at the top level. Each class only stores values:
 * every setter writes its argument to its field unchanged, and every getter returns that value or
 * reference as it is. No method checks ranges, nulls or whether the records agree with each other.
 * No call order is needed, and reading a field that was never set yields its Java default.
 */
package com.enterprise.entity;

import java.util.List;

/**
 * All five references start as null and stay null until their setters run, so a caller must
 * null-check before reaching into a nested record. Nothing ties the records together. For example,
 * getMember().getCertifyPersonID() can return 5 while getPerson().getCertifyPersonID() returns 7,
 * because neither setter looks at the other object.
 */
public class AllAuthenInfos {

        /**
         * The setter stores the caller's own EnterpriceBean object, not a new one. Changes the
         * caller later makes to that object therefore show through getEnterprice, and two
         * AllAuthenInfos given the same bean share it.
         */
        private EnterpriceBean enterprice;
        private PersonBean person;
        private MemberBean member;
        /**
         * The enterprise pictures live here, beside the enterprise record and not inside it.
         * EnterpriceBean has no field of this type, so the two are linked only by equal
         * certifyEnterpriceID values that callers must keep in step.
         */
        private MemCertifyEnterpricePictureBean memCertifyEnterpricePicture;
        /**
         * Person pictures can appear twice: here as MemCertifyPersonPictureBeanX, and inside
         * PersonBean as PersonBean.MemCertifyPersonPictureBean. The two classes declare the same
         * ten fields but are distinct types. An instance of one cannot be passed to the other's
         * setter, so copying between them has to go field by field.
         */
        private MemCertifyPersonPictureBeanX memCertifyPersonPicture;


        public EnterpriceBean getEnterprice() {
            return enterprice;
        }

        /**
         * Passing null clears the enterprise record, and getEnterprice then returns null rather
         * than an empty bean.
         */
        public void setEnterprice(EnterpriceBean enterprice) {
            this.enterprice = enterprice;
        }

        public PersonBean getPerson() {
            return person;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public MemCertifyEnterpricePictureBean getMemCertifyEnterpricePicture() {
            return memCertifyEnterpricePicture;
        }

        /**
         * The argument type is the top-level picture class, not the one nested in PersonBean. Only
         * enterprise-side pictures belong here, and no type relation links this class to either
         * person picture class.
         */
        public void setMemCertifyEnterpricePicture(MemCertifyEnterpricePictureBean memCertifyEnterpricePicture) {
            this.memCertifyEnterpricePicture = memCertifyEnterpricePicture;
        }

        public MemCertifyPersonPictureBeanX getMemCertifyPersonPicture() {
            return memCertifyPersonPicture;
        }

        /**
         * Setting this leaves PersonBean's own picture reference untouched, so the two person
         * picture paths can hold different objects, or one can be null while the other is set.
         */
        public void setMemCertifyPersonPicture(MemCertifyPersonPictureBeanX memCertifyPersonPicture) {
            this.memCertifyPersonPicture = memCertifyPersonPicture;
        }

        /**
         * Describes one person's certification. It holds identity-card, driver-licence and
         * qualification data, each with its own audit-status string, plus an overall certifyStatus
         * and a failure reason. Status values are free text, so the class cannot tell a valid
         * status from a misspelled one, and nothing keeps the per-document statuses consistent
         * with the overall one.
         */
        public static class PersonBean {

            /**
             * The begin time is typed String but the end time is typed Object, so the two cannot
             * be compared directly. A caller must first learn what the end-time object actually
             * holds, for example with instanceof, before converting either side.
             */
            private String certifyBeginTime;
            private String certifyBy;
            /**
             * Declared as Object, so any value fits, including a String, a number or null. Reading
             * it needs a cast, and a wrong cast fails with ClassCastException in the calling code,
             * not in this class.
             */
            private Object certifyEndTime;
            /**
             * Spelled certifyFailedReason here but certifyFailReason in EnterpriceBean. Code that
             * handles both records must call getCertifyFailedReason on one and
             * getCertifyFailReason on the other.
             */
            private String certifyFailedReason;
            /**
             * A primitive long defaults to 0, so a PersonBean whose ID was never set reads 0 and
             * cannot be told apart from one given a real ID of 0. It can never be null.
             */
            private long certifyPersonID;
            private String certifyStatus;
            /**
             * createTime is typed Object here, like updateTime, while the picture classes type
             * createTime as String. Moving a creation time between these records needs an explicit
             * conversion, and the compiler will reject a direct setCreateTime(getCreateTime())
             * across them.
             */
            private Object createTime;
            private String driverLicenseAuditStatus;
            private Object driverLicenseFirstTime;
            private String iDCardAuditStatus;
            private Object iDCardExpirationDate;
            /**
             * Kept as a String, so leading zeros and any trailing letter survive unchanged. The
             * setter runs no length, format or checksum test.
             */
            private String iDCardNum;
            /**
             * Independent of AllAuthenInfos' memCertifyPersonPicture. Setting one leaves the other
             * as it was, and its own certifyPersonID is a separate copy that this class does not
             * align with certifyPersonID above.
             */
            private MemCertifyPersonPictureBean memCertifyPersonPicture;
            /**
             * Nothing checks that this matches MemberBean.memID or EnterpriceBean.memID, so a
             * mismatch is stored silently. An unset value reads as 0.
             */
            private long memID;
            private String qualificationAuditStatus;
            private String qualificationCode;
            private String realName;
            private String sex;
            private Object updateTime;

            public String getCertifyBeginTime() {
                return certifyBeginTime;
            }

            public void setCertifyBeginTime(String certifyBeginTime) {
                this.certifyBeginTime = certifyBeginTime;
            }

            public String getCertifyBy() {
                return certifyBy;
            }

            public void setCertifyBy(String certifyBy) {
                this.certifyBy = certifyBy;
            }

            public Object getCertifyEndTime() {
                return certifyEndTime;
            }

            public void setCertifyEndTime(Object certifyEndTime) {
                this.certifyEndTime = certifyEndTime;
            }

            public String getCertifyFailedReason() {
                return certifyFailedReason;
            }

            public void setCertifyFailedReason(String certifyFailedReason) {
                this.certifyFailedReason = certifyFailedReason;
            }

            public long getCertifyPersonID() {
                return certifyPersonID;
            }

            public void setCertifyPersonID(long certifyPersonID) {
                this.certifyPersonID = certifyPersonID;
            }

            public String getCertifyStatus() {
                return certifyStatus;
            }

            public void setCertifyStatus(String certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getDriverLicenseAuditStatus() {
                return driverLicenseAuditStatus;
            }

            public void setDriverLicenseAuditStatus(String driverLicenseAuditStatus) {
                this.driverLicenseAuditStatus = driverLicenseAuditStatus;
            }

            public Object getDriverLicenseFirstTime() {
                return driverLicenseFirstTime;
            }

            public void setDriverLicenseFirstTime(Object driverLicenseFirstTime) {
                this.driverLicenseFirstTime = driverLicenseFirstTime;
            }

            /**
             * Under the JavaBeans decapitalization rule, a name whose first two letters are
             * capitals keeps its case. The property read through getIDCardAuditStatus is therefore
             * named IDCardAuditStatus, which differs from the field name iDCardAuditStatus. The
             * same holds for IDCardExpirationDate and IDCardNum. Tools that bind by field name and
             * tools that bind by accessor will use different keys.
             */
            public String getIDCardAuditStatus() {
                return iDCardAuditStatus;
            }

            public void setIDCardAuditStatus(String iDCardAuditStatus) {
                this.iDCardAuditStatus = iDCardAuditStatus;
            }

            public Object getIDCardExpirationDate() {
                return iDCardExpirationDate;
            }

            /**
             * Accepts any object, including null. The getter hands back exactly what was passed,
             * so a Date passed in is the same mutable instance the caller still holds.
             */
            public void setIDCardExpirationDate(Object iDCardExpirationDate) {
                this.iDCardExpirationDate = iDCardExpirationDate;
            }

            public String getIDCardNum() {
                return iDCardNum;
            }

            public void setIDCardNum(String iDCardNum) {
                this.iDCardNum = iDCardNum;
            }

            public MemCertifyPersonPictureBean getMemCertifyPersonPicture() {
                return memCertifyPersonPicture;
            }

            public void setMemCertifyPersonPicture(MemCertifyPersonPictureBean memCertifyPersonPicture) {
                this.memCertifyPersonPicture = memCertifyPersonPicture;
            }

            public long getMemID() {
                return memID;
            }

            public void setMemID(long memID) {
                this.memID = memID;
            }

            public String getQualificationAuditStatus() {
                return qualificationAuditStatus;
            }

            public void setQualificationAuditStatus(String qualificationAuditStatus) {
                this.qualificationAuditStatus = qualificationAuditStatus;
            }

            public String getQualificationCode() {
                return qualificationCode;
            }

            public void setQualificationCode(String qualificationCode) {
                this.qualificationCode = qualificationCode;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Static nested class, so it can be created with new
             * PersonBean.MemCertifyPersonPictureBean() without any PersonBean instance, and it
             * keeps no link back to the person that owns it. Being static, it is also a different
             * type from the top-level MemCertifyPersonPictureBeanX, though the fields match.
             */
            public static class MemCertifyPersonPictureBean {

                private long certifyPersonID;
                /**
                 * Typed String, unlike updateTime two fields below, which is Object. Within this
                 * one class, creation and update times must therefore be read and converted
                 * differently.
                 */
                private String createTime;
                /**
                 * Each picture field holds the String it was given. The class does not load, open
                 * or resolve it, and a field reads null when its setter was never called or was
                 * given null.
                 */
                private String driverLicenseCopyPic;
                private String driverLicensePic;
                private String iDCardBackPic;
                private String iDCardFrontPic;
                private String iDHandheldPic;
                private String pictureFront;
                private String qualificationPic;
                private Object updateTime;

                /**
                 * Returns the primitive copy, which is 0 when unset. A caller that uses 0 to mean
                 * "no picture record" cannot also use 0 as a real ID.
                 */
                public long getCertifyPersonID() {
                    return certifyPersonID;
                }

                public void setCertifyPersonID(long certifyPersonID) {
                    this.certifyPersonID = certifyPersonID;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDriverLicenseCopyPic() {
                    return driverLicenseCopyPic;
                }

                public void setDriverLicenseCopyPic(String driverLicenseCopyPic) {
                    this.driverLicenseCopyPic = driverLicenseCopyPic;
                }

                public String getDriverLicensePic() {
                    return driverLicensePic;
                }

                public void setDriverLicensePic(String driverLicensePic) {
                    this.driverLicensePic = driverLicensePic;
                }

                public String getIDCardBackPic() {
                    return iDCardBackPic;
                }

                public void setIDCardBackPic(String iDCardBackPic) {
                    this.iDCardBackPic = iDCardBackPic;
                }

                public String getIDCardFrontPic() {
                    return iDCardFrontPic;
                }

                public void setIDCardFrontPic(String iDCardFrontPic) {
                    this.iDCardFrontPic = iDCardFrontPic;
                }

                public String getIDHandheldPic() {
                    return iDHandheldPic;
                }

                public void setIDHandheldPic(String iDHandheldPic) {
                    this.iDHandheldPic = iDHandheldPic;
                }

                public String getPictureFront() {
                    return pictureFront;
                }

                public void setPictureFront(String pictureFront) {
                    this.pictureFront = pictureFront;
                }

                public String getQualificationPic() {
                    return qualificationPic;
                }

                public void setQualificationPic(String qualificationPic) {
                    this.qualificationPic = qualificationPic;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * Member account record with balance, score, level, subscription flags, linked
         * certification, truck and enterprise IDs, plus profile text. Every numeric field is a
         * primitive, so a freshly built MemberBean reads 0 for each count and ID until its setter
         * runs. Every reference field reads null.
         */
        public static class MemberBean {

            /**
             * An int, so only whole numbers from -2147483648 to 2147483647 fit, and the setter
             * stores any of them, negatives included. A sum a caller computes before calling it
             * can wrap: 2147483647 + 1 stores as -2147483648. A fractional amount such as 12.50
             * cannot be held without the caller scaling it first.
             */
            private int accountBalance;
            private String areaID;
            /**
             * Stored and returned as given, alongside the profile fields. Any code holding the
             * MemberBean can read it through getAuthToken.
             */
            private String authToken;
            /**
             * The member carries both certification IDs as longs defaulting to 0. This class keeps
             * neither in step with EnterpriceBean.certifyEnterpriceID or
             * PersonBean.certifyPersonID.
             */
            private long certifyEnterpriceID;
            private long certifyPersonID;
            /**
             * This overall status, personCertifyStatus below, and the certifyStatus fields on
             * PersonBean and EnterpriceBean are set separately. They can disagree, and no method
             * here reconciles them.
             */
            private String certifyStatus;
            private Object createTime;
            /**
             * The flags in this class are Strings, not booleans, so there is no built-in true or
             * false. Any text or null can be stored, and a caller testing a flag must compare the
             * exact text it expects.
             */
            private String entFlag;
            private String headPicture;
            private String introduction;
            /**
             * Plain int with no bounds. setLevel(-1) or setScore(-100) is stored as given, and 0
             * is both the default and a possible real value.
             */
            private int level;
            private long memEntID;
            private long memID;
            private String mobile;
            private String nickName;
            private String personCertifyStatus;
            private String realName;
            private int score;
            private String sex;
            private String status;
            /**
             * Cargo and truck subscriptions each have a plain flag and a voice flag. These are
             * four independent strings, so setting a voice flag does not change the matching plain
             * flag, or the other way round.
             */
            private String subscribeCargoSourceFlag;
            private String subscribeCargoSourceVoiceFlag;
            private String subscribeTruckSourceFlag;
            private String subscribeTruckSourceVoiceFlag;
            /**
             * Truck-related IDs default to 0 like every other long here. A member with no truck
             * and one whose IDs were never filled in look the same.
             */
            private long truckCertifyID;
            private long truckID;
            /**
             * Free-text type, stored unchanged. The class does not restrict it or derive any other
             * field from it, and entFlag is set separately.
             */
            private String type;
            private Object updateTime;
            /**
             * Held in the same object as the account data and returned verbatim by getVerifyCode.
             * There is no expiry or single-use logic in this class.
             */
            private String verifyCode;

            public int getAccountBalance() {
                return accountBalance;
            }

            /**
             * Overwrites the balance outright. There is no add or subtract method, so a caller
             * that adjusts the balance must read, compute and write back, and two such updates
             * done at once can lose one.
             */
            public void setAccountBalance(int accountBalance) {
                this.accountBalance = accountBalance;
            }

            public String getAreaID() {
                return areaID;
            }

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            public String getAuthToken() {
                return authToken;
            }

            public void setAuthToken(String authToken) {
                this.authToken = authToken;
            }

            public long getCertifyEnterpriceID() {
                return certifyEnterpriceID;
            }

            public void setCertifyEnterpriceID(long certifyEnterpriceID) {
                this.certifyEnterpriceID = certifyEnterpriceID;
            }

            public long getCertifyPersonID() {
                return certifyPersonID;
            }

            public void setCertifyPersonID(long certifyPersonID) {
                this.certifyPersonID = certifyPersonID;
            }

            public String getCertifyStatus() {
                return certifyStatus;
            }

            public void setCertifyStatus(String certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getEntFlag() {
                return entFlag;
            }

            public void setEntFlag(String entFlag) {
                this.entFlag = entFlag;
            }

            public String getHeadPicture() {
                return headPicture;
            }

            public void setHeadPicture(String headPicture) {
                this.headPicture = headPicture;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public long getMemEntID() {
                return memEntID;
            }

            public void setMemEntID(long memEntID) {
                this.memEntID = memEntID;
            }

            public long getMemID() {
                return memID;
            }

            public void setMemID(long memID) {
                this.memID = memID;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPersonCertifyStatus() {
                return personCertifyStatus;
            }

            public void setPersonCertifyStatus(String personCertifyStatus) {
                this.personCertifyStatus = personCertifyStatus;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSubscribeCargoSourceFlag() {
                return subscribeCargoSourceFlag;
            }

            public void setSubscribeCargoSourceFlag(String subscribeCargoSourceFlag) {
                this.subscribeCargoSourceFlag = subscribeCargoSourceFlag;
            }

            public String getSubscribeCargoSourceVoiceFlag() {
                return subscribeCargoSourceVoiceFlag;
            }

            public void setSubscribeCargoSourceVoiceFlag(String subscribeCargoSourceVoiceFlag) {
                this.subscribeCargoSourceVoiceFlag = subscribeCargoSourceVoiceFlag;
            }

            public String getSubscribeTruckSourceFlag() {
                return subscribeTruckSourceFlag;
            }

            public void setSubscribeTruckSourceFlag(String subscribeTruckSourceFlag) {
                this.subscribeTruckSourceFlag = subscribeTruckSourceFlag;
            }

            public String getSubscribeTruckSourceVoiceFlag() {
                return subscribeTruckSourceVoiceFlag;
            }

            public void setSubscribeTruckSourceVoiceFlag(String subscribeTruckSourceVoiceFlag) {
                this.subscribeTruckSourceVoiceFlag = subscribeTruckSourceVoiceFlag;
            }

            public long getTruckCertifyID() {
                return truckCertifyID;
            }

            public void setTruckCertifyID(long truckCertifyID) {
                this.truckCertifyID = truckCertifyID;
            }

            public long getTruckID() {
                return truckID;
            }

            public void setTruckID(long truckID) {
                this.truckID = truckID;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getVerifyCode() {
                return verifyCode;
            }

            public void setVerifyCode(String verifyCode) {
                this.verifyCode = verifyCode;
            }
        }

        /**
         * Picture record for the enterprise side. It has its own copy of certifyEnterpriceID,
         * which starts at 0 and is not linked to EnterpriceBean.certifyEnterpriceID by this class.
         * Its createTime is a String and its updateTime an Object, the same split as in the person
         * picture classes.
         */
        public static class MemCertifyEnterpricePictureBean {

            private String businessLicensePic;
            private long certifyEnterpriceID;
            private String companyFacadePic;
            private String createTime;
            /**
             * Like the other picture fields, each holds the String it was given. A null return
             * means only that nothing, or null, was set.
             */
            private String taxVoucherPic;
            private String transportationLicensePic;
            private Object updateTime;

            public String getBusinessLicensePic() {
                return businessLicensePic;
            }

            public void setBusinessLicensePic(String businessLicensePic) {
                this.businessLicensePic = businessLicensePic;
            }

            public long getCertifyEnterpriceID() {
                return certifyEnterpriceID;
            }

            public void setCertifyEnterpriceID(long certifyEnterpriceID) {
                this.certifyEnterpriceID = certifyEnterpriceID;
            }

            public String getCompanyFacadePic() {
                return companyFacadePic;
            }

            public void setCompanyFacadePic(String companyFacadePic) {
                this.companyFacadePic = companyFacadePic;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTaxVoucherPic() {
                return taxVoucherPic;
            }

            public void setTaxVoucherPic(String taxVoucherPic) {
                this.taxVoucherPic = taxVoucherPic;
            }

            public String getTransportationLicensePic() {
                return transportationLicensePic;
            }

            public void setTransportationLicensePic(String transportationLicensePic) {
                this.transportationLicensePic = transportationLicensePic;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Top-level person picture class with the same ten fields and accessors as
         * PersonBean.MemCertifyPersonPictureBean. Because the two are unrelated types, a change to
         * one class's fields does not carry over to the other, and both must be edited together to
         * stay alike.
         */
        public static class MemCertifyPersonPictureBeanX {

            /**
             * Separate from both PersonBean.certifyPersonID and the nested picture's
             * certifyPersonID. The three longs can differ, and all of them read 0 when unset.
             */
            private long certifyPersonID;
            private String createTime;
            private String driverLicenseCopyPic;
            private String driverLicensePic;
            private String iDCardBackPic;
            private String iDCardFrontPic;
            private String iDHandheldPic;
            private String pictureFront;
            private String qualificationPic;
            private Object updateTime;

            public long getCertifyPersonID() {
                return certifyPersonID;
            }

            public void setCertifyPersonID(long certifyPersonID) {
                this.certifyPersonID = certifyPersonID;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDriverLicenseCopyPic() {
                return driverLicenseCopyPic;
            }

            public void setDriverLicenseCopyPic(String driverLicenseCopyPic) {
                this.driverLicenseCopyPic = driverLicenseCopyPic;
            }

            public String getDriverLicensePic() {
                return driverLicensePic;
            }

            public void setDriverLicensePic(String driverLicensePic) {
                this.driverLicensePic = driverLicensePic;
            }

            public String getIDCardBackPic() {
                return iDCardBackPic;
            }

            public void setIDCardBackPic(String iDCardBackPic) {
                this.iDCardBackPic = iDCardBackPic;
            }

            public String getIDCardFrontPic() {
                return iDCardFrontPic;
            }

            public void setIDCardFrontPic(String iDCardFrontPic) {
                this.iDCardFrontPic = iDCardFrontPic;
            }

            public String getIDHandheldPic() {
                return iDHandheldPic;
            }

            public void setIDHandheldPic(String iDHandheldPic) {
                this.iDHandheldPic = iDHandheldPic;
            }

            public String getPictureFront() {
                return pictureFront;
            }

            public void setPictureFront(String pictureFront) {
                this.pictureFront = pictureFront;
            }

            public String getQualificationPic() {
                return qualificationPic;
            }

            public void setQualificationPic(String qualificationPic) {
                this.qualificationPic = qualificationPic;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Enterprise certification record with company identity, licence codes and their
         * per-document audit statuses, location, and a nested area record. Like PersonBean, it has
         * an overall certifyStatus that this class does not derive from the individual audit
         * statuses.
         */
        public static class EnterpriceBean {

            /**
             * accessCode and appKey are ordinary String fields. They are stored and returned
             * verbatim, with no checks or transformation.
             */
            private String accessCode;
            private String appKey;
            /**
             * Both areaID here and baseArea below describe the enterprise's area. The setters are
             * independent, so areaID need not equal getBaseArea().getAreaID(), and baseArea can be
             * null while areaID is set.
             */
            private String areaID;
            /**
             * Holds the caller's BaseAreaBean object as is. Changes to that object, including its
             * child list, are visible through getBaseArea afterward.
             */
            private BaseAreaBean baseArea;
            private String businessLicenseAuditStatus;
            private String businessLicenseCode;
            private String certifyBeginTime;
            private String certifyBy;
            /**
             * Declared as Object like PersonBean's end time, so any value fits. It must be cast or
             * checked with instanceof before use, while certifyBeginTime above is already a
             * String.
             */
            private Object certifyEndTime;
            private long certifyEnterpriceID;
            /**
             * Spelled certifyFailReason here, without the "ed" that PersonBean's
             * certifyFailedReason has. Accessor names differ accordingly between the two records.
             */
            private String certifyFailReason;
            private String certifyStatus;
            private String companyFacadeAuditStatus;
            private String companyName;
            private String contacts;
            private Object createTime;
            private String detailAddress;
            private String gpsAddress;
            /**
             * Stored as doubles with no range check. setLat(200.0) and setLng(Double.NaN) are both
             * accepted. An unset coordinate reads 0.0, which is also a valid latitude and
             * longitude, so 0.0 alone does not show whether a position was set.
             */
            private double lat;
            private double lng;
            private long memID;
            /**
             * Plain int with default 0 and no bounds. A negative or very large year count is
             * stored as given.
             */
            private int operationYear;
            private String position;
            /**
             * The licence and credit codes are Strings, so letters and leading zeros are kept
             * exactly. No format or length check runs in the setters.
             */
            private String socialCreditCode;
            private String taxVoucherAuditStatus;
            private String transportationLicenseAuditStatus;
            private String transportationLicenseCode;
            private Object updateTime;

            public String getAccessCode() {
                return accessCode;
            }

            public void setAccessCode(String accessCode) {
                this.accessCode = accessCode;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public String getAreaID() {
                return areaID;
            }

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            public BaseAreaBean getBaseArea() {
                return baseArea;
            }

            public void setBaseArea(BaseAreaBean baseArea) {
                this.baseArea = baseArea;
            }

            public String getBusinessLicenseAuditStatus() {
                return businessLicenseAuditStatus;
            }

            public void setBusinessLicenseAuditStatus(String businessLicenseAuditStatus) {
                this.businessLicenseAuditStatus = businessLicenseAuditStatus;
            }

            public String getBusinessLicenseCode() {
                return businessLicenseCode;
            }

            public void setBusinessLicenseCode(String businessLicenseCode) {
                this.businessLicenseCode = businessLicenseCode;
            }

            public String getCertifyBeginTime() {
                return certifyBeginTime;
            }

            public void setCertifyBeginTime(String certifyBeginTime) {
                this.certifyBeginTime = certifyBeginTime;
            }

            public String getCertifyBy() {
                return certifyBy;
            }

            public void setCertifyBy(String certifyBy) {
                this.certifyBy = certifyBy;
            }

            public Object getCertifyEndTime() {
                return certifyEndTime;
            }

            public void setCertifyEndTime(Object certifyEndTime) {
                this.certifyEndTime = certifyEndTime;
            }

            public long getCertifyEnterpriceID() {
                return certifyEnterpriceID;
            }

            public void setCertifyEnterpriceID(long certifyEnterpriceID) {
                this.certifyEnterpriceID = certifyEnterpriceID;
            }

            public String getCertifyFailReason() {
                return certifyFailReason;
            }

            public void setCertifyFailReason(String certifyFailReason) {
                this.certifyFailReason = certifyFailReason;
            }

            public String getCertifyStatus() {
                return certifyStatus;
            }

            public void setCertifyStatus(String certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public String getCompanyFacadeAuditStatus() {
                return companyFacadeAuditStatus;
            }

            public void setCompanyFacadeAuditStatus(String companyFacadeAuditStatus) {
                this.companyFacadeAuditStatus = companyFacadeAuditStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getGpsAddress() {
                return gpsAddress;
            }

            public void setGpsAddress(String gpsAddress) {
                this.gpsAddress = gpsAddress;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public long getMemID() {
                return memID;
            }

            public void setMemID(long memID) {
                this.memID = memID;
            }

            public int getOperationYear() {
                return operationYear;
            }

            public void setOperationYear(int operationYear) {
                this.operationYear = operationYear;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = socialCreditCode;
            }

            public String getTaxVoucherAuditStatus() {
                return taxVoucherAuditStatus;
            }

            public void setTaxVoucherAuditStatus(String taxVoucherAuditStatus) {
                this.taxVoucherAuditStatus = taxVoucherAuditStatus;
            }

            public String getTransportationLicenseAuditStatus() {
                return transportationLicenseAuditStatus;
            }

            public void setTransportationLicenseAuditStatus(String transportationLicenseAuditStatus) {
                this.transportationLicenseAuditStatus = transportationLicenseAuditStatus;
            }

            public String getTransportationLicenseCode() {
                return transportationLicenseCode;
            }

            public void setTransportationLicenseCode(String transportationLicenseCode) {
                this.transportationLicenseCode = transportationLicenseCode;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Area record nested in the enterprise. It carries areaID and areaPID as strings, a
             * depth and sortNumber as ints, its own lat and lng, and a child list. It refers to
             * other objects only through that list, so any relation expressed by areaPID has to be
             * resolved by a lookup outside this class.
             */
            public static class BaseAreaBean {

                private String areaID;
                private String areaPID;
                private String code;
                /**
                 * createTime and updateTime are both Object here, unlike the picture classes,
                 * where createTime is a String.
                 */
                private Object createTime;
                /**
                 * Defaults to 0. The setter does not compare it with path or with the number of
                 * nested child levels, so the three can disagree.
                 */
                private int depth;
                private String fullName;
                private String fullOriginalName;
                private String hotspotStatus;
                /**
                 * These coordinates are separate from EnterpriceBean's lat and lng. Setting one
                 * pair leaves the other at its own value, 0.0 if never set.
                 */
                private double lat;
                private double lng;
                private String name;
                private String path;
                /**
                 * An int ordering key defaulting to 0. Two areas with equal sortNumber have no
                 * tie-break here, and sorting by it is left to callers.
                 */
                private int sortNumber;
                private Object updateTime;
                /**
                 * The wildcard element type lets code holding this field read elements only as
                 * Object and add nothing except null. A list must be filled through its own typed
                 * reference before setChild is called.
                 */
                private List<?> child;

                public String getAreaID() {
                    return areaID;
                }

                public void setAreaID(String areaID) {
                    this.areaID = areaID;
                }

                public String getAreaPID() {
                    return areaPID;
                }

                public void setAreaPID(String areaPID) {
                    this.areaPID = areaPID;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public int getDepth() {
                    return depth;
                }

                public void setDepth(int depth) {
                    this.depth = depth;
                }

                public String getFullName() {
                    return fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public String getFullOriginalName() {
                    return fullOriginalName;
                }

                public void setFullOriginalName(String fullOriginalName) {
                    this.fullOriginalName = fullOriginalName;
                }

                public String getHotspotStatus() {
                    return hotspotStatus;
                }

                public void setHotspotStatus(String hotspotStatus) {
                    this.hotspotStatus = hotspotStatus;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public int getSortNumber() {
                    return sortNumber;
                }

                public void setSortNumber(int sortNumber) {
                    this.sortNumber = sortNumber;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Returns the same list object that was passed to setChild, or null if it was
                 * never set. Changes made through the returned reference, or through the caller's
                 * original one, are seen by both.
                 */
                public List<?> getChild() {
                    return child;
                }

                /**
                 * Accepts a list of any element type, for example List<String> or
                 * List<BaseAreaBean>. The element type is lost once stored, so a reader must check
                 * each element with instanceof before casting it.
                 */
                public void setChild(List<?> child) {
                    this.child = child;
                }
            }
        }
    }
