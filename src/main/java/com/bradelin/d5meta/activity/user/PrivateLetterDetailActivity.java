/*
 * Shows a paged conversation with one other user and lets the current user reply to it or delete
 * messages from it. Pages come from the message sub-list endpoint, keyed by pageNo, pageSize and
 * targetUid. A refresh or a successful reply restarts from page 1, and load-more asks for the next
 * page. The reply button opens PublishPrivateLetterActivity through a result launcher. Tapping an
 * adapter item asks for confirmation, then deletes that message on the server and from the local
 * list.
 */
package com.bradelin.d5meta.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.common.lib.view.DialogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.PrivateLetterDetailAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.PrivateLetterDetailResult;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.callback.PrivateLetterDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPrivateLetterDetailBinding;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateLetterDetailActivity extends BaseActivity<ActivityPrivateLetterDetailBinding>
        implements OnRefreshListener, OnLoadMoreListener, PrivateLetterDetailCallback {
    /**
     * Next page to request. It starts at 1 and is advanced only after a page arrives, so a failed
     * request is retried with the same number on the next load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String headImage;
    private String headName;
    private int targetUid;
    private PrivateLetterDetailAdapter resourseAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced by a new list.
     */
    private List<PrivateLetterDetailResult.ResultDTO> resourseList = new ArrayList<>();
    private ActivityResultLauncher<Intent> activityResultLauncher;
    @Override
    protected ActivityPrivateLetterDetailBinding getViewBinding() {
        return ActivityPrivateLetterDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        headName = getIntent().getStringExtra("headName");
        binding.titleBar.setTitle(headName);
        binding.titleBar.setOnBackFinish(this);
        // Is -1 when the caller passes no targetUid, and that value is then sent as is in every
        // request.
        targetUid = getIntent().getIntExtra("targetUid", -1);
        headImage = getIntent().getStringExtra("headImage");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        resourseAdapter = new PrivateLetterDetailAdapter(this, R.layout.adapyer_private_letter_detail, resourseList,targetUid,headImage,headName,this);
        binding.recyclerView.setAdapter(resourseAdapter);
        // Registration happens here, during setup, because registerForActivityResult has to run
        // before the activity is started; the reply button uses the launcher later.
        activityResultLauncher();
    }

    private void activityResultLauncher() {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only the code PublishPrivateLetterActivity sets after a successful send
                    // reloads from page 1; any other result leaves the list as it is.
                    if (result.getResultCode() == ResultConstant.PRIVATE_LETEER_CODE){
                        pageNo = 1;
                        getDateList();
                    }
                }
        );
    }

    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        binding.replybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivateLetterDetailActivity.this, PublishPrivateLetterActivity.class);
                intent.putExtra("recUid",targetUid);
                // isPersonal makes the publish screen use the private-message title and lets a
                // message without text go out if it carries images or voice.
                intent.putExtra("htype",1);
                intent.putExtra("isPersonal",true);
                activityResultLauncher.launch(intent);
            }
        });
    }

    private void getDateList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("targetUid", targetUid);
        // Snapshot of the page this request is for, compared with pageNo when the response
        // arrives.
        final int requestedPage = pageNo;
        HttpClient.get(ApiUrl.GET_MSG_SUB_LIST,params,new SimpleHttpListener<PrivateLetterDetailResult>(){
            @Override
            public void onSucceed(PrivateLetterDetailResult result) {
                // A response is applied only if pageNo has not moved since the request. For
                // example, a page-3 load still in flight when a refresh sets pageNo to 1 comes
                // back with requestedPage 3 and is dropped, so it cannot append after the fresh
                // first page.
                if(result.getCode() == 0 && requestedPage == pageNo){
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        resourseList.clear();
                    }
                    // If the result list is null, addAll throws, pageNo stays put and the adapter
                    // is still notified, so a refresh that cleared the list shows it empty.
                    try {
                        resourseList.addAll(result.getResult());
                        pageNo++;
                        resourseAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        resourseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getDateList();
        // The refresh indicator is closed at once, not when the response arrives; load-more does
        // the same.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDateList();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onAdapterClick(PrivateLetterDetailResult.ResultDTO resultDTO) {
        DialogUtils.getInstance().showDialog(PrivateLetterDetailActivity.this, "确定要删除私信吗？", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                deletePrivate(resultDTO);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void deletePrivate(PrivateLetterDetailResult.ResultDTO resultDTO) {
        UserInfoModel.UserModel userModel = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        Map<String,Object> map = new HashMap<>();
        map.put("msgId",resultDTO.getId());
        // targetId is the other party of the message. With a current user id of 7, a message sent
        // by 7 to 12 gives 12, and one sent by 12 to 7 also gives 12.
        map.put("targetId",resultDTO.getSendUid() == userModel.getId() ? resultDTO.getRecUid() : resultDTO.getSendUid());
        map.put("type",resultDTO.getType());
        HttpClient.delete(ApiUrl.POST_DELETE_MSG, map, new SimpleHttpListener<PrivateLetterDetailResult>() {
            @Override
            public void onSucceed(PrivateLetterDetailResult result) {
                if(result.getCode() == 0){
                    // The row is removed locally only after the server reports code 0, and pageNo
                    // is not adjusted for the removed item.
                    resourseList.remove(resultDTO);
                    resourseAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
