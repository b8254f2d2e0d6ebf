/*
 * Response bean for a score history list, where each entry carries a creation time, a description
 * and a score, all as strings.
 */
package com.bradelin.d5meta.activity.user.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class UserScoreListResultBean extends BaseResultBean {

    public List<UserScoreInfo> result;

    public class UserScoreInfo {

        public String createTime;

        public String descrip;

        public String score;
    }

}
