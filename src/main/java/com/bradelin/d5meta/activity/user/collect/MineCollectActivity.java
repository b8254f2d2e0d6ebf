/*
 * Shows the user's saved items as five swipeable pages under a tab indicator: topics, supplements,
 * and three resource pages for movies, episodes and books. initView builds the tab models and the
 * fragments in matching order. It hands both lists to the pager adapter and the tab models to the
 * indicator adapter, then starts on index 0. initListener keeps the tabs and pages in step by
 * sending both tab taps and page swipes through one index setter.
 */
package com.bradelin.d5meta.activity.user.collect;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.adapter.CommonMagicIndicatorAdapter;
import com.bradelin.d5meta.adapter.CommonViewPager2Adapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.databinding.ActivityMineColletBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineCollectActivity extends BaseActivity<ActivityMineColletBinding> {
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private CommonNavigator commonNavigator;
    private List<CommonMagicIndicatorModel> dateList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonViewPager2Adapter pager2Adapter;
    private CommonMagicIndicatorAdapter magicAdapter;
    private boolean isInit = false;

    @Override
    protected ActivityMineColletBinding getViewBinding() {
        return ActivityMineColletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        //MagicIndicator
        commonNavigator = new CommonNavigator(this);
        // Only the first model is built with true, which matches page 0 being shown and selected
        // at start.
        dateList.add(new CommonMagicIndicatorModel("话题", true, "topic"));
        dateList.add(new CommonMagicIndicatorModel("增刊", false, "supplement"));
        dateList.add(new CommonMagicIndicatorModel("电影", false, "movie"));
        dateList.add(new CommonMagicIndicatorModel("剧集", false, "episodes"));
        dateList.add(new CommonMagicIndicatorModel("书籍", false, "book"));

        // Fragments must stay in the same order as dateList, since both lists go to one pager
        // adapter and a single index picks both a tab and a page. The last three pages each get
        // the model at their own index.
        fragmentList.add(new CollectTopicFragment());
        fragmentList.add(new CollectSupplementFragment());
        fragmentList.add(CollectResourseFragment.newInstance(dateList.get(2)));
        fragmentList.add(CollectResourseFragment.newInstance(dateList.get(3)));
        fragmentList.add(CollectResourseFragment.newInstance(dateList.get(4)));

        pager2Adapter = new CommonViewPager2Adapter(getSupportFragmentManager(), dateList, fragmentList);
        binding.viewPager2.setAdapter(pager2Adapter);
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setCurrentItem(0);

        magicAdapter = new CommonMagicIndicatorAdapter(this, dateList, 18, 16);
        commonNavigator.setAdapter(magicAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator);
        // Marks tab 0 through the helper so the indicator starts on the same tab as the pager.
        mFragmentContainerHelper.handlePageSelected(0);
    }

    @Override
    public void initData() {
        binding.titleBar.setTitle("我的收藏");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {
        // Uses magicAdapter, which exists only after initView has run.
        magicAdapter.setSelectTitleOnListener((position) -> setChangeIndex(position));

        binding.viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setChangeIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tab taps and page swipes both call this: it moves the indicator first, then the pager, so
     * either source leaves both on the same index. For example, tapping the fourth tab gives
     * position 3, so the indicator marks it and the pager shows the episodes page.
     */
    private void setChangeIndex(int position) {
        binding.magicIndicator.onPageSelected(position);
        binding.viewPager2.setCurrentItem(position);
    }

}
