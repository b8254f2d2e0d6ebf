/*
 * Holds one ResoueceDetailModel for a single resource: type and name, cover image, intro, tag
 * strings, year, an imgs string, a rating block, a collect flag, a recUid with nickname and head
 * image, and a list of AddreesDTO entries. The rating block keeps an average score next to a total
 * starCount and five per-star counts, all as received; none is computed here.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ResoueceDetailResult extends BaseResultBean {
    private ResoueceDetailModel result;

    public ResoueceDetailModel getResult() {
        return result;
    }

    public static class ResoueceDetailModel {
        private String rType;
        private String rName;
        private String frontCover;
        private String intro;
        private String areaTags;
        private String typeTags;
        private String year;
        private String imgs;
        /**
         * avgScore is a float and starCount plus star1 to star5 are ints; the class keeps them as
         * given and does not check that the five counts add up to starCount or that avgScore
         * matches them.
         */
        private float avgScore;
        private int starCount;
        private int star1;
        private int star2;
        private int star3;
        private int star4;
        private int star5;
        /**
         * hasCollect reads false when never assigned.
         */
        private boolean hasCollect;
        private int recUid;
        private String nickName;
        private String headImg;
        /**
         * addrees is null when never assigned; each AddreesDTO is an entry holding an rAddress
         * string with its own usefulCount, uselessCount and isLike.
         */
        private List<AddreesDTO> addrees;

        /**
         * Getters for the r-prefixed fields capitalise the R, as in getRType for rType and
         * getRName for rName.
         */
        public String getRType() {
            return rType;
        }

        public String getRName() {
            return rName;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public String getIntro() {
            return intro;
        }

        public String getAreaTags() {
            return areaTags;
        }

        public String getTypeTags() {
            return typeTags;
        }

        public String getYear() {
            return year;
        }

        public String getImgs() {
            return imgs;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public int getStarCount() {
            return starCount;
        }

        public int getStar1() {
            return star1;
        }

        public int getStar2() {
            return star2;
        }

        public int getStar3() {
            return star3;
        }

        public int getStar4() {
            return star4;
        }

        public int getStar5() {
            return star5;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public int getRecUid() {
            return recUid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<AddreesDTO> getAddrees() {
            return addrees;
        }

        public static class AddreesDTO {
            private int id;
            private String type;
            private String rAddress;
            private int usefulCount;
            private int uselessCount;
            /**
             * isLike is an int, not a boolean, and is 0 when never assigned.
             */
            private int isLike;
            private String nickName;
            private String headImg;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getRAddress() {
                return rAddress;
            }

            public int getUsefulCount() {
                return usefulCount;
            }

            public int getUselessCount() {
                return uselessCount;
            }

            public int getIsLike() {
                return isLike;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
