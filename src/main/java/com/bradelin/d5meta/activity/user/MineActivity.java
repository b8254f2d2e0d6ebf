/*
 * Personal "mine" screen: binds a MineViewModel and a MineClickProxy to the data-binding layout,
 * whose handlers open the related user screens. The avatar and nickname come from the
 * application-wide user-info LiveData. initData draws them once from the current value, and the
 * observer added in initListener redraws them on later changes. The score-shop tip is shown, with
 * a gradient and a blinking animation, only when the loaded user's config enables it.
 */
package com.bradelin.d5meta.activity.user;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.activity.user.collect.MineCollectActivity;
import com.bradelin.d5meta.activity.user.viewmodel.MineViewModel;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.ActivityMineBinding;
import com.bradelin.d5meta.utils.GlideUtils;

public class MineActivity extends BaseActivity<ActivityMineBinding> {

    /**
     * Set in initData. initView reads the same value into a local variable of the same name
     * instead.
     */
    private UserInfoModel.UserModel userModel;
    private MineViewModel viewModel;

    @Override
    protected ActivityMineBinding getViewBinding() {
        return ActivityMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        setStatusBarPlaceVisible(false);

        // Created directly rather than through ViewModelProvider, so it is not kept when the
        // activity is recreated.
        if (viewModel == null) {
            viewModel = new MineViewModel();
        }
        // The layout calls the proxy's methods from its click bindings.
        binding.setClick(new MineClickProxy());
        binding.setVm(viewModel);

        UserInfoModel.UserModel userModel = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        boolean scoreShopOpen = userModel != null && userModel.getConfigInfo().scoreShopOpen;
        if (!scoreShopOpen) {
            binding.shopTips.setVisibility(View.GONE);
        } else {
            binding.shopTips.setVisibility(View.VISIBLE);
            // The vertical gradient runs from y=0 to one text-size height, so the colours change
            // from top to bottom of the text line.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, binding.shopTips.getPaint().getTextSize(), Color.parseColor("#F44336"), Color.parseColor("#673AB7"), Shader.TileMode.CLAMP);
            binding.shopTips.getPaint().setShader(linearGradient);
            binding.shopTips.invalidate();
            // Fades from fully visible to invisible in 300ms and reverses forever, so one full
            // blink lasts 600ms.
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(300);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.shopTips.startAnimation(animation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        // The observer also receives the current value once this activity is started, so the
        // header may be drawn twice at startup with the same data.
        D5Application.getInstance().getUserInfoViweModel().getUserInfo().observe(this, new Observer<UserInfoModel.UserModel>() {
            @Override
            public void onChanged(UserInfoModel.UserModel upDataModel) {
                initUserView(upDataModel);
            }
        });
    }

    @Override
    public void initData() {
        userModel = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        initUserView(userModel);
    }

    private void initUserView(UserInfoModel.UserModel userModel) {
        // Null before user info has loaded; the header keeps whatever it was showing.
        if (userModel == null) {
            return;
        }

        // The head image path goes through checkUrlProfix before being loaded as a circle.
        GlideUtils.LoadCircleImage(StringUtil.checkUrlProfix(userModel.getHeadImg()), binding.mineHeadImg);
        binding.mineName.setText(userModel.getNickName());
    }

    public class MineClickProxy {

        public void back() {
            finish();
        }

        public void onSettingClick() {
            startActivity(SettingActivity.class);
        }

        public void onIntegralClick() {
            startActivity(IntegralActivity.class);
        }

        public void onPersonalClick() {
            // Both profile entries send the stored userID as "userId"; the publish entry also sets
            // isPublish to true.
            String userID = MMKVUtil.getString("userID");
            Bundle bundle = new Bundle();
            bundle.putString("userId", userID);
            startActivity(PersonalActivity.class, bundle);
        }

        public void onMinePublishlClick() {
            String userID = MMKVUtil.getString("userID");
            Bundle bundle = new Bundle();
            bundle.putString("userId", userID);
            bundle.putBoolean("isPublish", true);
            startActivity(PersonalActivity.class, bundle);
        }

        public void onPrivateLetterClick() {
            startActivity(PrivateLetterActivity.class);
        }

        public void onMineFocusClick() {
            startActivity(MineFocusActivity.class);
        }

        public void onMineColletClick() {
            startActivity(MineCollectActivity.class);
        }

        public void onOtherClick() {
            startActivity(OtherActivity.class);
        }
    }
}
