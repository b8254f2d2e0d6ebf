/*
 * Holds a response whose result is a list of resources, each with an id, a name, a cover image, an
 * average score and an optional top marker.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ResourseModel extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String rName;
        private String frontCover;
        private float avgScore;
        // 1 marks a recommended resource; may be absent
        private Integer top;

        public int getId() {
            return id;
        }

        public String getrName() {
            return rName;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public float getAvgScore() {
            return avgScore;
        }

        /**
         * Returns the boxed value as it is, so a caller comparing it with 1 has to check for null
         * first, because unboxing null throws NullPointerException.
         */
        public Integer getTop() {
            return top;
        }
    }
}
