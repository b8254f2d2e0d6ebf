/*
 * Shows a resource screen with four category tabs, each a page fragment, kept in step with a magic
 * indicator, plus a lazily built filter dialog and a keyword search. A tap on the indicator or a
 * page swipe goes through setChangeIndex, which records the selected tab in indicatorModel.
 * Opening the dialog loads that tab's type, area and release-time options with three HTTP
 * requests. The OK button, or the Enter key, sends the keyword and the stored filter values to the
 * current page's fragment. The filter state (sortValue, typeValue, areaValue, timeValue) is shared
 * by the dialog, the tab switch and the search.
 */
package com.bradelin.d5meta.activity.resource;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.resource.fragment.ResourseFragment;
import com.bradelin.d5meta.adapter.CommonMagicIndicatorAdapter;
import com.bradelin.d5meta.adapter.CommonViewPager2Adapter;
import com.bradelin.d5meta.adapter.RerourceTagAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.CommonMagicIndicatorModel;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.databinding.ActivityResourseBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.h5.D5H5Activity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 资源
 * */
public class ResourceActivity extends BaseActivity<ActivityResourseBinding> {

    //指示器
    private CommonNavigator commonNavigator;
    //指示器helper
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    //指示器model
    private List<CommonMagicIndicatorModel> dateList = new ArrayList<>();
    //指示器适配器
    private CommonMagicIndicatorAdapter magicAdapter;
    //viewpager2适配器
    private CommonViewPager2Adapter pager2Adapter;
    //fragment的集合
    private List<Fragment> fragmentList = new ArrayList<>();
    //是否初始化了集合
    private boolean isInit = false;

    /**
     * Built on the first showDialog call and reused afterwards; the tag layouts and adapters below
     * are only assigned at that point.
     */
    private CommonBoottomDialog boottomDialog;

    private TagFlowLayout tfl_sort, tfl_type, tfl_area, tfl_release_time;

    private RerourceTagAdapter sortAdapter, typeAdapter, areaAdapter, releaseTimeAdapter;

    /**
     * sortList is fixed and filled in initData; the other three are cleared and refilled by
     * getFilterData, and notifyDataChanged is called on their adapters after each refill.
     */
    private List<ResourceFilterResult.ResourceFilterModel> sortList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> typeList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> areaList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> releaseTimeList = new ArrayList<>();

    /**
     * indicatorModel is the tab now shown, while currentIndicatorModel is the tab whose filter
     * options were last requested; showDialog compares their keys to decide whether to reload.
     */
    private CommonMagicIndicatorModel indicatorModel, currentIndicatorModel;

    /**
     * sortValue 0 and empty strings mean no choice. They are set by the OK button and cleared by
     * reset, and a tab change clears the type, area and time values.
     */
    private int sortValue = 0;

    private String typeValue = "", areaValue = "";

    /**
     * filterRequestSeq grows by one per getFilterData call, so responses from an older call can be
     * told apart. filterLoadCount counts the successful responses of the latest call.
     */
    private int filterRequestSeq = 0, filterLoadCount = 0;

    /**
     * Holds the chosen release-time values joined by commas. For example, picking the tags at
     * indices 0 and 2 gives their two values with one comma between them.
     */
    private StringBuffer timeValue = new StringBuffer("");

