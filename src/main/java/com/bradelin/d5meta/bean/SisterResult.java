/*
 * Holds a response that lists posts, each with its own id, a pid, the poster's uid, nickname and
 * avatar, an image, a creation time and praise state. Only the praise count and the praise flag
 * have setters, so a shown item can be updated in place after a praise toggles, without reloading
 * the list.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class SisterResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private int pid;
        private int uid;
        private String nickName;
        private String headImg;
        private String img;
        private String createTime;
        private int praiseCount;
        private boolean hasPraise;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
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

        public String getImg() {
            return img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Nothing here ties this count to hasPraise, so setting one leaves the other unchanged;
         * nothing keeps the count at zero or above either.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }

        public void setHasPraise(boolean hasPraise) {
            this.hasPraise = hasPraise;
        }
    }
}
