/*
 * Holds one ResultDTO describing a single item: a uId, title, description, int state, consume
 * type, start time, end address, nickname and head image, a sign-up flag and three counts.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class OrganizeActivityDetailResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int uId;
        private String title;
        private String description;
        private int state;
        private String consumeType;
        private String startTime;
        private String endAddr;
        private String nickName;
        private String headImg;
        /**
         * hasSign is a primitive boolean, so it reads false when never assigned and isHasSign
         * returns that false; state likewise reads 0.
         */
        private boolean hasSign;
        /**
         * signCount, imageCount and commentCount are Integer, not int, so they can be null;
         * unboxing one into an int without a check throws NullPointerException.
         */
        private Integer signCount;
        private Integer imageCount;
        private Integer commentCount;

        public int getuId() {
            return uId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getState() {
            return state;
        }

        public String getConsumeType() {
            return consumeType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isHasSign() {
            return hasSign;
        }

        public Integer getSignCount() {
            return signCount;
        }

        public Integer getImageCount() {
            return imageCount;
        }

        public Integer getCommentCount() {
            return commentCount;
        }
    }
}
