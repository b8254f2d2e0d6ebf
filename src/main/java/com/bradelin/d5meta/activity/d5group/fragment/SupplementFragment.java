/*
 * Shows a two-column grid of four fixed category tiles above a paged list of supplement entries,
 * and marks each tile whose latest id from the server differs from the id stored locally.
 * getDateList fetches one page per call using the current keyword, sort type and pageNo, and each
 * call also rechecks the tile markers. Refresh, filter changes and load-more all go through it.
 * pageNo and listSerial are shared between callers and the asynchronous replies, so replies that
 * belong to an older load are discarded. Coming back from a category screen with the matching
 * result code reruns the marker check.
 */
package com.bradelin.d5meta.activity.d5group.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.SupplementActivity;
import com.bradelin.d5meta.activity.d5group.SupplementDetailActivity;
import com.bradelin.d5meta.adapter.SupplementAdapter;
import com.bradelin.d5meta.adapter.SupplementTopAdapter;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.bean.GroupTypeItemResult;
import com.bradelin.d5meta.bean.SupplementResult;
import com.bradelin.d5meta.bean.SupplementTopModel;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.FragmentSupplementBinding;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplementFragment extends BaseFragment<FragmentSupplementBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page to request. Refresh and filter changes reset it to 1, and it advances only when a
     * reply is applied, so after a failed load the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    // Bumped whenever page 1 is requested, so responses from earlier loads are dropped.
    private int listSerial = 0;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and the
     * adapter notified rather than the list being replaced.
     */
    private List<SupplementResult.ResultDTO> resourseList = new ArrayList<>();
    /**
     * Fixed tiles whose index equals type minus one (type 1 at index 0 through type 4 at index 3);
     * doCheckItem relies on this mapping.
     */
    private List<SupplementTopModel> topList = new ArrayList<>();
    private SupplementAdapter resourseAdapter;
    private SupplementTopAdapter topAdapter;

    private String keyword = "";
    private int sortType = 0;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected FragmentSupplementBinding getViewBinding() {
        return FragmentSupplementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        topList.add(new SupplementTopModel(R.mipmap.history_today3x,1,"每日简报",false));
        topList.add(new SupplementTopModel(R.mipmap.home3x,2,"脑洞段子",false));
        topList.add(new SupplementTopModel(R.mipmap.wine_tasting3x,3,"美图素材",false));
        topList.add(new SupplementTopModel(R.mipmap.news3x,4,"最新影剧",false));

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        // Two columns with 10dp gaps lay the four tiles out as a 2x2 grid.
        GridLayoutManager topManager = new GridLayoutManager(getContext(), 2);
        binding.topRecyclerView.setLayoutManager(topManager);
        binding.topRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10.0F), false));
        topAdapter = new SupplementTopAdapter(getContext(), R.layout.adapter_supplement_top, topList);
        binding.topRecyclerView.setAdapter(topAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4.0F)));
        resourseAdapter = new SupplementAdapter(getContext(), R.layout.adapter_supplement, resourseList);
        binding.recyclerView.setAdapter(resourseAdapter);
    }

    @Override
    public void initData() {
        getDateList();
        activityResultLauncher();
    }

    // 注册监听 startActivityForResult
    private void activityResultLauncher() {
        // Only the matching result code starts a new marker check; any other code is ignored.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == ResultConstant.PUBLIC_TYPE_CODE){
                getSupplementTypeNewId();
            }
        });
    }

    // 接口返回最新id
    private void getSupplementTypeNewId() {
        // The request sends no parameters. On a nonzero code the server's description is shown as
        // a toast and the markers stay as they were.
        HttpClient.get(ApiUrl.TYPE_NEW_ID, null, new SimpleHttpListener<GroupTypeItemResult>() {
            @Override
            public void onSucceed(GroupTypeItemResult result) {
                if (result.getCode() == 0){
                    List<GroupTypeItemResult.GroupTypeInfo> reslult = result.getReslult();
                    doCheckItem(reslult);
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(GroupTypeItemResult result) {
                super.onFailed(result);
            }
        });
    }

    // 最新id与本地id对比 如果不一样就显示小圆点
    private void doCheckItem(List<GroupTypeItemResult.GroupTypeInfo> list){
         // The first entry of the reply is skipped; each remaining entry is matched to a tile by
         // its type.
         List<GroupTypeItemResult.GroupTypeInfo> groupTypeInfos = list.subList(1, list.size());
        for (GroupTypeItemResult.GroupTypeInfo item : groupTypeInfos) {
           // The last-seen id for each type is read from the key SUPPLE_TYPE plus the type number,
           // e.g. SUPPLE_TYPE3 for the tile at index 2.
           String id = MMKVUtil.getString("SUPPLE_TYPE" + item.getType());
           // Equal ids clear the marker and any difference sets it.
           if (TextUtils.equals(id, item.getId())){
               topAdapter.setUpdateFire(item.getType() - 1, false);
           } else {
               topAdapter.setUpdateFire(item.getType() - 1, true);
           }
        }
        // A single full refresh runs after all the marker flags have been updated.
        topAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        topAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), SupplementActivity.class);
            // Launched through the result launcher so that coming back can trigger the marker
            // check.
            intent.putExtra("type", topList.get(position).getType());
            intent.putExtra("title", topList.get(position).getTitle());
            activityResultLauncher.launch(intent);
        });
        resourseAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), SupplementDetailActivity.class);
            // Entries open with a plain startActivity, so returning from the detail screen reloads
            // nothing.
            intent.putExtra("sid", resourseList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getDateList() {
        // A page-1 request starts a new generation: the serial is bumped, then captured together
        // with the requested page.
        if (pageNo == 1){
            listSerial++;
        }
        final int serial = listSerial;
        final int page = pageNo;
        Map<String,Object>  map = new HashMap<String,Object>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("sortType", sortType);
        HttpClient.get(ApiUrl.GET_SUPPLEMENT_LIST, map, new SimpleHttpListener<SupplementResult>() {
            @Override
            public void onSucceed(SupplementResult result) {
                // A reply applies only if no page-1 request started since and the page is still
                // the one it asked for. Example: a page-2 load is pending when a refresh bumps the
                // serial from 1 to 2, so the page-2 reply is dropped. Likewise, with two page-2
                // loads pending, the first reply moves pageNo to 3 and the second is dropped.
                if (serial != listSerial || page != pageNo){
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (pageNo == 1){
                    resourseList.clear();
                }
                resourseList.addAll(result.getResult());
                pageNo ++;
                resourseAdapter.notifyDataSetChanged();
            }
        });

        // Markers are rechecked on every list request, load-more included.
        getSupplementTypeNewId();
    }

    public void filterRefresh(String keyword, int sortTYpe){
        this.keyword = keyword;
        this.sortType = sortTYpe;
        // Resetting to page 1 makes getDateList bump the serial, so any reply still pending for
        // the old filter is dropped.
        pageNo = 1;
        getDateList();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The spinner is stopped right away rather than when the reply arrives.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNo as it stands; the last applied reply already advanced it.
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }
}
