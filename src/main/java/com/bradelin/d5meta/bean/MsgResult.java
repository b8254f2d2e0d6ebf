/*
 * Response model whose result carries a ResultDTO: an unread message total, three on/off flags for
 * a score shop and two award kinds, and two award setting strings. The settings stay raw strings
 * here; nothing in this class parses or checks them.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class MsgResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an enclosing MsgResult.
     */
    public static class ResultDTO {

        /**
         * Left unset, the count is 0 and the three flags are false, since these are primitive
         * fields.
         */
        private int unreadMsgTotal;
        private boolean scoreShopOpen;
        private boolean awardMoneyOpen;
        private boolean awardScoreOpen;
        /**
         * Both settings stay null until their setters run, and nothing here ties them to the
         * matching open flag.
         */
        private String awardScoreSetting;
        private String awardMoneySetting;

        public int getUnreadMsgTotal() {
            return unreadMsgTotal;
        }

        public void setUnreadMsgTotal(int unreadMsgTotal) {
            this.unreadMsgTotal = unreadMsgTotal;
        }

        public boolean isScoreShopOpen() {
            return scoreShopOpen;
        }

        public void setScoreShopOpen(boolean scoreShopOpen) {
            this.scoreShopOpen = scoreShopOpen;
        }

        public boolean isAwardMoneyOpen() {
            return awardMoneyOpen;
        }

        public void setAwardMoneyOpen(boolean awardMoneyOpen) {
            this.awardMoneyOpen = awardMoneyOpen;
        }

        public boolean isAwardScoreOpen() {
            return awardScoreOpen;
        }

        public void setAwardScoreOpen(boolean awardScoreOpen) {
            this.awardScoreOpen = awardScoreOpen;
        }

        public String getAwardScoreSetting() {
            return awardScoreSetting;
        }

        public void setAwardScoreSetting(String awardScoreSetting) {
            this.awardScoreSetting = awardScoreSetting;
        }

        public String getAwardMoneySetting() {
            return awardMoneySetting;
        }

        public void setAwardMoneySetting(String awardMoneySetting) {
            this.awardMoneySetting = awardMoneySetting;
        }
    }
}
