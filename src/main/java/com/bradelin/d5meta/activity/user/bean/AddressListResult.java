package com.bradelin.d5meta.activity.user.bean;

import java.io.Serializable;

/**
 * Holder of the Address type; only the nested class is used.
 */
public class AddressListResult {

    /**
     * A picked address: province, city and district (kept in the country fields) ids and names.
     * Serializable because it travels in a fragment's arguments.
     */
    public static class Address implements Serializable {
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String countryId;
        private String countryName;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }
    }
}
