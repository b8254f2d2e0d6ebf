/*
 * Carries a list of AddressTypeModel label/value string pairs on top of BaseResultBean; getResult
 * returns null when the list was never assigned.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class AddressTypeResult extends BaseResultBean {
    private List<AddressTypeModel> result;

    public List<AddressTypeModel> getResult() {
        return result;
    }

    public static class AddressTypeModel {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
