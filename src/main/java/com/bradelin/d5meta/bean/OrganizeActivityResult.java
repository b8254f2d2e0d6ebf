/*
 * Holds a list of ResultDTO entries, each with id, title, description, state, consume type, start
 * time, end address, sign count, creation time, nickname, head image and a signList of SignListDTO
 * entries.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class OrganizeActivityResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String title;
        private String description;
        private int state;
        private String consumeType;
        private String startTime;
        private String endAddr;
        /**
         * signCount is an Integer and may be null, unlike the int id and state; unbox it only
         * after a null check.
         */
        private Integer signCount;
        private String createTime;
        private String nickName;
        private String headImg;
        /**
         * signList is null when never assigned; its size need not match signCount, as nothing here
         * ties the two together.
         */
        private List<SignListDTO> signList;

        public int getId() {
            return id;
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

        public Integer getSignCount() {
            return signCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<SignListDTO> getSignList() {
            return signList;
        }
    }
}
