/*
 * Lists supplement entries in a paged RecyclerView with pull-to-refresh and load-more, and opens
 * SupplementDetailActivity for a tapped entry. An optional type and a title come from the intent.
 * Every fetch goes through getDateList, which sends pageNo, pageSize, keyword and sortType, and
 * adds type only when it is positive. Refresh and filterRefresh reset pageNo to 1 so the reply
 * replaces the list, while load-more keeps the current page so the reply is appended. Each used
 * reply stores the id of the first entry under a key built from the type.
 */
package com.bradelin.d5meta.activity.d5group;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.SupplementAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.SupplementResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivitySupplementBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplementActivity extends BaseActivity<ActivitySupplementBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page to request; starts at 1 and goes up by one after each reply that is used.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Counts requests sent; a reply is used only if no later request has gone out, so an older
     * page cannot overwrite a newer refresh or filter.
     */
    private int requestSeq = 0;
    private SupplementAdapter resourseAdapter;
    private List<SupplementResult.ResultDTO> resourseList = new ArrayList<>();
    private String keyword = "";
    private int sortType = 0;
    /**
     * Category filter; initView sets -1 when the intent has none, and getDateList leaves it out
     * for any value of 0 or below.
     */
    private int type=0;
    @Override
    protected ActivitySupplementBinding getViewBinding() {
        return ActivitySupplementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",-1);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default title "增刊" when the intent gives none or an empty one.
        binding.titleBar.setTitle(StringUtil.isEmpty(title)?"增刊":title);

        binding.titleBar.setOnBackFinish(this);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        binding.addBtn.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new SupplementAdapter(this, R.layout.adapter_supplement, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        getDateList();
        // The result code is set up front, so the caller receives it however this screen is
        // closed.
        setResult(ResultConstant.PUBLIC_TYPE_CODE);
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(i -> {
            Intent intent = new Intent(this, SupplementDetailActivity.class);
            // The entry's id is passed as "sid" to the detail screen.
            intent.putExtra("sid", resourseList.get(i).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("sortType", sortType);
        if(type>0) {
            map.put("type", type);
        }
        // Takes the next sequence number before sending, so the callback can compare it with
        // requestSeq.
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_LIST, map, new SimpleHttpListener<SupplementResult>() {
            @Override
            public void onSucceed(SupplementResult result) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                if(resourseList.size()>0){
                    // The key is "SUPPLE_TYPE" plus the type, e.g. "SUPPLE_TYPE3" for type 3 or
                    // "SUPPLE_TYPE-1" when none was given; an empty list stores an empty string.
                    MMKVUtil.putString("SUPPLE_TYPE"+type,resourseList.get(0).getId()+"");
                }else{
                    MMKVUtil.putString("SUPPLE_TYPE"+type,"");
                }
                // pageNo advances only on a used reply, so a dropped or failed request asks for
                // the same page next time.
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes the filter and starts again from page 1; the new sequence number makes pending
     * replies for the old filter get ignored.
     */
    public void filterRefresh(String keyword, int sortType) {
        this.keyword = keyword;
        this.sortType = sortType;
        pageNo = 1;
        getDateList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The refresh indicator is closed right after the request is sent, not when the reply
        // arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is not reset, so this asks for the page after the last one received.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
