/*
 * Sends login, registration and logout requests to the server and publishes each outcome through a
 * LiveData field that the screen observes. Each request method shows a loading dialog with the
 * stored context, posts its parameters through HttpClient, and on reply closes the dialog. A reply
 * code of 0 sets the matching LiveData; any other code shows the reply's description as a toast. A
 * successful login also stores the token and user id in MMKV, and UserInfoViewModel later reads
 * that user id back.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.http.util.MMKVUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseViewModel;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * API 访问层
 */
public class LoginModel extends BaseViewModel {

    //用户信息
    public MutableLiveData<UserInfoModel> userInfo = new MutableLiveData<>();
    //是否注册成功
    public MutableLiveData<Boolean> isRegistry = new MutableLiveData<>();
    //是否退出登录
    public MutableLiveData<Boolean> isLogOut = new MutableLiveData<>();
    //账号
    public MutableLiveData<String> account = new MutableLiveData<>();
    //密码
    public MutableLiveData<String> password = new MutableLiveData<>();
    //手机号码
    public MutableLiveData<String> phone = new MutableLiveData<>();
    //验证码（手机号码登录）
    public MutableLiveData<String> code = new MutableLiveData<>();

    /**
     * Used only to show the loading dialog, so requests need the one-argument constructor.
     */
    private Context context;

    public LoginModel() {
    }

    public LoginModel(Context context) {
        this.context = context;
    }

    /**
     * Returns the same userInfo object typed as LiveData, so callers of this getter only observe
     * it.
     */
    public LiveData<UserInfoModel> getUserInfo() {
        return userInfo;
    }

    /**
     * 登录
     *
     * @param userID
     * @param passWord
     * @param type     10是密码登录，其他为验证码登录
     */
    public void login(String userID, String passWord, int type) {
        // The dialog is opened before the request and closed in both callbacks.
        showLoadingDialog(context);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("account", userID);
        mapParams.put("loginType", type);
        // The second argument is sent under a key that depends on the type: login("u", "1234", 20)
        // posts {account: u, loginType: 20, verifyCode: 1234}.
        if (type == 10) {
            mapParams.put("accessToken", passWord);//密码
        } else {
            mapParams.put("verifyCode", passWord);//验证码
        }
        HttpClient.post(ApiUrl.LOGIN, mapParams, new SimpleHttpListener<UserInfoModel>() {
            @Override
            public void onSucceed(UserInfoModel infoModel) {
                dismissLoadingDialog();
                // Code 0 is the only value treated as success.
                if (infoModel.getCode() == 0) {
                    // Token and user id are stored before userInfo is set, so observers that react
                    // to the login can already read them.
                    MMKVUtil.putString("token", infoModel.getResult().getToken());
                    // Appending "" turns the id into its string form before storing.
                    MMKVUtil.putString("userID", infoModel.getResult().getUserId() + "");

                    userInfo.setValue(infoModel);
                } else {
                    ToastUtil.s(infoModel.getDesc());
                }
            }

            @Override
            public void onFailed(UserInfoModel result) {
                // This failure path closes the dialog but adds no toast of its own.
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The mobile number is not sent at the top level but nested in an "extra" map, and "type" is
     * always 1.
     */
    public void registry(String userID, String passWord, String userName, String phone) {
        showLoadingDialog(context);
        Map<String, Object> mapParams = new HashMap<>();
        Map<String, Object> mapMobile = new HashMap<>();
        mapMobile.put("mobile", phone);

        mapParams.put("account", userID);
        mapParams.put("type", 1);

        mapParams.put("accessToken", passWord);
        mapParams.put("nickName", userName);
        mapParams.put("extra", mapMobile);

        HttpClient.post(ApiUrl.REGISTRY, mapParams, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean infoModel) {
                if (infoModel.getCode() == 0) {
                    isRegistry.setValue(true);
                } else {
                    ToastUtil.s(infoModel.getDesc());
                }
                // The dialog is closed after the reply is handled, on both the success and the
                // error-code branch.
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(BaseResultBean result) {
                super.onFailed(result);
                dismissLoadingDialog();
                // Unlike login, a failed registration also shows the reply's description.
                ToastUtil.s(result.getDesc());
            }
        });
    }

    /**
     * Posts with no body and only sets isLogOut on code 0.
     */
    public void logout() {
        showLoadingDialog(context);
        HttpClient.post(ApiUrl.POST_LOGOUT, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean infoModel) {
                if (infoModel.getCode() == 0) {
                    isLogOut.setValue(true);
                } else {
                    ToastUtil.s(infoModel.getDesc());
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(BaseResultBean result) {
                super.onFailed(result);
                dismissLoadingDialog();
                ToastUtil.s(result.getDesc());
            }
        });
    }
}
