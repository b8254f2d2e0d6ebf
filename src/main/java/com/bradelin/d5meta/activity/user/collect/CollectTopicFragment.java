/*
 * Lists collected help topics in a vertical list with pull-to-refresh and paging, and opens a
 * topic's detail on tap. Requests send the page, a page size of 20 and a fixed hType of 1, with no
 * user id. A launcher for the publishing screen reloads from page 1 when that screen returns
 * QA_CODE. Every load goes through getDateList, where a request counter keeps only the latest
 * reply.
 */
package com.bradelin.d5meta.activity.user.collect;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.PublishQAActivity;
import com.bradelin.d5meta.activity.d5group.TopicDetailActivity;
import com.bradelin.d5meta.adapter.TopicAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.TopicResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmenTopicBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户帮助收藏
 */
public class CollectTopicFragment extends BaseFragment<FragmenTopicBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page for the next request; each accepted reply advances it, and it is reset to 1 on refresh
     * or after publishing.
     */
    private int pageNo = 1;
    /**
     * Each request takes the next value; replies whose captured value no longer matches are
     * ignored.
     */
    private int requestSeq = 0;

    private int pageSize = 20;

    private TopicAdapter resourseAdapter;

    private List<TopicResult.ResultDTO> resourseList = new ArrayList<>();

    /**
     * Created in initView, so it exists before the add button's click handler can launch with it.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected FragmenTopicBinding getViewBinding() {
        return FragmenTopicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);
        binding.addBtn.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new TopicAdapter(getContext(), R.layout.adapter_topic, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
        // Registration happens during view setup; the callback then runs whenever the launched
        // screen finishes.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only the QA_CODE result reloads; any other result code leaves the list as it
                    // is.
                    if (result.getResultCode() == ResultConstant.QA_CODE.intValue()) {
                        pageNo = 1;
                        getDateList();
                    }
                });
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
            // The topic id goes to the detail screen as "hid".
            intent.putExtra("hid", resourseList.get(position).getId());
            startActivity(intent);
        });

        // The button is hidden in initView, so this listener only acts if the button is made
        // visible.
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublishQAActivity.class);
                activityResultLauncher.launch(intent);
            }
        });
    }

    private void getDateList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // hType is always 1 here, and no uid is sent, unlike the other collect lists.
        map.put("hType", 1);
        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_USRE_HELP_COLLECT_LIST, map, new SimpleHttpListener<TopicResult>() {
            @Override
            public void onSucceed(TopicResult result) {
                // Example: a publish result sets pageNo to 1 and sends seq 6 while seq 5 from a
                // load-more is still pending; the reply to 5 is dropped.
                if (seq != requestSeq) {
                    return;
                }
                if (pageNo == 1) {
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                pageNo++;
                resourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        // As with refresh, the footer is closed immediately rather than when the reply arrives.
        binding.smartRefresh.finishLoadMore();
    }
}
