/*
 * Shows the user's point total and a paged list of point records, and opens a web page for
 * spending points when the user's score-shop setting is on. initView builds the list adapter,
 * turns off pull-to-refresh and turns on load-more, then decides whether the spend button is
 * visible. initData sends two separate GET requests, one for the total and one for page 1 of the
 * records. Each load-more moves pageNo forward and appends the next page through the adapter, and
 * load-more is switched off once a page comes back with fewer than 20 items.
 */
package com.bradelin.d5meta.activity.user;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.DeviceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.bean.UserScoreListResultBean;
import com.bradelin.d5meta.activity.user.bean.UserStaResultBean;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.ComHolder;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.ActivityIntegralBinding;
import com.bradelin.d5meta.h5.D5H5JsbrjeActivity;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralActivity extends BaseActivity<ActivityIntegralBinding> implements OnLoadMoreListener {

    /**
     * Starts at 1 and only ever goes up; every page is appended to the adapter, nothing is
     * replaced.
     */
    private int pageNo = 1;
    /**
     * Sent as the pageSize query value, but the end-of-list check in getListScore compares against
     * a literal 20, so both must change together.
     */
    private int pageSize = 20;
    private ArrayList<String> stringList;
    private ComAdapter adapter;

    @Override
    protected ActivityIntegralBinding getViewBinding() {
        return ActivityIntegralBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("积分详情");
        binding.titleBar.setOnBackFinish(this);
        //积分列表
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvIntegralList.setLayoutManager(manager);
        adapter = new ComAdapter<UserScoreListResultBean.UserScoreInfo>(this, R.layout.intgral_item) {
            @Override
            public void convert(ComHolder holder, UserScoreListResultBean.UserScoreInfo bean) {
                // The last row of the data loaded so far hides its divider so the list does not
                // end on a separator line.
                if (holder.getLayoutPosition() == mData.size() - 1) {
                    holder.getView(R.id.v_line).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                }
                // createTime is parsed with the NORMAL pattern and shown again as YYYY_MM_DD, so
                // only the date part appears.
                holder.setText(R.id.tv_date, DateTimeUtil.formatOtherDate(bean.createTime, DateTimeUtil.NORMAL, DateTimeUtil.YYYY_MM_DD));
                holder.setText(R.id.tv_type, bean.descrip);
                // Signed scores are shown as they are; unsigned ones get a plus sign, e.g. "5"
                // shows "+5" while "-3" stays "-3".
                if (bean.score.contains("-") || bean.score.contains("+")) {
                    holder.setText(R.id.tv_intgral, bean.score);
                } else {
                    holder.setText(R.id.tv_intgral, "+" + bean.score);
                }
            }
        };
        binding.rvIntegralList.setAdapter(adapter);
        // Only paging is possible, so the list only grows during the activity's life.
        binding.srlRefresh.setEnableRefresh(false);
        binding.srlRefresh.setEnableLoadMore(true);
        binding.srlRefresh.setOnLoadMoreListener(this);
        UserInfoModel.UserModel userModel = D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue();
        // A user model that is not loaded yet counts as closed, so the button is hidden.
        boolean scoreShopOpen = userModel != null && userModel.getConfigInfo().scoreShopOpen;
        if (scoreShopOpen) {
            binding.mbUseIntegral.setVisibility(View.VISIBLE);
        } else {
            binding.mbUseIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //使用积分
        binding.mbUseIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds "1|" + system version + "|" + brand and model joined with no separator +
                // "|" + app version name.
                String ua = String.format("1|%s|%s%s|%s",
                        DeviceUtils.getSystemVersionStr(),
                        DeviceUtils.getPhoneBrand(),
                        DeviceUtils.getPhoneMode(),
                        DeviceUtils.getVersionName(HttpClient.mContext));
                // The stored token is URI-encoded because it is placed straight into the URL
                // template.
                String token = Uri.encode(MMKVUtil.getString("token"));
                // The SERVER_INTEGRAL template is filled in the order token, current time in
                // milliseconds, then the UA string.
                D5H5JsbrjeActivity.actionStart(IntegralActivity.this, String.format(ServerConfig.SERVER_INTEGRAL, token, System.currentTimeMillis(), ua));
            }
        });
    }

    @Override
    public void initData() {
        // The two requests run independently and either may finish first.
        getTotalScore();
        getListScore();
    }

    private void getTotalScore() {
        doGet(ApiUrl.GET_USER_STA, null, new SimpleHttpListener<UserStaResultBean>() {
            @Override
            public void onSucceed(UserStaResultBean result) {
                if (result.getCode() == 0) {
                    // The total is cast to int, which drops any fraction, e.g. 12.9 is shown as
                    // "12".
                    binding.tvIntegral.setText("" + (int) result.getResult().totalScoreNum);
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(UserStaResultBean result) {
                super.onFailed(result);
            }
        });
    }

    private void getListScore() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        doGet(ApiUrl.GET_USER_SCORE_LIST, map, new SimpleHttpListener<UserScoreListResultBean>() {
            @Override
            public void onSucceed(UserScoreListResultBean result) {
                if (result.getCode() == 0) {
                    adapter.loadMore(result.result);
                    // A full page of 20 means more may follow. For example, 45 records arrive as
                    // 20, 20 and 5, and the third page turns load-more off.
                    if (result.result.size() == 20) {
                        binding.srlRefresh.setEnableLoadMore(true);
                    } else {
                        binding.srlRefresh.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }

            @Override
            public void onFailed(UserScoreListResultBean result) {
                super.onFailed(result);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent. finishLoadMore runs right after
        // sending, not when the response arrives.
        pageNo++;
        getListScore();
        binding.srlRefresh.finishLoadMore();
    }
}
