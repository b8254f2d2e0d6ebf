/*
 * Shows one user's profile card: a blurred header, avatar, name, fan count, a follow toggle and a
 * complaint entry, plus a two-tab pager for the card and the user's posts. initView reads the
 * target user id from the "appBundle" extra and subscribes to PersonalViewModel before calling
 * getUserInfoForNet. Each user-info result refreshes the header and rebuilds both tab fragments. A
 * successful follow call is reported through isUpdateFollow, and the screen then flips its local
 * follow state and fan count instead of reloading.
 */
package com.bradelin.d5meta.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.activity.user.fragment.PersonalPublicFragment;
import com.bradelin.d5meta.activity.user.fragment.PersonalUserInfoFragment;
import com.bradelin.d5meta.activity.user.viewmodel.PersonalViewModel;
import com.bradelin.d5meta.adapter.MyFragmentPageTitlePagerAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.ActivityPersonalBinding;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.view.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * 用户名片界面
 */
public class PersonalActivity extends BaseActivity<ActivityPersonalBinding> {
    /**
     * Selected pager page. It is kept up to date by the page-change listener so that rebuilding
     * the tabs reopens the same page.
     */
    private int mCurrentItem = 0;//默认的viewpager item 位置
    private TabLayoutUtil tabLayoutUtil;
    private MyFragmentPageTitlePagerAdapter mPagerAdapter;

    private String userId;
    private boolean isPublish;
    /**
     * Latest profile from the view model. It stays null until the first result arrives, which is
     * why the follow click checks it.
     */
    private UserInfoModel.UserModel muserModel;
    private PersonalViewModel personalViewModel;

    @Override
    protected ActivityPersonalBinding getViewBinding() {
        return ActivityPersonalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        Bundle bundle = getIntent().getBundleExtra("appBundle");
        // Without the bundle there is no user id to load, so the screen closes instead of
        // requesting a null user.
        if (bundle == null) {
            finish();
            return;
        }
        userId = bundle.getString("userId");
        //是否打开发布栏位
        isPublish = bundle.getBoolean("isPublish");
        // Opens on the second tab, the posts tab, instead of the card tab.
        if (isPublish) {
            mCurrentItem = 1;
        }
        String userID = MMKVUtil.getString("userID");
        // When the profile is the signed-in user's own, matched by the id stored under "userID",
        // the follow and complaint controls are hidden.
        if (TextUtils.equals(userId,userID)) {
            binding.mbFollow.setVisibility(View.GONE);
            binding.tvComplaint.setVisibility(View.GONE);
        }
        personalViewModel = new PersonalViewModel(PersonalActivity.this);
        personalViewModel.getUserInfo().observe(this, new Observer<UserInfoModel.UserModel>() {
            @Override
            public void onChanged(UserInfoModel.UserModel userModel) {
                muserModel = userModel;
                initUserView(muserModel);
                // The tabs are rebuilt on every emission so that both fragments receive the newest
                // model.
                initTabLayoutAndViewPager();
            }
        });

        personalViewModel.isUpdateFollow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A successful follow or unfollow is mirrored locally. For example, following a
                // user with 10 fans sets hasAttention to true and shows 11.
                if (aBoolean) {
                    muserModel.hasAttention = !muserModel.hasAttention;
                    if (muserModel.hasAttention) {
                        muserModel.setFansAccount(muserModel.getFansAccount() + 1);
                    } else {
                        muserModel.setFansAccount(muserModel.getFansAccount() - 1);
                    }
                    binding.tvFan.setText("粉丝：" + muserModel.getFansAccount());
                    binding.mbFollow.setText(muserModel.hasAttention ? "已关注" : "关注");
                }
            }
        });
        personalViewModel.getUserInfoForNet(userId);
    }

    private void initUserView(UserInfoModel.UserModel userModel) {
        if (userModel == null) {
            return;
        }

        // Header background is the avatar with a blur of radius 15 at sampling 3, then a
        // color-filter overlay. A blue color is shown if loading fails.
        Glide.with(PersonalActivity.this).load(StringUtil.checkUrlProfix(userModel.getHeadImg()))
                .error(R.color.blue)
                .apply(new RequestOptions()
                        .transform(new BlurTransformation(15, 3),
                                new ColorFilterTransformation(getResources().getColor(R.color.color_66000000))))
                .into(binding.ivHeadImg);
        GlideUtils.LoadCircleImage(StringUtil.checkUrlProfix(userModel.getHeadImg()), binding.mineHeadImg);
        binding.mineName.setText(userModel.getNickName());
        binding.tvFan.setText("粉丝：" + userModel.getFansAccount());
        binding.mbFollow.setText(userModel.hasAttention ? "已关注" : "关注");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.leftBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.mbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (muserModel == null) {
                    return;
                }
                // Sends "2" when the user is already followed and "1" otherwise. The local state
                // flips only after the view model reports success.
                personalViewModel.doFollow(userId, muserModel.hasAttention ? "2" : "1");
            }
        });

        binding.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Integer.valueOf throws NumberFormatException if userId is not numeric, and the
                // button is only visible for other users' profiles.
                bundle.putInt("userId", Integer.valueOf(userId));
                bundle.putString("cpType", "9");
                bundle.putInt("cpId", 0);

                startActivity(ComplaintActivity.class,bundle);
            }
        });
    }

    private void initTabLayoutAndViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> subTitles = Arrays.asList("", "");
        String names[] = {"名片", "发布"};
        List<String> titles = Arrays.asList(names);
        tabLayoutUtil = new TabLayoutUtil();
        fragments.add(PersonalUserInfoFragment.newInstance(muserModel));
        fragments.add(PersonalPublicFragment.newInstance(muserModel));

        // The first call binds the tab layout to the pager and creates the adapter. Later calls
        // swap new fragments and titles into the existing adapter.
        if (mPagerAdapter == null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
            binding.viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(titles, fragments);
        }

        // The offscreen limit equals the fragment count, 2, so both tabs stay alive while the user
        // switches between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabSubTextSize(15);
        tabLayoutUtil.setTabSubSelectedTextSize(15);
        tabLayoutUtil.setTabSubTextColor(getResources().getColor(R.color.black));
        tabLayoutUtil.setTabSubSelectedTextColor(getResources().getColor(R.color.blue));
        tabLayoutUtil.setSubTitleTypeface(1);
        tabLayoutUtil.setShowBGBlock(false);
        tabLayoutUtil.setOnlyUserSubTitle(false);
        tabLayoutUtil.setTabLineBackground(R.color.blue);//设置指示器颜色
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, subTitles,titles, mCurrentItem);
        // Each call adds another listener, and all of them only store the selected position.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
