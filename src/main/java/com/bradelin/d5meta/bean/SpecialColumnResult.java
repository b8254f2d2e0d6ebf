/*
 * Holds a response whose result is a list of articles with an id, cover, title, subtitle, creation
 * time, and viewer and comment counts, plus the owner's name and logo. Its items match
 * SupplementResult's field for field and add the two owner fields, so one list can show each
 * article together with its author.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class SpecialColumnResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String frontCover;
        private String title;
        private String subTitle;
        /**
         * createTime stays a string as received; any formatting is left to the caller.
         */
        private String createTime;
        private int lookerCount;
        private int commentNum;
        private String ownerName;
        private String logo;

        public int getId() {
            return id;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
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

        public String getOwnerName() {
            return ownerName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
