/*
 * Shows the 2048 rankings as two pages, today and all-time, each an OrderScoreFragment. A
 * MagicIndicator tab strip and a ViewPager are kept on the same index through setChangeIndex. The
 * title bar's right text switches between normal and timed rankings: the title bar's tag records
 * the current choice, and each switch posts a Game2048Event on the default EventBus.
 */
package com.bradelin.d5meta.game;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.TitleBar;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.CommonMagicIndicatorAdapter;
import com.bradelin.d5meta.adapter.CommonViewPager2Adapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.databinding.ActivityGameOrderBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.game.event.Game2048Event;
import com.bradelin.d5meta.game.fragment.OrderScoreFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class GameOrderActivity extends BaseActivity<ActivityGameOrderBinding> {

    private CommonNavigator commonNavigator;
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private CommonMagicIndicatorAdapter magicAdapter;
    /**
     * The same list feeds the pager adapter and the indicator adapter, so tab index i and page
     * index i always refer to the same ranking.
     */
    private List<CommonMagicIndicatorModel> dateList = new ArrayList<>();
    private CommonViewPager2Adapter pager2Adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected ActivityGameOrderBinding getViewBinding() {
        return ActivityGameOrderBinding.inflate(getLayoutInflater());
    }



    @Override
    public void initView() {
        binding.titleBar.setTitle("排行榜(普通)");
        binding.titleBar.setOnBackFinish(this);

    }

    private CommonBoottomDialog boottomDialog;

    @Override
    public void initData() {
        commonNavigator = new CommonNavigator(this);
        dateList.add(new CommonMagicIndicatorModel("今日榜单", true, "1"));
        dateList.add(new CommonMagicIndicatorModel("总榜单", false, "2"));
        fragmentList.add(OrderScoreFragment.newInstance(dateList.get(0)));
        fragmentList.add(OrderScoreFragment.newInstance(dateList.get(1)));
        pager2Adapter = new CommonViewPager2Adapter(getSupportFragmentManager(), dateList, fragmentList);
        binding.viewPager2.setAdapter(pager2Adapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive, so neither page
        // is recreated when the user switches tabs.
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setCurrentItem(0);
        magicAdapter = new CommonMagicIndicatorAdapter(this, dateList, 18, 16);
        commonNavigator.setAdapter(magicAdapter);
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator);
        // Marks tab 0 as selected so the indicator matches the pager's initial item.
        mFragmentContainerHelper.handlePageSelected(0);

        binding.titleBar.setVisible(R.id.tv_right);
        binding.titleBar.setRightText("时间榜单->");
        // The tag records the ranking type shown: 1 is normal and 2 is timed. It is set before the
        // click listener exists, so the cast below always finds an Integer.
        binding.titleBar.setTag(1);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int type) {
                if (type == R.id.tv_right) {
                    //切换
                    if ((int) binding.titleBar.getTag() ==1){
                        binding.titleBar.setRightText("普通榜单->");
                        binding.titleBar.setTitle("排行榜(时间)");
                        binding.titleBar.setTag(2);
                        EventBus.getDefault().post(new Game2048Event(1));
                    }else {
                        binding.titleBar.setRightText("时间榜单->");
                        binding.titleBar.setTitle("排行榜(普通)");
                        binding.titleBar.setTag(1);
                        EventBus.getDefault().post(new Game2048Event(0));
                    }

                }
            }
        });

        // Tab taps and page swipes both go through setChangeIndex, so the indicator and the pager
        // end on the same index whichever one started the change.
        magicAdapter.setSelectTitleOnListener(index -> setChangeIndex(index));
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
     * Moves both the indicator and the pager to the given index. Both use the shared dateList
     * order, so an index means the same ranking in each.
     */
    private void setChangeIndex(int index) {
        binding.magicIndicator.onPageSelected(index);
        binding.viewPager2.setCurrentItem(index);
    }
}
