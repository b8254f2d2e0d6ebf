/*
 * Edits the signed-in user's profile: name, phone, mail, intro, region, head image and interest
 * tags. initData copies the app-wide user info into the fields and into SettingViewModel's
 * myAddress and iamgePath, and saving reads them back into a fresh user object. If the image path
 * still equals the stored one the save goes straight to saveInfo; otherwise the picked file is
 * uploaded first and the imageUpLoadUrl observer finishes the save with the returned path. The
 * isUpdate observer refreshes the shared user info and closes the screen, while log-out runs
 * through the login model and then the application.
 */
package com.bradelin.d5meta.activity.user;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.util.StringUtil;
import com.common.lib.view.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.activity.user.dialog.UserSelectDialog;
import com.bradelin.d5meta.activity.user.fragment.SelectCityDialogFragment;
import com.bradelin.d5meta.activity.user.viewmodel.LoginModel;
import com.bradelin.d5meta.activity.user.viewmodel.SettingViewModel;
import com.bradelin.d5meta.activity.user.viewmodel.UserTagViewModel;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.ActivitySettingBinding;
import com.bradelin.d5meta.utils.GlideUtils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private LoginModel loginModel;
    private SettingViewModel settingViewModel;
    /**
     * Taken from the shared user-info LiveData in initData; when it is null, saving and tag
     * editing do nothing.
     */
    private UserInfoModel.UserModel userModel;

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("设置");
        binding.titleBar.setOnBackFinish(this);
        // Data binding routes the layout's clicks through MineClickProxy.
        binding.setClick(new MineClickProxy());
        // initUserView writes into settingViewModel, so this must have run before initData.
        initViewModelListener();
    }

    @Override
    public void initData() {
        userModel = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        initUserView(userModel);
    }


    private void initUserView(UserInfoModel.UserModel userModel) {
        if (userModel == null) return;
        binding.etName.setText(userModel.getNickName());
        binding.etPhone.setText(userModel.getMobile());
        // Province and city are joined with one space, the same format used when a city is picked
        // from the dialog.
        binding.tvAddress.setText(userModel.getRegionProvinceName() + " " + userModel.getRegionCityName());
        binding.etMail.setText(userModel.getEmail());
        binding.etSelfIntroduction.setText(userModel.getIntro());

        // Seeding the view model's address means an untouched region is sent back unchanged on
        // save.
        settingViewModel.myAddress.setProvinceId(userModel.getRegionProvince());
        settingViewModel.myAddress.setCityId(userModel.getRegionCity());
        settingViewModel.myAddress.setProvinceName(userModel.getRegionProvinceName());
        settingViewModel.myAddress.setCityName(userModel.getRegionCityName());
        // Setting this triggers the iamgePath observer once the activity is active, which loads
        // the stored image.
        settingViewModel.iamgePath.setValue(userModel.getHeadImg());
    }

    private void initViewModelListener() {
        if (settingViewModel == null) {
            settingViewModel = new SettingViewModel(this);
        }
        // LoginModel is scoped to this activity by ViewModelProvider, while SettingViewModel is
        // built directly from the activity.
        loginModel = new ViewModelProvider(this).get(LoginModel.class);

        settingViewModel.isUpdate.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean requestSuccess) {
                // A false result keeps the screen open for another try.
                if (requestSuccess) {
                    ToastUtils.showToast(SettingActivity.this, "个人信息更新成功");
                    // Asks for the user info again from the network so the shared copy picks up
                    // the saved values.
                    D5Application.getInstance().getUserInfoViweModel().getUserInfoForNet();
                    finish();
                }
            }
        });

        loginModel.isLogOut.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOK) {
                if (isOK) {
                    D5Application.getInstance().logout();
                }
            }
        });
        // The stored head image needs the url prefix; a newly picked one is a local path
        settingViewModel.iamgePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newPath) {
                // Matching the stored path marks the stored image, which needs the url prefix; any
                // other path is loaded as given.
                if (userModel != null && TextUtils.equals(newPath, userModel.getHeadImg())) {
                    String url = StringUtil.checkUrlProfix(userModel.getHeadImg());
                    GlideUtils.LoadCircleImage(url, binding.ivHead);
                } else {
                    GlideUtils.LoadCircleImage(newPath, binding.ivHead);

                }
            }
        });
        // Continues the save started by upload(); the returned path becomes the head image sent to
        // the server.
        settingViewModel.imageUpLoadUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resultImagePath) {
                saveInfoForNet(resultImagePath);
            }
        });
    }

    public void clickSaveInfoForNet() {
        if (userModel == null) {
            return;
        }
        // An unchanged image skips the upload and saves at once with the stored path.
        if (TextUtils.equals(settingViewModel.iamgePath.getValue(), userModel.getHeadImg())) {
            saveInfoForNet(userModel.getHeadImg());
        } else {
            settingViewModel.upload(settingViewModel.iamgePath.getValue());
        }
    }

    /**
     * Empty fields become empty strings rather than null, so every text value is always set on the
     * new user.
     */
    public void saveInfoForNet(String imagePath) {
        UserInfoModel.UserModel user = new UserInfoModel.UserModel();
        user.setHeadImg(imagePath);
        user.setNickName(TextUtils.isEmpty(binding.etName.getText()) ? "" : binding.etName.getText().toString());
        user.setMobile(TextUtils.isEmpty(binding.etPhone.getText()) ? "" : binding.etPhone.getText().toString());
        user.setIntro(TextUtils.isEmpty(binding.etSelfIntroduction.getText()) ? "" : binding.etSelfIntroduction.getText().toString());
        user.setIntro(TextUtils.isEmpty(binding.etSelfIntroduction.getText()) ? "" : binding.etSelfIntroduction.getText().toString());
        user.setEmail(TextUtils.isEmpty(binding.etMail.getText()) ? "" : binding.etMail.getText().toString());

        user.setRegionProvince(settingViewModel.myAddress.getProvinceId());
        user.setRegionProvinceName(settingViewModel.myAddress.getProvinceName());
        user.setRegionCity(settingViewModel.myAddress.getCityId());
        user.setRegionCityName(settingViewModel.myAddress.getCityName());

        // Tags come from userModel, which the tag dialog updates in place, because the form itself
        // has no tag fields.
        user.setIndustryTags(userModel.getIndustryTags());
        user.setProfessionTags(userModel.getProfessionTags());
        user.setHobbyTags(userModel.getHobbyTags());
        user.setSpecialtyTags(userModel.getSpecialtyTags());

        // Passes true here, where the tag dialog passes false for the same call.
        settingViewModel.saveInfo(user, true);
    }

    /**
     * Each method forwards one layout click to the matching activity method.
     */
    public class MineClickProxy {
        public void clickHeadImage() {
            settingViewModel.pickImage();
        }

        public void clickSaveInfo() {
            clickSaveInfoForNet();
        }

        public void clickLogOut() {
            showLogOutDialog();
        }

        public void clicChoosekAddress() {
            showSelectCityDialogFragment();
        }

        public void clickTagSelectView() {
            showTagSelectView();
        }
    }

    private void showLogOutDialog() {
        DialogUtils.getInstance().showDialog(SettingActivity.this, "确定退出登录？", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Only the confirm button acts; the isLogOut observer then calls
                // D5Application.logout on success.
                loginModel.logout();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void showSelectCityDialogFragment() {
        SelectCityDialogFragment fragment = SelectCityDialogFragment.newInstance(null);
        fragment.show(getSupportFragmentManager(), SelectCityDialogFragment.class.getSimpleName());
        // Replacing myAddress as a whole means the next save sends the picked province and city
        // ids along with their names.
        fragment.setClickListener(myAddress -> {
            settingViewModel.myAddress = myAddress;
            binding.tvAddress.setText(String.format("%s %s", myAddress.getProvinceName(), myAddress.getCityName()));
        });
    }


    private void showTagSelectView() {
        if (userModel == null) {
            return;
        }
        // Tags are written onto userModel itself, so a later form save also carries them; this
        // saves the whole stored user straight away with false.
        UserSelectDialog dialog = new UserSelectDialog(this, new UserSelectDialog.OnSaveOnclickListener() {
            @Override
            public void onSaveClick(UserTagViewModel userTagViewModel) {
                userModel.setSpecialtyTags(userTagViewModel.specialtyTags);
                userModel.setProfessionTags(userTagViewModel.professionTags);
                userModel.setIndustryTags(userTagViewModel.industryTags);
                userModel.setHobbyTags(userTagViewModel.hobbyTags);

                settingViewModel.saveInfo(userModel, false);
            }
        });
        // Stops a touch outside from closing the dialog, so it closes only through its own
        // controls.
        dialog.setCancelTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settingViewModel = null;
        loginModel = null;
    }

}
