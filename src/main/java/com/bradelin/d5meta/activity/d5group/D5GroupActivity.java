/*
 * Hosts five feed tabs in a ViewPager with a MagicIndicator strip, plus a shared keyword box and a
 * sort dialog. dateList and fragmentList are index-aligned, so a position selects both the tab
 * model, whose key decides the sort options, and the fragment that receives refreshes. Tab changes
 * from the strip or from a swipe both go through setChangeIndex, which rebuilds sortList and
 * clears sortValue when the tab key changes. Confirming the dialog or pressing Enter passes the
 * keyword and sortValue to the current fragment's filterRefresh.
 */
package com.bradelin.d5meta.activity.d5group;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.fragment.CasualFragment;
import com.bradelin.d5meta.activity.d5group.fragment.OrganizeFragment;
import com.bradelin.d5meta.activity.d5group.fragment.SisterFragment;
import com.bradelin.d5meta.activity.d5group.fragment.SupplementFragment;
import com.bradelin.d5meta.activity.d5group.fragment.TopicFragment;
import com.bradelin.d5meta.adapter.CommonMagicIndicatorAdapter;
import com.bradelin.d5meta.adapter.CommonViewPager2Adapter;
import com.bradelin.d5meta.adapter.RerourceTagAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.databinding.ActivityD5GroupBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * D⁵圈
 */
public class D5GroupActivity extends BaseActivity<ActivityD5GroupBinding> {
    /**
     * Attached to the indicator below and used here only to mark the initial selection.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private CommonMagicIndicatorAdapter magicAdapter;
    private CommonNavigator commonNavigator;
    /**
     * indicatorModel is the tab just selected and currentIndicatorModel is the tab whose options
     * are in sortList; comparing their keys detects a real tab change.
     */
    private CommonMagicIndicatorModel indicatorModel;
    private CommonMagicIndicatorModel currentIndicatorModel;
    private CommonViewPager2Adapter pager2Adapter;
    private List<CommonMagicIndicatorModel> dateList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean isInit = false;
    /**
     * One list instance is shared with the tag adapter and is cleared and refilled in place, so
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ResourceFilterResult.ResourceFilterModel> sortList = new ArrayList<>();
    private CommonBoottomDialog boottomDialog;
    private RerourceTagAdapter sortAdapter;
    private TagFlowLayout tfl_sort;
    /**
     * Level of the chosen sort option, with 0 meaning none chosen; it is reset whenever the tab
     * key changes.
     */
    private int sortValue = 0;

    @Override
    protected ActivityD5GroupBinding getViewBinding() {
        return ActivityD5GroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        commonNavigator = new CommonNavigator(this);
        // Order matters: entry i here pairs with fragment i below and with the class cast for its
        // key in fragmenRefresh.
        dateList.add(new CommonMagicIndicatorModel("话说", false, "supplement"));
        dateList.add(new CommonMagicIndicatorModel("话题", true, "topic"));
        dateList.add(new CommonMagicIndicatorModel("组局", false, "business"));
        dateList.add(new CommonMagicIndicatorModel("美食", false, "sister"));
        dateList.add(new CommonMagicIndicatorModel("随便拍", false, "casual"));

        fragmentList.add(new SupplementFragment());
        fragmentList.add(new TopicFragment());
        fragmentList.add(new OrganizeFragment());
        fragmentList.add(new SisterFragment());
        fragmentList.add(new CasualFragment());
        indicatorModel = dateList.get(0);
        currentIndicatorModel = dateList.get(0);
        // Fills sortList for the first tab before the dialog exists; sortAdapter is still null at
        // this point, so no notify is sent.
        getFilterData(currentIndicatorModel.getKey());
        pager2Adapter = new CommonViewPager2Adapter(getSupportFragmentManager(), dateList, fragmentList);
        binding.viewPager2.setAdapter(pager2Adapter);
        // Keeps one page on each side of the current one alive.
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setCurrentItem(0);
        magicAdapter = new CommonMagicIndicatorAdapter(this, dateList, 16, 14);
        commonNavigator.setAdapter(magicAdapter);
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator);
        // Marks tab 0 as selected in the strip to match setCurrentItem(0).
        mFragmentContainerHelper.handlePageSelected(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        binding.titleBar.setTitle("D⁵圈");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {
        // A tab tap and a swipe both call setChangeIndex. When a tap moves the pager, the
        // resulting onPageSelected calls it again for the same position, and that second call
        // finds the key unchanged and rebuilds nothing.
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
        binding.mbScreen.setOnClickListener(v -> showDialog());
    }

    /**
     * Keeps the strip and the pager on the same position; e.g. moving from "supplement" (0) to
     * "topic" (1) resets sortValue to 0 and refills sortList with four options.
     */
    private void setChangeIndex(int position) {
        binding.magicIndicator.onPageSelected(position);
        binding.viewPager2.setCurrentItem(position);
        indicatorModel = dateList.get(position);
        if (!isInit || !currentIndicatorModel.getKey().equals(indicatorModel.getKey())) {
            currentIndicatorModel = indicatorModel;
            sortValue = 0;
            getFilterData(currentIndicatorModel.getKey());
        }

    }

    private void showDialog() {
        if (boottomDialog == null) {
            // Built once; its tag layout shows sortList and allows at most one choice.
            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_d5group_filter, Gravity.CENTER, 0);
            tfl_sort = boottomDialog.findViewById(R.id.tfl_sort);
            tfl_sort.setMaxSelectCount(1);
            sortAdapter = new RerourceTagAdapter(this, sortList);
            tfl_sort.setAdapter(sortAdapter);
            View ok = boottomDialog.findViewById(R.id.ok_btn);
            ok.setOnClickListener(view -> {
                // getSelectedList holds positions into sortList, and with nothing selected
                // sortValue falls back to 0; e.g. choosing position 2 on the topic tab takes the
                // level of the third topic option.
                List<Integer> selectedList = new ArrayList<Integer>(tfl_sort.getSelectedList());
                sortValue = selectedList.size() > 0 ? sortList.get(selectedList.get(0)).getLevel() : 0;
                // The refresh runs before the dialog is dismissed and uses whatever keyword is
                // typed at that moment.
                fragmenRefresh();
                boottomDialog.dismiss();
            });
        }
        if (!boottomDialog.isShowing()) {
            boottomDialog.show();
        }

    }

