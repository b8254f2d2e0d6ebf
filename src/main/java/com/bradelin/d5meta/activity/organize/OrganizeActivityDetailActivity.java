/*
 * Shows one organized activity, identified by the "aid" intent extra, with three tabbed fragments
 * for sign-ups, images and comments, plus share and complaint actions. initView reads aid and
 * registers with EventBus, and initData then builds the fragments with that aid and requests the
 * detail. Each successful detail load fills the header, stores the result in bean, and posts event
 * 100002 with sign-up status and state. It also posts 100003 saying whether the current user has
 * signed up or is the organizer, and refreshes the tab counts. An incoming 100001 event triggers a
 * reload. Share and complaint do nothing until bean is set.
 */
package com.bradelin.d5meta.activity.organize;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.activity.event.MessageEvent;
import com.bradelin.d5meta.activity.organize.fragment.ActivityCommentFragment;
import com.bradelin.d5meta.activity.organize.fragment.ActivityImageFragment;
import com.bradelin.d5meta.activity.organize.fragment.ActivitySignFragment;
import com.bradelin.d5meta.adapter.OrganizeFragmentAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.ActivtyModel;
import com.bradelin.d5meta.bean.OrganizeActivityDetailResult;
import com.bradelin.d5meta.databinding.ActivityOrganizeActivityDetailBinding;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.view.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizeActivityDetailActivity extends BaseActivity<ActivityOrganizeActivityDetailBinding> {

    /**
     * Activity id from the intent, 0 if the extra is absent; passed to all three fragments and to
     * every detail request.
     */
    private int aid;
    /**
     * Null until the first detail reply succeeds; the share and complaint handlers check it before
     * use.
     */
    private OrganizeActivityDetailResult.ResultDTO bean;

    private OrganizeFragmentAdapter pager2Adapter;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Built on first share and reused, so its title and description stay those of the bean at that
     * time even after later reloads.
     */
    private ShareDialog shareDialog = null;

    @Override
    protected ActivityOrganizeActivityDetailBinding getViewBinding() {
        return ActivityOrganizeActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("组局详情");
        binding.titleBar.setOnBackFinish(this);
        // initData passes aid to the fragments and to the request, so it has to be read here
        // first.
        aid = getIntent().getIntExtra("aid", 0);
        // Needed so onEvent receives 100001; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.tvOrganizeShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog();
            }
        });

        binding.tvOrganizeComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) return;
                Bundle bundle = new Bundle();
                // The complaint names the organizer's user id from bean together with this
                // activity's id.
                bundle.putInt("userId", bean.getuId());
                bundle.putString("cpType", "1");
                bundle.putInt("cpId", aid);
                startActivity(ComplaintActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Fragment order must match the title list below, because updateTitleValue addresses tabs
        // by index 0 to 2.
        fragmentList.add(ActivitySignFragment.newInstance(aid));
        fragmentList.add(ActivityImageFragment.newInstance(aid));
        fragmentList.add(ActivityCommentFragment.newInstance(aid));

        pager2Adapter = new OrganizeFragmentAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(pager2Adapter);
        // Keeps one page on each side of the visible one alive.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.viewpager.setCurrentItem(0);

        List<CaterpillarIndicator.TitleInfo> titleList = new ArrayList<>();
        // Tab titles start with a count of 0 and are rewritten once the detail arrives.
        titleList.add(new CaterpillarIndicator.TitleInfo("报名信息(0)", 0, false));
        titleList.add(new CaterpillarIndicator.TitleInfo("活动图片(0)", 0, false));
        titleList.add(new CaterpillarIndicator.TitleInfo("活动评论(0)", 0, false));

        binding.titleIndicator.init(0, titleList, binding.viewpager);

        getDetailData();
    }


    private void getDetailData() {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        HttpClient.get(ApiUrl.GET_ACTIVITY_DETAIL, map, new SimpleHttpListener<OrganizeActivityDetailResult>() {
            @Override
            public void onSucceed(OrganizeActivityDetailResult result) {
                if (result.getCode() == 0) {
                    bean = result.getResult();
                    binding.tvOrganizeActivityTitle.setText(bean.getTitle());
                    binding.tvOrganizeActivitContent.setText(bean.getDescription());
                    binding.tvOrganizeActivityState.setText(StringUtil.getActivityState(bean.getState()));
                    // An empty consume type is shown as free.
                    binding.tvOrganizeActivitPrice.setText(StringUtil.isEmpty(bean.getConsumeType()) ? "免费" : bean.getConsumeType());
                    binding.tvOrganizeActivitLastTime.setText(String.format("报名截止时间:%s", bean.getStartTime()));
                    binding.tvOrganizeActivitGoTime.setText(String.format("开始时间:%s", bean.getStartTime()));
                    binding.tvOrganizeActivitAddress.setText(bean.getEndAddr());
                    binding.headImage.setUserData(-1, bean.getNickName(), bean.getHeadImg(), 22, 12, R.color.color_666666);

                    //组局状态
                    EventBus.getDefault().post(new MessageEvent(100002,
                            new ActivtyModel(bean.isHasSign(), bean.getState())));

                    //通知是否是报名者或发起者
                    boolean isOwner = MMKVUtil.getString("userID").equals(String.valueOf(bean.getuId()));
                    EventBus.getDefault().post(new MessageEvent(100003, bean.isHasSign() || isOwner));

                    // Tab counts are written into the same title formats used at startup, so tab
                    // indexes and wording stay in step.
                    binding.titleIndicator.updateTitleValue(0, String.format("报名信息(%s)",StringUtil.isNumEmpty(bean.getSignCount())));
                    binding.titleIndicator.updateTitleValue(1, String.format("活动图片(%s)", StringUtil.isNumEmpty(bean.getImageCount())));
                    binding.titleIndicator.updateTitleValue(2, String.format("活动评论(%s)", StringUtil.isNumEmpty(bean.getCommentCount())));

                }
            }
        });
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the reload and the view updates it causes
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        //通知更新组局的信息
        if (event.getEventType() == 100001) {
            // A reload posts 100002 and 100003 again, so subscribers get the fresh state.
            getDetailData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void shareDialog() {
        // Does nothing until the detail has loaded, because the dialog needs the title and
        // description.
        if (bean == null) return;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "", bean.getTitle(), bean.getDescription(), null);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }


}
