/*
 * Holds a list of ResultDTO entries, each pairing a value string with an img string; the list is
 * null when never assigned.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class OrganizeActivityLabelResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String value;
        private String img;

        public String getValue() {
            return value;
        }

        public String getImg() {
            return img;
        }
    }
}
