/*
 * Response model whose result holds a single UserInfoModel.UserModel next to the fields inherited
 * from BaseResultBean.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class UserDetailInfoResult extends BaseResultBean {
    private UserInfoModel.UserModel result;

    public UserInfoModel.UserModel getResult() {
        return result;
    }

    public void setResult(UserInfoModel.UserModel result) {
        this.result = result;
    }
}
