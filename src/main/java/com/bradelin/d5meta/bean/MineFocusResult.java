/*
 * Holds a list of ResultDTO entries with a uid, nickname and head image each; the list is null
 * when never assigned.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class MineFocusResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * uid is an int and reads 0 if never assigned.
         */
        private int uid;
        private String nickName;
        private String headImg;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
