/*
 * Holds a list of ResultDTO comments, where each comment can carry its own childrenList of the
 * same type, so replies nest to any depth. Each node has ids, author details, time, content, image
 * and voice info strings, two counts and an isLike value.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class PhotographyCircleCommentResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private int pid;
        private int relaId;
        private int uId;
        private String nickName;
        private String headImg;
        private String createTime;
        private String content;
        private String imgInfo;
        private String voiceInfo;
        private int usefulCount;
        private int uselessCount;
        /**
         * isLike is an int rather than a boolean, 0 when never assigned; no constants for its
         * values are defined here.
         */
        private int isLike;
        private String repliedNickName;
        /**
         * childrenList reuses ResultDTO, so walking all replies means recursing into each child's
         * own childrenList; a null list ends that branch.
         */
        private List<ResultDTO> childrenList;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getRelaId() {
            return relaId;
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

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImgInfo() {
            return imgInfo;
        }

        public String getVoiceInfo() {
            return voiceInfo;
        }

        public int getUsefulCount() {
            return usefulCount;
        }

        public int getUselessCount() {
            return uselessCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getRepliedNickName() {
            return repliedNickName;
        }

        public List<ResultDTO> getChildrenList() {
            return childrenList;
        }
    }
}
