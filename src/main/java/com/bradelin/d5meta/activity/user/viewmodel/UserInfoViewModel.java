/*
 * Fetches the signed-in user's detail and publishes its UserModel in userInfo. The user id comes
 * from the "userID" entry that LoginModel writes to MMKV. No loading dialog is shown, and a failed
 * request leaves userInfo unchanged.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.util.MMKVUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.bean.UserDetailInfoResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.utils.ToastUtil;

public class UserInfoViewModel extends ViewModel {
    public MutableLiveData<UserInfoModel.UserModel> userInfo = new MutableLiveData<>();

    public MutableLiveData<UserInfoModel.UserModel> getUserInfo() {
        return userInfo;
    }


    public void getUserInfoForNet() {
        // Relies on a successful login having stored the id beforehand.
        String userID = MMKVUtil.getString("userID");
        HttpClient.get(String.format(ApiUrl.USER_DETAIL, userID), new SimpleHttpListener<UserDetailInfoResult>() {
            @Override
            public void onSucceed(UserDetailInfoResult result) {
                if (result.getCode() == 0) {
                    // Only code 0 replaces userInfo; other codes show the description instead.
                    userInfo.setValue(result.getResult());
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(UserDetailInfoResult result) {
                super.onFailed(result);
            }
        });
    }

}
