/*
 * Holds a list of ResultDTO cards, each with id and uid, nickname, head image, a cover image
 * string and three counts.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class CasualResult extends BaseResultBean {
    private List<ResultDTO> result;

    /**
     * Returns null when result was never assigned, so callers check before iterating.
     */
    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private int uid;
        private String nickName;
        private String headImg;
        private String frontCover;
        /**
         * imageCount, praiseCount and commentCount are primitive ints, so they default to 0
         * instead of null and can be shown without a null check.
         */
        private int imageCount;
        private int praiseCount;
        private int commentCount;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public int getImageCount() {
            return imageCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
