/*
 * Holds one ResultDTO with the strings of a prepay reply, read through getters only.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class PayCallBackResultBean extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    /**
     * WeChat prepay data; remark is passed to WeChat as the package value.
     */
    public static class ResultDTO {
        private String prepayid;
        private String partnerid;
        private String noncestr;
        /**
         * timestamp is a String, not a number, so it can be passed on as text without conversion.
         */
        private String timestamp;
        private String remark;
        /**
         * sign is kept as received; nothing in this class computes or checks it.
         */
        private String sign;

        public String getPrepayid() {
            return prepayid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getRemark() {
            return remark;
        }

        public String getSign() {
            return sign;
        }
    }
}
