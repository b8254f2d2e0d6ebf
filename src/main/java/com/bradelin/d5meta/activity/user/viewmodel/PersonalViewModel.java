/*
 * Loads a user's detail by id and sends follow requests for a user. Both methods show the loading
 * dialog with the context given at construction and close it on any reply. A user-detail reply
 * with code 0 is unwrapped into userInfo. A follow reply with code 0 only flips isUpdateFollow to
 * true, so observers must reload the detail to see the new state.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseViewModel;
import com.bradelin.d5meta.bean.UserDetailInfoResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalViewModel extends BaseViewModel {

    //用户信息
    public MutableLiveData<UserInfoModel.UserModel> userInfo = new MutableLiveData<>();
    /**
     * Only ever set to true, and only after a follow request returns code 0.
     */
    public MutableLiveData<Boolean> isUpdateFollow = new MutableLiveData<>();

    private Context context;

    public PersonalViewModel(Context context) {
        this.context = context;
    }

    public LiveData<UserInfoModel.UserModel> getUserInfo() {
        return userInfo;
    }

    public void getUserInfoForNet(String userID) {
        showLoadingDialog(context);
        // The user id is formatted into the USER_DETAIL template to build the request path.
        HttpClient.get(String.format(ApiUrl.USER_DETAIL, userID), new SimpleHttpListener<UserDetailInfoResult>() {
            @Override
            public void onSucceed(UserDetailInfoResult result) {
                if (result.getCode() == 0) {
                    // Publishes the inner UserModel, not the whole reply.
                    userInfo.setValue(result.getResult());
                } else {
                    ToastUtil.s(result.getDesc());
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(UserDetailInfoResult result) {
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * followType is sent unchanged, with the target user id as "followedUid".
     */
    public void doFollow(String userID, String followType) {
        showLoadingDialog(context);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("followType", followType);
        mapParams.put("followedUid", userID);
        HttpClient.post(ApiUrl.POST_FOLLOW, mapParams, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean infoModel) {
                // The dialog is closed before the code is checked, so it closes on both branches.
                dismissLoadingDialog();
                if (infoModel.getCode() == 0) {
                    isUpdateFollow.setValue(true);
                } else {
                    ToastUtil.s(infoModel.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean result) {
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });

    }

}
