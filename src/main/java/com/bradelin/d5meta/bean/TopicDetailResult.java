/*
 * Holds a response whose result is one topic: id, author uid, nickname and avatar, title,
 * description, tags, images, creation time, a collect flag and an int hType. Tags and images are
 * single strings, not lists. Only hasCollect has a setter, so a screen can flip the collect state
 * in place after a collect request, without reloading.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class TopicDetailResult extends BaseResultBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private int uId;
        private String nickName;
        private String headImg;
        private String title;
        private String description;
        private String tags;
        private String images;
        private String createTime;
        private boolean hasCollect;
        private int hType;

        public int getId() {
            return id;
        }

        public int getuId() {
            return uId;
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

        public String getDescription() {
            return description;
        }

        public String getTags() {
            return tags;
        }

        public String getImages() {
            return images;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(boolean hasCollect) {
            this.hasCollect = hasCollect;
        }

        /**
         * gethType keeps the lowercase h of the field hType after get, the same pattern as uId and
         * getuId.
         */
        public int gethType() {
            return hType;
        }
    }
}