    @Override
    protected ActivityResourseBinding getViewBinding() {
        return ActivityResourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        commonNavigator = new CommonNavigator(this);
        // The third argument is the key formatted into the filter request URLs; only the first tab
        // starts marked as selected.
        dateList.add(new CommonMagicIndicatorModel("电影", true, "movie"));
        dateList.add(new CommonMagicIndicatorModel("剧集", false, "episodes"));
        dateList.add(new CommonMagicIndicatorModel("书籍", false, "book"));
        dateList.add(new CommonMagicIndicatorModel("求资源", false, "neddAddress"));

        for (CommonMagicIndicatorModel c : dateList) {
            fragmentList.add(ResourseFragment.newInstance(c));
        }
        // Both start on tab 0, so the first showDialog reloads only because isInit is still false.
        indicatorModel = dateList.get(0);
        currentIndicatorModel = dateList.get(0);
        pager2Adapter = new CommonViewPager2Adapter(getSupportFragmentManager(), dateList, fragmentList);
        binding.viewPager2.setAdapter(pager2Adapter);
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.viewPager2.setCurrentItem(0);
        magicAdapter = new CommonMagicIndicatorAdapter(this, dateList, 18, 16);
        commonNavigator.setAdapter(magicAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(binding.magicIndicator);
        // Marks page 0 on the indicator so it matches the pager's initial item.
        mFragmentContainerHelper.handlePageSelected(0);
    }

    @Override
    public void initData() {
        binding.titleBar.setTitle("资源");
        binding.titleBar.setOnBackFinish(this);

        sortList.add(new ResourceFilterResult.ResourceFilterModel(1, "最好评价", "最好评价", 1, 101));
        sortList.add(new ResourceFilterResult.ResourceFilterModel(2, "最近更新", "最近更新", 2, 102));
        sortList.add(new ResourceFilterResult.ResourceFilterModel(3, "最新上市", "最新上市", 3, 103));
        sortList.add(new ResourceFilterResult.ResourceFilterModel(4, "最多评价", "最多评价", 4, 104));
    }

    @Override
    public void initListener() {
        // Indicator taps and page swipes both go through setChangeIndex, so the filter reset on a
        // tab change happens either way.
        magicAdapter.setSelectTitleOnListener(this::setChangeIndex);//指示器切换
        binding.viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setChangeIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //资源使用说明
        binding.tvDownHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", binding.tvDownHelp.getText().toString());
            bundle.putString("url", "https://www.resource-app.example/files/resource_tips.html");
            startActivity(D5H5Activity.class, bundle);
        });
        //筛选器
        binding.mbScreen.setOnClickListener(v -> {
            showDialog();
        });

    }

    //更改类目
    private void setChangeIndex(int index) {
        // A reference comparison against the stored tab. Type, area and time options differ per
        // tab, so their values are dropped on a switch, while sortValue is kept because the sort
        // list is the same for every tab.
        if (dateList.get(index) != indicatorModel) {
            typeValue = "";
            areaValue = "";
            timeValue.setLength(0);
        }
        binding.magicIndicator.onPageSelected(index);
        binding.viewPager2.setCurrentItem(index);
        indicatorModel = dateList.get(index);
    }

    //展示筛选的dialog
    private void showDialog() {
        if (boottomDialog == null) {
            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_resource_filter, Gravity.CENTER, 0.6);
            tfl_sort = boottomDialog.findViewById(R.id.tfl_sort);
            tfl_type = boottomDialog.findViewById(R.id.tfl_type);
            tfl_area = boottomDialog.findViewById(R.id.tfl_area);
            tfl_release_time = boottomDialog.findViewById(R.id.tfl_release_time);

            // Sort, type and area allow one tag each. Release time uses -1, and the OK handler
            // accepts any number of its selected tags.
            tfl_sort.setMaxSelectCount(1);
            tfl_type.setMaxSelectCount(1);
            tfl_area.setMaxSelectCount(1);
            tfl_release_time.setMaxSelectCount(-1);

            sortAdapter = new RerourceTagAdapter(this, sortList);
            typeAdapter = new RerourceTagAdapter(this, typeList);
            areaAdapter = new RerourceTagAdapter(this, areaList);
            releaseTimeAdapter = new RerourceTagAdapter(this, releaseTimeList);

            tfl_sort.setAdapter(sortAdapter);
            tfl_type.setAdapter(typeAdapter);
            tfl_area.setAdapter(areaAdapter);
            tfl_release_time.setAdapter(releaseTimeAdapter);

            boottomDialog.findViewById(R.id.ok_btn).setOnClickListener(v -> {

                // The selections are copied into lists so the first index can be read with get(0).
                // Each index points into the matching option list.
                List<Integer> sortIntegers = new ArrayList<>(tfl_sort.getSelectedList());
                List<Integer> typeIntegers = new ArrayList<>(tfl_type.getSelectedList());
                List<Integer> areaIntegers = new ArrayList<>(tfl_area.getSelectedList());
                List<Integer> releaseIntegers = new ArrayList<>(tfl_release_time.getSelectedList());

                // Takes the id of the chosen sort tag, or 0 if none. For example, choosing the
                // second tag reads sortList.get(1), whose id is 2.
                sortValue = sortIntegers.size() > 0 ? sortList.get(sortIntegers.get(0)).getId() : 0;
                typeValue = typeIntegers.size() > 0 ? typeList.get(typeIntegers.get(0)).getValue() : "";
                areaValue = areaIntegers.size() > 0 ? areaList.get(areaIntegers.get(0)).getValue() : "";
                // Emptied before appending so values from an earlier confirmation do not pile up.
                timeValue.setLength(0);
                for (int i = 0; i < releaseIntegers.size(); i++) {
                    timeValue.append(releaseTimeList.get(releaseIntegers.get(i)).getValue());
                    if (i < releaseIntegers.size() - 1) timeValue.append(",");
                }
                // Searches with the new values, then closes the dialog.
                fragmenRefresh();
                boottomDialog.dismiss();
            });

            boottomDialog.findViewById(R.id.reset_btn).setOnClickListener(v -> {
                // Clears the tags and the stored values, but runs no search; the page keeps its
                // results until OK or Enter is used.
                sortAdapter.setSelectedList();
                typeAdapter.setSelectedList();
                areaAdapter.setSelectedList();
                releaseTimeAdapter.setSelectedList();

                sortValue = 0;
                typeValue = "";
                areaValue = "";
                timeValue.setLength(0);
            });
        }
        //打开筛选器
        if (!boottomDialog.isShowing()) boottomDialog.show();
        //获取筛选器数据
        if (!isInit || !currentIndicatorModel.getKey().equals(indicatorModel.getKey())) {
            currentIndicatorModel = indicatorModel;
            getFilterData();
        }
    }

    //获取筛选的内容
    private void getFilterData() {
        // Set only once all three requests for this tab succeed, so a failed load is fetched again.
        isInit = false;
        // Resets the success count and captures this call's sequence number for the three
        // callbacks below.
        filterLoadCount = 0;
        final int seq = ++filterRequestSeq;
        // The three requests run independently and may finish in any order; each one fills only
        // its own list.
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_CATEGORY, indicatorModel.getKey()), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                // Drops a late response from an earlier call, for example a movie-tab result
                // arriving after the book tab's request was sent.
                if (seq != filterRequestSeq) return;
                typeList.clear();
                typeList.addAll(result.getResult());
                typeAdapter.notifyDataChanged();
                onFilterLoaded();
            }
        });
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_AREA, indicatorModel.getKey()), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                if (seq != filterRequestSeq) return;
                areaList.clear();
                areaList.addAll(result.getResult());
                areaAdapter.notifyDataChanged();
                onFilterLoaded();
            }
        });
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_YEAR, indicatorModel.getKey()), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                if (seq != filterRequestSeq) return;
                releaseTimeList.clear();
                releaseTimeList.addAll(result.getResult());
                releaseTimeAdapter.notifyDataChanged();
                onFilterLoaded();
            }
        });
    }

    private void onFilterLoaded() {
        // isInit becomes true only when all three responses of the current call succeed. A failure
        // leaves it false, so the next showDialog fetches again.
        if (++filterLoadCount == 3) isInit = true;
    }

    //触发搜索
    private void fragmenRefresh() {
        // Every page is created as a ResourseFragment in initView, so the current fragment is cast
        // to that type.
        ResourseFragment resouseFragment = (ResourseFragment) pager2Adapter.getCurrentFragment();
        // The keyword is read from the edit text at call time, and the filters come from the
        // stored fields, not from the dialog's current tags.
        resouseFragment.filterRefresh(binding.etKeyword.getText().toString(), areaValue, timeValue.toString(), typeValue, sortValue);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of Enter is handled, so one press runs one search, and returning true
        // stops the event from going further.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Hides the keyboard before the search runs.
            hideSoftKeyboard();
            fragmenRefresh();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
