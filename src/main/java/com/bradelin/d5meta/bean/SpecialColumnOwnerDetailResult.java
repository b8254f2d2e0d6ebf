/*
 * Holds a response whose result is a single owner record, not a list: a user id, name, logo, short
 * and detailed descriptions, and two int award states.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class SpecialColumnOwnerDetailResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int uId;
        private String name;
        private String logo;
        private String shortDesc;
        private String detailDesc;
        /**
         * An int state, not a boolean; no values for it are defined here.
         */
        private int awardMoneyState;
        private int awardScoreState;

        /**
         * getuId keeps the lowercase u of the field uId after get.
         */
        public int getuId() {
            return uId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getDetailDesc() {
            return detailDesc;
        }

        public int getAwardMoneyState() {
            return awardMoneyState;
        }

        public int getAwardScoreState() {
            return awardScoreState;
        }
    }
}
