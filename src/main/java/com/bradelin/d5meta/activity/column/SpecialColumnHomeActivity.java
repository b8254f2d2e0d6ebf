/*
 * Builds the column home screen from three independent requests started in initData: a banner of
 * the first five columns, a row of up to four owners and a paged list of columns. The banner and
 * owner requests always ask for page 1 and replace their lists. getDateList shares pageNo and
 * dataRequestSerial with the refresh and load-more handlers, so only the list section pages.
 * Banner pages and list rows open SpecialColumnDetailActivity, owners open SpecialColumnActivity,
 * and the click proxy opens AuthorsActivity.
 */
package com.bradelin.d5meta.activity.column;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.ImageTitleAdapter;
import com.bradelin.d5meta.adapter.SpecialColumnAdapter;
import com.bradelin.d5meta.adapter.SpecialColumnOwnerAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.SpecialColumnOwnerListResult;
import com.bradelin.d5meta.bean.SpecialColumnResult;
import com.bradelin.d5meta.databinding.ActivitySpecialColumnHomeBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专栏
 */
public class SpecialColumnHomeActivity extends BaseActivity<ActivitySpecialColumnHomeBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Banner data: imageAdapter is built on this list, and banner clicks read ids from it by page
     * position.
     */
    private List<SpecialColumnResult.ResultDTO> modelList = new ArrayList<>();
    private ImageTitleAdapter imageAdapter;
    private SpecialColumnOwnerAdapter ownerAdapter;
    private SpecialColumnAdapter resourseAdapter;
    /**
     * Data for the owner row, holding at most four entries once getOwnerList has filled it.
     */
    private List<SpecialColumnOwnerListResult.ResultDTO> ownerList = new ArrayList<>();
    /**
     * Next 1-based page of the column list only; the banner and owner requests always send fixed
     * page values.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Serial number of the latest column-list request; a reply carrying an older serial is
     * ignored.
     */
    private int dataRequestSerial = 0;
    private List<SpecialColumnResult.ResultDTO> resourseList = new ArrayList<>();

    @Override
    protected ActivitySpecialColumnHomeBinding getViewBinding() {
        return ActivitySpecialColumnHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("大神专栏");
        binding.titleBar.setOnBackFinish(this);
        // Hands the layout binding a click proxy whose openAuthors method opens the full owner
        // grid.
        binding.setClick(new MineClickProxy());
        // The banner adapter wraps modelList, so refilling that list and notifying imageAdapter is
        // what updates the banner.
        imageAdapter = new ImageTitleAdapter(modelList);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewContent.setLayoutManager(manager);
        binding.recyclerViewContent.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4.0F)));
        resourseAdapter = new SpecialColumnAdapter(this, R.layout.adapter_special_column, resourseList);
        binding.recyclerViewContent.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        binding.banner.setAdapter(imageAdapter)
                .setPageTransformer(new ScaleInTransformer())
                .addBannerLifecycleObserver(this)
                .setBannerGalleryEffect(10, 10, 10)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        Intent intent = new Intent(SpecialColumnHomeActivity.this, SpecialColumnDetailActivity.class);
                        // position indexes modelList, the same list imageAdapter displays, so the
                        // id belongs to the clicked banner page.
                        intent.putExtra("sid", modelList.get(position).getId());
                        startActivity(intent);
                    }
                });
        // The three requests run independently, and each callback touches only its own list and
        // adapter, so they may finish in any order.
        getBanerList();
        getOwnerList();
        getDateList();
    }

    @Override
    public void initListener() {
        // Span count 4 here, in the spacing decoration and in the owner request's page size all
        // agree, so the owners fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10.0F), false));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ownerAdapter = new SpecialColumnOwnerAdapter(this, R.layout.adapter_authors_headimage, ownerList);
        binding.recyclerView.setAdapter(ownerAdapter);
        ownerAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, SpecialColumnActivity.class);
            Bundle bundle = new Bundle();
            // Same bundle layout as AuthorsActivity uses; SpecialColumnActivity reads it as its
            // owner filter.
            bundle.putInt("ownerId", ownerList.get(position).getId());
            intent.putExtra("appBundle", bundle);
            startActivity(intent);
        });
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, SpecialColumnDetailActivity.class);
            intent.putExtra("sid", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getBanerList() {
        Map<String, Object> params = new HashMap<>();
        // Always the first five columns; with no paging state, each call simply replaces what the
        // banner shows.
        params.put("pageNo", 1);
        params.put("pageSize", 5);
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_LIST, params, new SimpleHttpListener<SpecialColumnResult>() {
            @Override
            public void onSucceed(SpecialColumnResult result) {
                modelList.clear();
                modelList.addAll(result.getResult());
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getOwnerList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 4);
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_OWNER_LIST, params, new SimpleHttpListener<SpecialColumnOwnerListResult>() {
            @Override
            public void onSucceed(SpecialColumnOwnerListResult result) {
                ownerList.clear();
                // Caps the row at four entries. Example: a reply of six owners keeps indices 0 to
                // 3, while a reply of three owners is copied whole.
                if (result.getResult().size() > 4) {
                    ownerList.add(result.getResult().get(0));
                    ownerList.add(result.getResult().get(1));
                    ownerList.add(result.getResult().get(2));
                    ownerList.add(result.getResult().get(3));
                } else {
                    ownerList.addAll(result.getResult());
                }
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getDateList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Example: load-more sends serial 5, then a refresh resets pageNo and sends serial 6; the
        // late serial-5 reply is skipped, so page-2 items never overwrite the refreshed list.
        final int serial = ++dataRequestSerial;
        HttpClient.get(ApiUrl.GET_SPECIAL_COLUMN_LIST, params, new SimpleHttpListener<SpecialColumnResult>() {
            @Override
            public void onSucceed(SpecialColumnResult result) {
                // Only the latest list request applies; older responses are ignored.
                if (serial != dataRequestSerial) {
                    return;
                }
                // True on the first load and after onRefresh, so that reply replaces the list
                // instead of being appended to it.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                // Advanced only when a reply is applied, so the next load-more asks for the page
                // after the one just shown.
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the column list reloads; the banner and owner row keep what initData fetched.
        pageNo = 1;
        getDateList();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

    /**
     * Click target bound into the layout through binding.setClick; as an inner class it can start
     * activities from this screen.
     */
    public class MineClickProxy {
        public void openAuthors() {
            // Opens the owner grid, which pages through all owners rather than only the four shown
            // here.
            startActivity(AuthorsActivity.class);
        }
    }
}
