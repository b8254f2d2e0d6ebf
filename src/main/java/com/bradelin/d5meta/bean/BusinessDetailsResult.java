/*
 * Holds a single ResultDTO for one detailed entry: a uid, nickname and head image, plus title,
 * content, type, creation time, an images string and three link strings. All fields are private
 * with getters only, so app code reads instances but does not fill them.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class BusinessDetailsResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * uid is an int, so it reads 0 when never assigned rather than null.
         */
        private int uid;
        private String nickName;
        private String headImg;
        private String title;
        private String content;
        private String type;
        private String createTime;
        /**
         * images is a single String, not a list; splitting it into several images is up to the
         * caller.
         */
        private String images;
        private String linkDetail1;
        private String linkDetail2;
        private String linkDetail3;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImages() {
            return images;
        }

        public String getLinkDetail1() {
            return linkDetail1;
        }

        public String getLinkDetail2() {
            return linkDetail2;
        }

        public String getLinkDetail3() {
            return linkDetail3;
        }
    }
}
