/*
 * Holds a list of ResultDTO people entries: id, nickname, head image, city name and four tag
 * strings.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class FindPeopleResult extends BaseResultBean {
    private List<ResultDTO> result;

    /**
     * Returns null when result was never assigned; callers check before iterating.
     */
    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String nickName;
        private String headImg;
        private String regionCityName;
        /**
         * The four tag fields (industry, profession, specialty, hobby) are each one String rather
         * than a list, so a caller that shows separate tags must split them itself.
         */
        private String industryTags;
        private String professionTags;
        private String specialtyTags;
        private String hobbyTags;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRegionCityName() {
            return regionCityName;
        }

        public String getIndustryTags() {
            return industryTags;
        }

        public String getProfessionTags() {
            return professionTags;
        }

        public String getSpecialtyTags() {
            return specialtyTags;
        }

        public String getHobbyTags() {
            return hobbyTags;
        }
    }
}
