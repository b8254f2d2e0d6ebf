/*
 * Holds a response whose result is a list of topic summaries: id, author nickname and avatar,
 * title, description, images, creation time, viewer count and comment count. Unlike
 * TopicDetailResult, it has no author uid, tags or collect flag, and every field is read-only.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class TopicResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String nickName;
        private String headImg;
        private String title;
        private String description;
        /**
         * images is one string, not a list, as it is in TopicDetailResult.
         */
        private String images;
        private String createTime;
        private int lookerCount;
        private int commentNum;

        public int getId() {
            return id;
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

        public String getImages() {
            return images;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLookerCount() {
            return lookerCount;
        }

        public int getCommentNum() {
            return commentNum;
        }
    }
}
