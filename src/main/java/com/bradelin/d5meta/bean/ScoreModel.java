/*
 * Holds a response whose result is a list of users, each with a nickname, an avatar image and a
 * score. The score is a long, so totals beyond the int range still fit.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ScoreModel extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String nickName;
        private String headImg;
        private long score;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getScore() {
            return score;
        }
    }
}
