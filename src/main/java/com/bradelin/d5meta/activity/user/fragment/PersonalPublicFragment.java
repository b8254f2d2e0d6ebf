/*
 * Hosts six tabs of a user's public content, pairing a title strip with a swipeable pager.
 * initView reads the user from the arguments, and initData, which relies on it, builds the tab
 * models and one child fragment per tab. initData then wires both to the pager and the indicator
 * and selects tab 0. Title taps and page swipes both go through setChangeIndex, which moves the
 * indicator and the pager together.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.adapter.CommonMagicIndicatorAdapter;
import com.bradelin.d5meta.adapter.CommonViewPager2Adapter;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.FragmentPersonalPublicBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonalPublicFragment extends LazyLoadFragment<FragmentPersonalPublicBinding> {
    private UserInfoModel.UserModel userModel;
    private CommonBoottomDialog boottomDialog;
    private FragmentContainerHelper mFragmentContainerHelper  = new FragmentContainerHelper();
    private CommonNavigator commonNavigator;
    private CommonMagicIndicatorAdapter magicAdapter;
    private CommonViewPager2Adapter pager2Adapter;
    /**
     * Tab models; index i here belongs to the fragment at index i in fragmentList, so both lists
     * must keep the same order.
     */
    private List<CommonMagicIndicatorModel> dateList = new ArrayList<>();
    private CommonMagicIndicatorModel indicatorModel,currentIndicatorModel;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    public static PersonalPublicFragment newInstance(UserInfoModel.UserModel model) {
        Bundle bundle = new Bundle();
        PersonalPublicFragment fragment = new PersonalPublicFragment();
        bundle.putSerializable("userModel",model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPersonalPublicBinding getViewBinding() {
        return FragmentPersonalPublicBinding.inflate(getLayoutInflater());
    }
    @Override
    public void initView() {
        if (getArguments() != null) {
            userModel = (UserInfoModel.UserModel)getArguments().getSerializable("userModel");
        }
    }
    @Override
    public void initData() {
         commonNavigator = new CommonNavigator(getContext());

        dateList.add(new CommonMagicIndicatorModel("话题",true,"topic"));
        dateList.add(new CommonMagicIndicatorModel("电影",false,"movie"));
        dateList.add(new CommonMagicIndicatorModel("剧集",false,"episodes"));
        dateList.add(new CommonMagicIndicatorModel("书籍",false,"book"));
        dateList.add(new CommonMagicIndicatorModel("美食",false,"sister"));
        dateList.add(new CommonMagicIndicatorModel("随便拍",false,"photograph"));

        fragmentList.add(PersonalPublicChildTopicFragment.newInstance(userModel));
        // The three common tabs each get their own dateList entry; indices 1 to 3 are the movie,
        // episodes and book entries above.
        fragmentList.add(PersonalPublicChildCommonFragment.newInstance(userModel,dateList.get(1)));
        fragmentList.add(PersonalPublicChildCommonFragment.newInstance(userModel,dateList.get(2)));
        fragmentList.add(PersonalPublicChildCommonFragment.newInstance(userModel,dateList.get(3)));
        fragmentList.add(PersonalPublicChildSisterFragment.newInstance(userModel));
        fragmentList.add(PersonalPublicChildPhotographFragment.newInstance(userModel));

        pager2Adapter  = new CommonViewPager2Adapter(getChildFragmentManager(), dateList, fragmentList);
        binding.viewPager2.setAdapter(pager2Adapter);
        // Keeps one page on each side of the current one alive, so adjacent tabs keep their loaded
        // lists.
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setCurrentItem(0);

        magicAdapter = new CommonMagicIndicatorAdapter(getContext(), dateList,18,16);
        commonNavigator .setAdapter(magicAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Attaching the helper and selecting 0 puts the indicator on the first tab to match
        // setCurrentItem(0).
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator);
        mFragmentContainerHelper.handlePageSelected(0);

        //指示器标题点击事件
        magicAdapter.setSelectTitleOnListener(position -> setChangeIndex(position));
        //viewpager滑动事件
        binding.viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setChangeIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * 点击切换和滑动切换
     * @param position
     */
    private void setChangeIndex(int position) {
        // After a swipe, setCurrentItem receives the page already shown, so it does not dispatch
        // onPageSelected again and no loop forms.
        binding.magicIndicator.onPageSelected(position);
        binding.viewPager2.setCurrentItem(position);
    }
}
