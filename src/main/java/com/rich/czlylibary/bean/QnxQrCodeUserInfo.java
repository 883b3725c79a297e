/*
 * Holds a user profile as plain data: an outer Result subclass wraps one UserInfoItemBean, which
 * owns a credit record, a level record, a list of external accounts and a list of medal records.
 * Every type here only stores values; no method checks, converts or copies anything, so whatever a
 * caller passes to a setter is what the matching getter returns, null included. All fields are
 * public as well as having accessors, so code may read or write either way with the same effect.
 */
package com.rich.czlylibary.bean;

import java.util.List;

/**
 * Adds one nested profile object to the inherited result fields. The profile is null until
 * setUserInfoItem runs or the field is assigned, so callers must check it before reading through
 * it.
 */
public class QnxQrCodeUserInfo extends Result {
    public UserInfoItemBean userInfoItem;

    /**
     * Returns the stored reference, so changes made through it are visible to every holder of this
     * result.
     */
    public UserInfoItemBean getUserInfoItem() {
        return userInfoItem;
    }

    public void setUserInfoItem(UserInfoItemBean userInfoItem) {
        this.userInfoItem = userInfoItem;
    }


    /**
     * Profile record whose scalar values are all held as String, including ones that look numeric
     * or date-like. Any parsing to numbers or dates is left to the code that reads them, so a bad
     * value fails there rather than here.
     */
    public static class UserInfoItemBean {
        public String address;
        public String bgpic;
        public String bigIcon;
        public String birthday;
        public String miguPoint;
        public String middleIcon;
        public String msisdn;
        public String nickName;
        public String setting;
        public String sex;
        public String signature;
        public String smallIcon;
        /**
         * Single nested credit record. When it is absent, getUserCreditInfo returns null rather
         * than an empty object.
         */
        public UserCreditInfoBean userCreditInfo;
        public String userId;
        /**
         * Single nested level record, with the same null behaviour as userCreditInfo.
         */
        public UserLevelInfoBean userLevelInfo;
        public String userType;
        /**
         * Both lists are stored by reference. The getters return the very list that was set, so
         * adding to or removing from the returned list changes this profile, and an absent list
         * stays null rather than becoming empty.
         */
        public List<ExtAccountBean> extAccountList;
        public List<UserMedalInfoListBean> userMedalInfoList;

        public String getAddress() {
            return address;
        }

        public String getBgpic() {
            return bgpic;
        }

