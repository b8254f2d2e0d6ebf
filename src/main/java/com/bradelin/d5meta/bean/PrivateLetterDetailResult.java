/*
 * Holds a list of ResultDTO messages, each with an id, sender and receiver uids, an int type, and
 * content, image, voice path and creation time strings.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class PrivateLetterDetailResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private int sendUid;
        private int recUid;
        /**
         * type is a plain int with no constants defined here, so the meaning of each value lives
         * in the code that reads it.
         */
        private int type;
        private String content;
        private String img;
        private String voicePath;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getSendUid() {
            return sendUid;
        }

        public int getRecUid() {
            return recUid;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getVoicePath() {
            return voicePath;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
