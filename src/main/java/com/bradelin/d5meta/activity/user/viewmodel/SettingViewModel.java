/*
 * Edits the signed-in user's profile through three independent steps. saveInfo sends every profile
 * field in a PUT request. pickImage opens the gallery for one image and publishes its local path
 * in iamgePath. upload sends a file and publishes the first returned URL in imageUpLoadUrl. The
 * class does not chain these steps itself. The upload result is moved to the main thread through a
 * static Handler built on the main looper by the context constructor, because LiveData's setValue
 * must run there.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.view.picselector.GlideEngine;
import com.common.lib.view.picselector.ImageCompressEngine;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.activity.user.bean.AddressListResult;
import com.bradelin.d5meta.base.BaseViewModel;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingViewModel extends BaseViewModel {
    /**
     * Shared by all instances; each context constructor replaces it, and upload needs one to have
     * run, or posting fails.
     */
    private static Handler handler;
    //是否更新
    public MutableLiveData<Boolean> isUpdate = new MutableLiveData<>();

    public MutableLiveData<String> imageUpLoadUrl = new MutableLiveData<>();
    /**
     * Local path of the picked image, the compressed copy when one exists.
     */
    public MutableLiveData<String> iamgePath = new MutableLiveData<>();

    /**
     * Starts as an empty Address and is replaced by setMyAddress; nothing in this class reads it.
     */
    public AddressListResult.Address myAddress = new AddressListResult.Address();


    private Context context;

    public SettingViewModel() {
    }

    public SettingViewModel(Context context) {
        this.context = context;
        // Uses the main looper, so runnables posted in upload run on the UI thread.
        handler = new Handler(context.getApplicationContext().getMainLooper());
    }

    public void setMyAddress(AddressListResult.Address myAddress) {
        this.myAddress = myAddress;
    }

    /**
     * isNeedUpdate decides whether a successful save is published or stays silent.
     */
    public void saveInfo(UserInfoModel.UserModel userModel, boolean isNeedUpdate) {
        showLoadingDialog(context);
        Map<String, Object> mapParams = new HashMap<>();
        // Each field is sent as "" when null or empty, so the body always carries all thirteen
        // keys.
        mapParams.put("nickName", TextUtils.isEmpty(userModel.getNickName()) ? "" : userModel.getNickName());
        mapParams.put("mobile", TextUtils.isEmpty(userModel.getMobile()) ? "" : userModel.getMobile());
        mapParams.put("headImg", TextUtils.isEmpty(userModel.getHeadImg()) ? "" : userModel.getHeadImg());
        mapParams.put("regionProvince", TextUtils.isEmpty(userModel.getRegionProvince()) ? "" : userModel.getRegionProvince());
        mapParams.put("regionProvinceName", TextUtils.isEmpty(userModel.getRegionProvinceName()) ? "" : userModel.getRegionProvinceName());
        mapParams.put("regionCity", TextUtils.isEmpty(userModel.getRegionCity()) ? "" : userModel.getRegionCity());
        mapParams.put("regionCityName", TextUtils.isEmpty(userModel.getRegionCityName()) ? "" : userModel.getRegionCityName());
        mapParams.put("intro", TextUtils.isEmpty(userModel.getIntro()) ? "" : userModel.getIntro());
        mapParams.put("email", TextUtils.isEmpty(userModel.getEmail()) ? "" : userModel.getEmail());
        mapParams.put("industryTags", TextUtils.isEmpty(userModel.getIndustryTags()) ? "" : userModel.getIndustryTags());
        mapParams.put("professionTags", TextUtils.isEmpty(userModel.getProfessionTags()) ? "" : userModel.getProfessionTags());
        mapParams.put("specialtyTags", TextUtils.isEmpty(userModel.getSpecialtyTags()) ? "" : userModel.getSpecialtyTags());
        mapParams.put("hobbyTags", TextUtils.isEmpty(userModel.getHobbyTags()) ? "" : userModel.getHobbyTags());


        // Sent as PUT, unlike the POST requests of the other view models.
        HttpClient.put(ApiUrl.POST_UPDATE_BASEINFO, mapParams, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                dismissLoadingDialog();
                if (result.getCode() == 0) {
                    // When isNeedUpdate is false, a successful save changes no LiveData.
                    if (isNeedUpdate) {
                        isUpdate.setValue(true);
                    }
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(BaseResultBean result) {
                super.onFailed(result);
                dismissLoadingDialog();
            }
        });
    }

    public void pickImage() {
        // The gallery allows one image, masks further choices, and runs the compression engine.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isMaxSelectEnabledMask(true)//选择图片到达上限是否显示蒙层
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Cancelled or empty picks leave iamgePath unchanged.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Prefers the compressed path and falls back to the original when
                        // compression left none.
                        iamgePath.setValue(TextUtils.isEmpty(result.get((0)).getCompressPath()) ? result.get(0).getPath() : result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The single path is wrapped in a list because upLoadFile takes a list of files.
     */
    public void upload(String filePath) {
        try {
            List<String> files = new ArrayList<>();
            files.add(filePath);
            HttpClient.upLoadFile(ServerConfig.UPLOAD_FILE_URL, files, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // The reply is handled through the main-thread handler because setValue must
                    // run on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result.getCode() != 0) {
                                ToastUtil.s(result.getDesc());
                                return;
                            }
                            // An empty result list is ignored, and only the first URL is used.
                            if (result.getResult() == null || result.getResult().isEmpty()) {
                                return;
                            }
                            imageUpLoadUrl.setValue(result.getResult().get(0));
                        }
                    });
                }

                @Override
                public void onFailed(ImageResultBean result) {
                    ToastUtil.s(result.getDesc());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the upload are only printed; no LiveData or toast
            // reports them.
            e.printStackTrace();
        }
    }


}