    private void getFilterData(String value) {
        // Set on the first call so that later tab switches are compared by key.
        isInit = true;
        sortList.clear();
        // Each key gets its own option set: four for topic and supplement, two for business, and
        // three for sister and casual. Any other key leaves the list empty.
        if (value.equals("topic") || value.equals("supplement")) {
            sortList.add(new ResourceFilterResult.ResourceFilterModel(1, "最新评论", "最新评论", 4, 101));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(2, "最多评价", "最多评价", 3, 102));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(3, "最新发布", "最新发布", 1, 103));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(4, "最早发布", "最早发布", 2, 104));
            // sortAdapter exists only after the dialog has been opened once; from then on this
            // notify redraws it from the refilled list.
            if (null != sortAdapter) {
                sortAdapter.notifyDataChanged();
            }
        } else if (value.equals("business")) {
            sortList.add(new ResourceFilterResult.ResourceFilterModel(1, "最新发布", "最新发布", 1, 101));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(2, "最早发布", "最早发布", 2, 102));
            if (null != sortAdapter) {
                sortAdapter.notifyDataChanged();
            }
        } else if (value.equals("sister") || value.equals("casual")) {
            sortList.add(new ResourceFilterResult.ResourceFilterModel(1, "最新发布", "最新发布", 1, 101));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(2, "最早发布", "最早发布", 2, 102));
            sortList.add(new ResourceFilterResult.ResourceFilterModel(3, "最多点赞", "最多点赞", 5, 103));
            if (null != sortAdapter) {
                sortAdapter.notifyDataChanged();
            }
        }
    }

    private void fragmenRefresh() {
        // The class used for the cast is chosen by key, which relies on fragmentList having the
        // same order as dateList.
        if (currentIndicatorModel.getKey().equals("topic")) {
            ((TopicFragment) pager2Adapter.getCurrentFragment()).filterRefresh(binding.etKeyword.getText().toString(), sortValue);
        } else if (currentIndicatorModel.getKey().equals("business")) {
            ((OrganizeFragment) pager2Adapter.getCurrentFragment()).filterRefresh(binding.etKeyword.getText().toString(), sortValue);
        } else if (currentIndicatorModel.getKey().equals("supplement")) {
            ((SupplementFragment) pager2Adapter.getCurrentFragment()).filterRefresh(binding.etKeyword.getText().toString(), sortValue);
        } else if (currentIndicatorModel.getKey().equals("sister")) {
            ((SisterFragment) pager2Adapter.getCurrentFragment()).filterRefresh(binding.etKeyword.getText().toString(), sortValue);
        } else if (currentIndicatorModel.getKey().equals("casual")) {
            ((CasualFragment) pager2Adapter.getCurrentFragment()).filterRefresh(binding.etKeyword.getText().toString(), sortValue);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Enter is consumed and starts a refresh with
        // the typed keyword; the key-up still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideSoftKeyboard();
            // sortValue is reset on tab change, so only a level confirmed on this tab is sent
            // with the keyword.
            fragmenRefresh();
            return true;
        } else {
            // Every other key event gets the normal handling.
            return super.dispatchKeyEvent(event);
        }

    }
}
