/*
 * Holds the Home payload, which groups five lists: banners, activities, new people, resources and
 * question-and-answer entries. Each list holds its own small nested type with a few String or int
 * fields, read through getters only.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class HomeResult extends BaseResultBean {
    private Home result;

    public Home getResult() {
        return result;
    }

    /**
     * The five lists are independent; any of them is null if never assigned, so a caller filling
     * several sections checks each one separately.
     */
    public static class Home {
        private List<Banner> banners;
        private List<Activity> activities;
        private List<NewPerson> newPeoples;
        private List<Resource> resources;
        private List<QuestionAndAnswer> questionAndAnswers;

        public List<Banner> getBanners() {
            return banners;
        }

        public List<Activity> getActivities() {
            return activities;
        }

        public List<NewPerson> getNewPeoples() {
            return newPeoples;
        }

        public List<Resource> getResources() {
            return resources;
        }

        public List<QuestionAndAnswer> getQuestionAndAnswers() {
            return questionAndAnswers;
        }

        public static class Banner {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * enrollCount is an int and reads 0 when never assigned.
         */
        public static class Activity {
            private String title;
            private int enrollCount;

            public String getTitle() {
                return title;
            }

            public int getEnrollCount() {
                return enrollCount;
            }
        }

        public static class NewPerson {
            private String headImg;
            private String nickName;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * A resource carries three Strings: an image, a title and a recommendName.
         */
        public static class Resource {
            private String movieImg;
            private String title;
            private String recommendName;

            public String getMovieImg() {
                return movieImg;
            }

            public String getTitle() {
                return title;
            }

            public String getRecommendName() {
                return recommendName;
            }
        }

        /**
         * count is a String here, unlike the int enrollCount of Activity, so it must be parsed
         * before any arithmetic.
         */
        public static class QuestionAndAnswer {
            private String title;
            private String count;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
