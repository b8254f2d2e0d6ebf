/*
 * Holds a list of ResultDTO entries, each with a target uid, a receiver uid, a title and title
 * image, a creation time, and content, image and video path strings.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class PrivateLetterResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * targetUid and recUid are separate ints, both 0 when never assigned, so a caller cannot
         * tell an unset uid from a real 0.
         */
        private int targetUid;
        private int recUid;
        private String title;
        private String titleImg;
        private String createTime;
        private String content;
        private String img;
        private String videoPath;

        public int getTargetUid() {
            return targetUid;
        }

        public int getRecUid() {
            return recUid;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
