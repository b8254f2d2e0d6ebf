/*
 * Models the login response, the user profile nested in it and a block of app feature switches.
 * UserModel is read through getters, and most of its profile fields also have setters, so a kept
 * copy can be edited in place. hasAttention and configInfo are public fields open to direct
 * writes. Both nested types are Serializable so that a UserModel and its ConfigInfo travel
 * together. ConfigInfo must stay Serializable, or serializing a UserModel whose configInfo is set
 * throws NotSerializableException.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.io.Serializable;

/**
 * Login response, and (through UserModel) the user profile that the app keeps and passes around.
 */
public class UserInfoModel extends BaseResultBean {
    /**
     * Has no default, so getResult returns null until the field is set.
     */
    private UserModel result;

    public UserModel getResult() {
        return result;
    }

    /**
     * A user's profile. The login response fills token and userId; the detail response fills the
     * rest. Serializable because it travels in fragment arguments.
     */
    public static class UserModel implements Serializable {
        /**
         * id and userId are separate ints with getters only; nothing here ties one to the other.
         */
        private int id;
        private int userId;
        /**
         * token has no setter, so it changes only through reflection or a new object.
         */
        private String token;
        private String nickName;
        private String headImg;
        private String mobile;
        private String email;
        private String intro;
        /**
         * Each region value pairs with its Name field, and each of the four has its own setter;
         * nothing here keeps a value and its name in step.
         */
        private String regionProvince;
        private String regionProvinceName;
        private String regionCity;
        private String regionCityName;
        /**
         * The four tag fields are single strings, not lists; any separator format is left to
         * callers.
         */
        private String industryTags;
        private String professionTags;
        private String specialtyTags;
        private String hobbyTags;
        /**
         * Has a setter, but nothing here keeps this count in step with hasAttention.
         */
        private int fansAccount;
        // Whether the current user follows this user; read and toggled directly by the profile screen.
        public boolean hasAttention;
        /**
         * Public and mutable, and null unless set, so code that reads the switches through
         * getConfigInfo checks for null first.
         */
        public ConfigInfo configInfo;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getRegionProvince() {
            return regionProvince;
        }

        public void setRegionProvince(String regionProvince) {
            this.regionProvince = regionProvince;
        }

        public String getRegionProvinceName() {
            return regionProvinceName;
        }

        public void setRegionProvinceName(String regionProvinceName) {
            this.regionProvinceName = regionProvinceName;
        }

        public String getRegionCity() {
            return regionCity;
        }

        public void setRegionCity(String regionCity) {
            this.regionCity = regionCity;
        }

        public String getRegionCityName() {
            return regionCityName;
        }

        public void setRegionCityName(String regionCityName) {
            this.regionCityName = regionCityName;
        }

        public String getIndustryTags() {
            return industryTags;
        }

        public void setIndustryTags(String industryTags) {
            this.industryTags = industryTags;
        }

        public String getProfessionTags() {
            return professionTags;
        }

        public void setProfessionTags(String professionTags) {
            this.professionTags = professionTags;
        }

        public String getSpecialtyTags() {
            return specialtyTags;
        }

        public void setSpecialtyTags(String specialtyTags) {
            this.specialtyTags = specialtyTags;
        }

        public String getHobbyTags() {
            return hobbyTags;
        }

        public void setHobbyTags(String hobbyTags) {
            this.hobbyTags = hobbyTags;
        }

        public int getFansAccount() {
            return fansAccount;
        }

        public void setFansAccount(int fansAccount) {
            this.fansAccount = fansAccount;
        }

        public ConfigInfo getConfigInfo() {
            return configInfo;
        }
    }

    /**
     * App switches for the score shop and the two reward channels; the settings are
     * comma-separated amounts, e.g. "10,20,50".
     */
    public static class ConfigInfo implements Serializable {
        /**
         * The three switches are plain booleans and read false unless set.
         */
        public boolean scoreShopOpen;
        public boolean awardMoneyOpen;
        public boolean awardScoreOpen;
        /**
         * Splitting the example "10,20,50" on commas gives the three amounts 10, 20 and 50;
         * nothing here checks the format or handles null.
         */
        public String awardScoreSetting;
        public String awardMoneySetting;

        public String getAwardScoreSetting() {
            return awardScoreSetting;
        }

        public String getAwardMoneySetting() {
            return awardMoneySetting;
        }
    }
}
