/*
 * Holds a ResoueceScoreModel whose scoreList gives one ScoreListDTO per entry: a uId, nickname,
 * head image, content, creation time and a float star value.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ResoueceScoreResult extends BaseResultBean {
    private ResoueceScoreModel result;

    public ResoueceScoreModel getResult() {
        return result;
    }

    public static class ResoueceScoreModel {
        /**
         * Both result and scoreList are null when never assigned, so reading the list takes two
         * null checks.
         */
        private List<ScoreListDTO> scoreList;

        public List<ScoreListDTO> getScoreList() {
            return scoreList;
        }

        public static class ScoreListDTO {
            private int uId;
            private String nickName;
            private String headImg;
            private String content;
            private String createTime;
            /**
             * star is a float and reads 0.0 when never assigned, which a caller cannot tell from a
             * real zero rating.
             */
            private float star;

            public int getUId() {
                return uId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public float getStar() {
                return star;
            }
        }
    }
}
