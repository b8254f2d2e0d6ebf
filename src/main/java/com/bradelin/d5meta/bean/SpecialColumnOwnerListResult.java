/*
 * Holds a response whose result is a list of owners with only an id, a name and a logo, a short
 * form of the record in SpecialColumnOwnerDetailResult, which adds the descriptions and award
 * states.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class SpecialColumnOwnerListResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
