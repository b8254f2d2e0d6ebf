/*
 * Holds a list of ResultDTO entries, each an image with content, creation time, comment and praise
 * counts and a praise flag.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class PhotographyCircleDetailsResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String img;
        private String content;
        private String createTime;
        private int commentCount;
        private int praiseCount;
        /**
         * hasPraise reads false when never assigned.
         */
        private boolean hasPraise;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * setCommentCount is the only setter in this class, so commentCount is the one field that
         * can be changed in place; every other field keeps the value it was given.
         */
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }
    }
}
