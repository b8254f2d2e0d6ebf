/*
 * Response bean whose result holds a single user statistic: the total score as a double.
 */
package com.bradelin.d5meta.activity.user.bean;

import com.common.lib.http.bean.BaseResultBean;

public class UserStaResultBean extends BaseResultBean {

    private UserSta result;

    public UserSta getResult() {
        return result;
    }

    public void setResult(UserSta result) {
        this.result = result;
    }

    public class UserSta {
        public double totalScoreNum;
    }

}