        public String getBigIcon() {
            return bigIcon;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMiguPoint() {
            return miguPoint;
        }

        public String getMiddleIcon() {
            return middleIcon;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSetting() {
            return setting;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getSmallIcon() {
            return smallIcon;
        }

        public UserCreditInfoBean getUserCreditInfo() {
            return userCreditInfo;
        }

        public String getUserId() {
            return userId;
        }

        public UserLevelInfoBean getUserLevelInfo() {
            return userLevelInfo;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * Returns the stored list itself, not a copy. Iterate with a null check, because no
         * default list is ever created.
         */
        public List<ExtAccountBean> getExtAccountList() {
            return extAccountList;
        }

        public List<UserMedalInfoListBean> getUserMedalInfoList() {
            return userMedalInfoList;
        }

        /**
         * Setters store the argument unchanged; unlike the setters in QueryForSDKResult, null and
         * empty strings are kept as given.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBgpic(String bgpic) {
            this.bgpic = bgpic;
        }

        public void setBigIcon(String bigIcon) {
            this.bigIcon = bigIcon;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setMiguPoint(String miguPoint) {
            this.miguPoint = miguPoint;
        }

        public void setMiddleIcon(String middleIcon) {
            this.middleIcon = middleIcon;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSmallIcon(String smallIcon) {
            this.smallIcon = smallIcon;
        }

        public void setUserCreditInfo(UserCreditInfoBean userCreditInfo) {
            this.userCreditInfo = userCreditInfo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLevelInfo(UserLevelInfoBean userLevelInfo) {
            this.userLevelInfo = userLevelInfo;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setExtAccountList(List<ExtAccountBean> extAccountList) {
            this.extAccountList = extAccountList;
        }

        public void setUserMedalInfoList(List<UserMedalInfoListBean> userMedalInfoList) {
            this.userMedalInfoList = userMedalInfoList;
        }

        /**
         * Static nested type, so instances are created without an outer profile object. Each entry
         * pairs an account id with its type string and has no link back to the profile that lists
         * it.
         */
        public static class ExtAccountBean {

            public String extAccountId;
            public String extAccountType;

            public String getExtAccountId() {
                return extAccountId;
            }

            public String getExtAccountType() {
                return extAccountType;
            }

            public void setExtAccountId(String extAccountId) {
                this.extAccountId = extAccountId;
            }

            public void setExtAccountType(String extAccountType) {
                this.extAccountType = extAccountType;
            }
        }

        /**
         * Credit record whose credit and timestamp are both String. Comparing two records by
         * credit as strings orders them lexically, so "9" sorts after "10"; parse the values
         * before any numeric comparison.
         */
        public static class UserCreditInfoBean {
            public String credit;
            public String creditSysDesc;
            public String creditSysID;
            public String creditSysName;
            public String timestamp;

            public String getCredit() {
                return credit;
            }

            public String getCreditSysDesc() {
                return creditSysDesc;
            }

            public String getCreditSysID() {
                return creditSysID;
            }

            public String getCreditSysName() {
                return creditSysName;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setCreditSysDesc(String creditSysDesc) {
                this.creditSysDesc = creditSysDesc;
            }

            public void setCreditSysID(String creditSysID) {
                this.creditSysID = creditSysID;
            }

            public void setCreditSysName(String creditSysName) {
                this.creditSysName = creditSysName;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }

        /**
         * Level record with eight String fields. Because level is a String too, a check such as
         * "level at least 3" needs parsing first, and Integer.parseInt throws
         * NumberFormatException on a null or non-numeric value.
         */
        public static class UserLevelInfoBean {
            public String level;
            public String levelDesc;
            public String levelName;
            public String levelPicUrl;
            public String levelSysDesc;
            public String levelSysID;
            public String levelSysName;
            /**
             * This timestamp is separate from the credit and medal timestamps. The three records
             * each keep their own value, and nothing keeps them in step.
             */
            public String timestamp;

            public String getLevel() {
                return level;
            }

            public String getLevelDesc() {
                return levelDesc;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getLevelPicUrl() {
                return levelPicUrl;
            }

            public String getLevelSysDesc() {
                return levelSysDesc;
            }

            public String getLevelSysID() {
                return levelSysID;
            }

            public String getLevelSysName() {
                return levelSysName;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLevelDesc(String levelDesc) {
                this.levelDesc = levelDesc;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelPicUrl(String levelPicUrl) {
                this.levelPicUrl = levelPicUrl;
            }

            public void setLevelSysDesc(String levelSysDesc) {
                this.levelSysDesc = levelSysDesc;
            }

            public void setLevelSysID(String levelSysID) {
                this.levelSysID = levelSysID;
            }

            public void setLevelSysName(String levelSysName) {
                this.levelSysName = levelSysName;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }

        /**
         * Medal record laid out field for field like UserLevelInfoBean, but with medal-prefixed
         * names. It is one element of userMedalInfoList, so a profile carries zero or more of
         * these, each with its own timestamp.
         */
        public static class UserMedalInfoListBean {
            public String medal;
            public String medalDesc;
            public String medalName;
            public String medalPicUrl;
            public String medalSysDesc;
            public String medalSysID;
            public String medalSysName;
            public String timestamp;

            public String getMedal() {
                return medal;
            }

            public String getMedalDesc() {
                return medalDesc;
            }

            public String getMedalName() {
                return medalName;
            }

            public String getMedalPicUrl() {
                return medalPicUrl;
            }

            public String getMedalSysDesc() {
                return medalSysDesc;
            }

            public String getMedalSysID() {
                return medalSysID;
            }

            public String getMedalSysName() {
                return medalSysName;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

            public void setMedalDesc(String medalDesc) {
                this.medalDesc = medalDesc;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public void setMedalPicUrl(String medalPicUrl) {
                this.medalPicUrl = medalPicUrl;
            }

            public void setMedalSysDesc(String medalSysDesc) {
                this.medalSysDesc = medalSysDesc;
            }

            public void setMedalSysID(String medalSysID) {
                this.medalSysID = medalSysID;
            }

            public void setMedalSysName(String medalSysName) {
                this.medalSysName = medalSysName;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
