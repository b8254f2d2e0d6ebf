/*
 * Keeps the "mine" page's fixed labels and the current user's profile. Labels are loaded once from
 * string resources at construction. The profile is held in userInfo and only changes through
 * setUserInfo, so the class makes no network calls and depends on callers to supply the user.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.utils.ResourceUtils;

public class MineViewModel extends ViewModel {

    public MutableLiveData<String> strHomepage = new MutableLiveData<>(ResourceUtils.getString(R.string.str_homepage));
    public MutableLiveData<String> strPersonalInformationEdit = new MutableLiveData<>(ResourceUtils.getString(R.string.str_personal_information_edit));
    public MutableLiveData<String> strMineScore = new MutableLiveData<>(ResourceUtils.getString(R.string.str_mine_score));
    public MutableLiveData<String> strMineCollection = new MutableLiveData<>(ResourceUtils.getString(R.string.str_collection));
    public MutableLiveData<String> strMineQa = new MutableLiveData<>(ResourceUtils.getString(R.string.str_mine_qa));
    public MutableLiveData<String> strMineAttention = new MutableLiveData<>(ResourceUtils.getString(R.string.str_mine_attention));
    public MutableLiveData<String> strMineMessage = new MutableLiveData<>(ResourceUtils.getString(R.string.str_mine_message));
    public MutableLiveData<String> strOhter = new MutableLiveData<>(ResourceUtils.getString(R.string.str_other));

    /**
     * Starts with no value and is never set inside this class.
     */
    public MutableLiveData<String> mineName = new MutableLiveData<>();
    //用户信息
    public MutableLiveData<UserInfoModel.UserModel> userInfo = new MutableLiveData<>();

    /**
     * Returns the same userInfo object typed as LiveData.
     */
    public LiveData<UserInfoModel.UserModel> getUserInfo() {
        return userInfo;
    }

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    public void setUserInfo(UserInfoModel.UserModel userInfoModel) {
        this.userInfo.setValue(userInfoModel);
    }

}
