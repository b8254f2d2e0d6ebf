/*
 * Holds a response whose result is one item's header: title, subtitle, creation time, whether the
 * user has collected it, viewer and comment counts, and the owner's id. It has no id of its own
 * and no body text. Every field is read-only here, so hasCollect cannot be flipped in place as it
 * can in TopicDetailResult.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class SupplementDetailResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String title;
        private String subTitle;
        private String createTime;
        private boolean hasCollect;
        private int lookerCount;
        private int commentNum;
        private int ownerId;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public int getLookerCount() {
            return lookerCount;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getOwnerId() {
            return ownerId;
        }
    }
}
