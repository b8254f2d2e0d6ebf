/*
 * Holds a list of ResultDTO summary entries, each with an id, a uid, nickname, head image, title,
 * content, type and creation time, all read through getters.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class BusinessResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * id and uid are separate int fields read through getId and getUid; both are 0 when never
         * assigned, which a caller cannot tell from a real 0.
         */
        private int id;
        private int uid;
        private String nickName;
        private String headImg;
        private String title;
        private String content;
        private String type;
        private String createTime;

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
    }
}
