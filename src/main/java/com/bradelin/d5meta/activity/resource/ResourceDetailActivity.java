/*
 * Shows one resource's detail screen, keyed by the id in the launching intent: it fetches the
 * detail to fill the header, score breakdown, stills strip and address list, and pages through the
 * resource's ratings in a pull-to-refresh list. User actions (collect, like or dislike an address,
 * add an address) post to the server and then fetch the detail again, so the screen shows server
 * state rather than local edits. The evaluation and complaint screens report back through one
 * result launcher, whose result code picks whether the ratings or the detail are reloaded. pageNo
 * and requestSeq are shared by every ratings request, so replies from superseded requests are
 * dropped.
 */
package com.bradelin.d5meta.activity.resource;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.StringUtil;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.adapter.AddressTagAdapter;
import com.bradelin.d5meta.adapter.ResourceAddressAdapter;
import com.bradelin.d5meta.adapter.ResourceCommentAdapter;
import com.bradelin.d5meta.adapter.ResourceTrailerStillsAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.AddressTypeResult;
import com.bradelin.d5meta.bean.ResoueceDetailResult;
import com.bradelin.d5meta.bean.ResoueceScoreResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityResourceDetailBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.h5.D5H5Activity;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源详情
 */
public class ResourceDetailActivity extends BaseActivity<ActivityResourceDetailBinding> implements OnRefreshListener, OnLoadMoreListener, ResourceDetailCallback {


    /**
     * Created lazily by setHotActivity on the first non-empty address list and bound to
     * addressList; later updates only notify it, so addressList must be changed in place.
     */
    private ResourceAddressAdapter addressAdapter;

    //地址类型适配器
    private AddressTagAdapter addressTypeAdapter;

    //资源地址列表
    private List<ResoueceDetailResult.ResoueceDetailModel.AddreesDTO> addressList = new ArrayList<>();

    //图片列表
    private List<String> trailerStills = new ArrayList<>();
    /**
     * Created lazily by setTrailerStillsPerson over trailerStills; like the address adapter, it is
     * only notified afterwards.
     */
    private ResourceTrailerStillsAdapter trailerStillsAdapter;

    //评论列表
    private List<ResoueceScoreResult.ResoueceScoreModel.ScoreListDTO> resoueceScoreModelList = new ArrayList<>();
    /**
     * Built in initView over resoueceScoreModelList, which is therefore only cleared and appended
     * to, never reassigned.
     */
    private ResourceCommentAdapter commentAdapter;

    /**
     * pageNo is the next page to request; it rises by one after each applied page and is reset to
     * 1 by refresh or an evaluation result. A page shorter than pageSize is taken as the last one.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Each ratings request takes the next value; a reply is applied only if its value still equals
     * this field. Example: load-more sends seq 2, then a refresh sends seq 3; when seq 2 answers,
     * requestSeq is 3, so that page is discarded.
     */
    private int requestSeq = 0;

    //添加地址类型
    private List<AddressTypeResult.AddressTypeModel> addressTypeModels = new ArrayList<>();
    /**
     * Built once on the first add-address tap and reused for later taps.
     */
    private CommonBoottomDialog boottomDialog;
    /**
     * Stays null until the dialog is built, which is why the address-type reply checks it before
     * rebinding.
     */
    private TagFlowLayout tfl_address_type;

    /**
     * Falls back to 0 when the intent carries no resourceId extra.
     */
    private int resourceId;

    /**
     * Shared by the evaluation and complaint screens; their result codes are told apart in
     * activityResultLauncher.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Null until the first detail reply arrives; click handlers that need it return early while it
     * is null.
     */
    private ResoueceDetailResult.ResoueceDetailModel detailModel;


    /**
     * Created on the first share with the cover bitmap shown at that moment; later shares reuse
     * it.
     */
    private ShareDialog shareDialog = null;

    @Override
    protected ActivityResourceDetailBinding getViewBinding() {
        return ActivityResourceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        resourceId = getIntent().getIntExtra("resourceId", 0);
        binding.titleBar.setTitle("资源详情");
        binding.titleBar.setOnBackFinish(this);

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        binding.rvTodayResource.setLayoutManager(linearLayoutManager);
        commentAdapter = new ResourceCommentAdapter(this, R.layout.adapter_resource_score, resoueceScoreModelList);
        binding.rvTodayResource.setAdapter(commentAdapter);
        binding.rvTodayResource.setHasFixedSize(true);
        // Lets the outer SmartRefresh layout own the scrolling, so the comment list is not a
        // second scrolling container.
        binding.rvTodayResource.setNestedScrollingEnabled(false);//smartrefresh

        // Registered here during creation, as the result API requires registration before the
        // activity starts.
        activityResultLauncher();
    }

    @Override
    public void initListener() {
        binding.tvDownHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", binding.tvDownHelp.getText().toString());
            bundle.putString("url", "https://app.example/files/resource_tips.html");
            startActivity(D5H5Activity.class, bundle);
        });
        binding.resourceDetailAddAddress.setOnClickListener(view -> {
            addAddressDialog();
        });
        binding.readEvaluateBtn.setOnClickListener(view -> {
                    // Ignores taps until the detail has loaded, since rType comes from it.
                    if (detailModel == null) return;
                    Intent intent = new Intent(this, ResourceEvaluationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("rType", detailModel.getRType());
                    bundle.putInt("resourceId", resourceId);
                    intent.putExtra("appBundle", bundle);
                    activityResultLauncher.launch(intent);
                }
        );
        binding.shareBtn.setOnClickListener(view -> {
            shareDialog();
        });

        binding.resourceCollection.setOnClickListener(view -> {

            if (detailModel == null) return;
            // Sends 2 when the resource is already collected and 1 otherwise, based on the last
            // detail reply, not on the button text.
            postCollect(detailModel.isHasCollect() ? 2 : 1);
        });
        binding.resourceComplaint.setOnClickListener(view -> {

            if (detailModel == null) return;
            Intent intent = new Intent(this, ComplaintActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("userId", detailModel.getRecUid());
            bundle.putString("cpType", "4");
            bundle.putInt("cpId", resourceId);
            intent.putExtra("appBundle", bundle);
            activityResultLauncher.launch(intent);
        });

        // Opens the cover in the full-screen picture screen, using the URL from the detail.
        binding.resourceFrontCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel == null) return;
                Intent intent = new Intent(ResourceDetailActivity.this, PicActivity.class);
                intent.putExtra("url", detailModel.getFrontCover());
                startActivity(intent);
            }
        });
    }

    /**
     * 评价/投诉结果回调
     */
    private void activityResultLauncher() {

        // A SORCE_CODE result reloads the ratings from page 1; a COMPLAINT_CODE result fetches the
        // detail again; any other code, including a cancelled screen, changes nothing.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() == ResultConstant.SORCE_CODE) {
                pageNo = 1;
                getResoueceScoreList();

            } else if (result.getResultCode() == ResultConstant.COMPLAINT_CODE) {

                getResoueceDetailData();
            }
        });
    }

    @Override
    public void initData() {
        try {

            // The three requests are sent together and answer in any order; each reply updates
            // only its own part of the screen.
            getResoueceDetailData();
            getResoueceScoreList();
            getResoueceAddressType();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 资源详情
     */
    private void getResoueceDetailData() {

        Map<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);

        HttpClient.get(ApiUrl.GET_RESOUECE_DETAIL, map, new SimpleHttpListener<ResoueceDetailResult>() {
            @Override
            public void onSucceed(ResoueceDetailResult result) {

                // A missing body or result leaves the screen as it was, with no message.
                if (result != null && result.getResult() != null) {

                    detailModel = result.getResult();

                    // Stills are rebuilt on every detail fetch, so a refresh replaces the old set.
                    setTrailerStillsPerson(detailModel.getImgs());

                    binding.tvIntroduction.setText(detailModel.getIntro(), true);
                    binding.tvResourceCommentDetail.setText(String.format("评价详情(%s人评价)", detailModel.getStarCount()));
                    binding.resourceDetailUserName.setUserData(detailModel.getRecUid(),detailModel.getNickName(),detailModel.getHeadImg(), 40, 0, 0);
                    // Area tags are shown as is; type tags and year go through
                    // StringUtil.getNullStr before formatting.
                    binding.resourceTags.setText((String.format("%s/%s  %s", detailModel.getAreaTags(), StringUtil.getNullStr(detailModel.getTypeTags()), StringUtil.getNullStr(detailModel.getYear()))));
                    binding.resourceYear.setText(detailModel.getYear());
                    binding.resourceTitle.setText(detailModel.getRName());
                    binding.tvResourceScore.setText(String.format("%s分", detailModel.getAvgScore()));
                    binding.tvResourceScorePersonsNum.setText(String.format("%s人评分", detailModel.getStarCount()));
                    binding.sbScore.setStarMark(detailModel.getAvgScore());
                    binding.sbScore.setSlide(false);
                    // The button text follows hasCollect, so after a collect request it flips only
                    // once the fresh detail arrives.
                    binding.resourceCollection.setText(detailModel.isHasCollect() ? "取消收藏" : "收藏");

                    GlideUtils.loadImg(detailModel.getFrontCover(), binding.resourceFrontCover);

                    binding.sbScore5.setSlide(false);
                    binding.sbScore4.setSlide(false);
                    binding.sbScore3.setSlide(false);
                    binding.sbScore2.setSlide(false);
                    binding.sbScore1.setSlide(false);

                    // Each bar is that star level's share of starCount, from StringUtil.div with
                    // scale argument 2, times 100 and cast to int; for a share of 0.38 the bar
                    // shows 38.
                    binding.progress1.setProgress((int) (100 * StringUtil.div(detailModel.getStar1(), detailModel.getStarCount(), 2)));
                    binding.progress2.setProgress((int) (100 * StringUtil.div(detailModel.getStar2(), detailModel.getStarCount(), 2)));
                    binding.progress3.setProgress((int) (100 * StringUtil.div(detailModel.getStar3(), detailModel.getStarCount(), 2)));
                    binding.progress4.setProgress((int) (100 * StringUtil.div(detailModel.getStar4(), detailModel.getStarCount(), 2)));
                    binding.progress5.setProgress((int) (100 * StringUtil.div(detailModel.getStar5(), detailModel.getStarCount(), 2)));

                    // setHotActivity also ignores an empty list, so addresses already shown stay
                    // visible when the server returns none.
                    if (detailModel.getAddrees() != null) {
                        setHotActivity(detailModel.getAddrees());
                    }
                }
            }
        });
    }

    /**
     * Requests the page in pageNo and applies it only if no newer ratings request has started
     * since.
     */
    private void getResoueceScoreList() {

        Map<String, Object> map = new HashMap<>();
        map.put("rId", resourceId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        final int seq = ++requestSeq;
        HttpClient.get(ApiUrl.GET_RESOUECE_SCORE_LIST, map, new SimpleHttpListener<ResoueceScoreResult>() {
            @Override
            public void onSucceed(ResoueceScoreResult result) {
                // The load-more spinner is stopped before the sequence check, so it also stops
                // when a stale reply is dropped.
                binding.smartRefresh.finishLoadMore();
                if (seq != requestSeq) {
                    return;
                }

                if (result != null && result.getResult() != null && result.getResult().getScoreList() != null) {

                    // Page 1 replaces the list, later pages append.
                    if (pageNo == 1) resoueceScoreModelList.clear();
                    resoueceScoreModelList.addAll(result.getResult().getScoreList());
                    commentAdapter.notifyDataSetChanged();
                    pageNo++;
                    // Example: with pageSize 20, a reply of 7 items disables load-more; refresh
                    // turns it back on.
                    if (result.getResult().getScoreList().size() < pageSize) {
                        binding.smartRefresh.setEnableLoadMore(false);
                    }

                    binding.tvEvaluateEmpty.setVisibility(resoueceScoreModelList.size() == 0 ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onFailed(ResoueceScoreResult result) {
                // On failure the loaded items are kept; the empty notice appears only if there are
                // none.
                binding.smartRefresh.finishLoadMore();

                binding.tvEvaluateEmpty.setVisibility(resoueceScoreModelList.size() == 0 ? View.VISIBLE : View.GONE);

            }
        });
    }

    private void getResoueceAddressType() {

        HttpClient.get(ApiUrl.GET_RESOUECE_ADDRESS_TYPE, null, new SimpleHttpListener<AddressTypeResult>() {
            @Override
            public void onSucceed(AddressTypeResult result) {

                if (result != null && result.getResult() != null) {

                    // Appended without clearing, and initData is its only caller, so the types are
                    // loaded once.
                    addressTypeModels.addAll(result.getResult());
                    // If the dialog already exists, its tag layout is rebound so types arriving
                    // after it was built are shown.
                    if (tfl_address_type != null) tfl_address_type.setAdapter(addressTypeAdapter);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner is stopped at once, without waiting for the new data.
        binding.smartRefresh.finishRefresh();
        pageNo = 1;
        // Load-more is turned back on because a short page may have turned it off.
        binding.smartRefresh.setEnableLoadMore(true);
        getResoueceScoreList();
        getResoueceDetailData();
    }

    /**
     * 设置资源地址列表
     */
    private void setHotActivity(List<ResoueceDetailResult.ResoueceDetailModel.AddreesDTO> list) {
        // A null or empty list leaves the addresses already shown.
        if (list == null || list.size() == 0) return;
        addressList.clear();
        addressList.addAll(list);
        if (addressAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rvAddress.setLayoutManager(linearLayoutManager);
            // This activity is passed as the callback, so row taps come back through
            // onAdapterClick.
            addressAdapter = new ResourceAddressAdapter(this, R.layout.adapter_resource_address, addressList, this);
            binding.rvAddress.setAdapter(addressAdapter);
        } else {
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 预告片/剧照
     */
    private void setTrailerStillsPerson(String imgs) {

        // With no image string, both the stills header and the strip are hidden.
        if (StringUtil.isEmpty(imgs)) {
            binding.tvTrailerStills.setVisibility(View.GONE);
            binding.rvTodayNew.setVisibility(View.GONE);
            return;
        }


        // split takes a regex, so the pipe is escaped to split on a literal '|'. Example:
        // "a.jpg|b.jpg" gives two items and the header reads 共2张.
        List<String> img = Arrays.asList(imgs.split("\\|"));
        // Reached when the string holds only separators: "||".split gives an empty array because
        // trailing empty parts are dropped.
        if (img.size() == 0) {
            binding.tvTrailerStills.setVisibility(View.GONE);
            binding.rvTodayNew.setVisibility(View.GONE);
            return;
        }

        binding.tvTrailerStills.setText(String.format("预告片/剧照(共%s张)", img.size()));
        binding.tvTrailerStills.setVisibility(View.VISIBLE);
        binding.rvTodayNew.setVisibility(View.VISIBLE);

        trailerStills.clear();
        trailerStills.addAll(img);
        if (trailerStillsAdapter == null) {
            // The stills scroll horizontally, unlike the vertical address and comment lists.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvTodayNew.setLayoutManager(linearLayoutManager);
            trailerStillsAdapter = new ResourceTrailerStillsAdapter(this, R.layout.adapter_resource_trailer_stills, trailerStills);
            binding.rvTodayNew.setAdapter(trailerStillsAdapter);
        } else {
            trailerStillsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current pageNo, which the last applied reply has already advanced.
        getResoueceScoreList();
    }

    @Override
    public void onAdapterClick(String tag, Object object) {

        // The address adapter passes an AddreesDTO together with a tag naming the tapped action.
        ResoueceDetailResult.ResoueceDetailModel.AddreesDTO addressModel = (ResoueceDetailResult.ResoueceDetailModel.AddreesDTO) object;

        if (tag.equals("copy")) {

            StringUtil.copyString(this, addressModel.getRAddress());

        } else if (tag.equals("open")) {

            Bundle bundle = new Bundle();
            // detailModel is set here, since the address rows are filled only from a detail reply.
            bundle.putString("title", detailModel.getRName());
            bundle.putString("url", addressModel.getRAddress());
            startActivity(D5H5Activity.class, bundle);

        } else if (tag.equals("awesome")) {

            // Toggles the like: isLike 1 sends 0 to clear it, any other value sends 1.
            postLikeDislike(addressModel.getId(), addressModel.getIsLike() == 1 ? 0 : 1);

        } else if (tag.equals("stepon")) {

            // Toggles the dislike the same way: isLike 2 sends 0, otherwise 2 is sent.
            postLikeDislike(addressModel.getId(), addressModel.getIsLike() == 2 ? 0 : 2);
        }
    }

    /**
     * Sends the address id, the resource id and the new state with type fixed at 1, then fetches
     * the detail again on success to show the server's result.
     */
    private void postLikeDislike(int addresId, int zan) {
        Map<String, Object> map = new HashMap<>();
        map.put("relaId", addresId);
        map.put("supId", resourceId);
        map.put("state", zan);
        map.put("type", 1);

        HttpClient.post(ApiUrl.POST_LIKE_DISLIKE, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {

                getResoueceDetailData();
            }
        });
    }

    /**
     * 收藏
     */
    private void postCollect(int zan) {

        Map<String, Object> map = new HashMap<>();
        map.put("rid", resourceId);
        // Reads rType from detailModel, so callers must make sure the detail has loaded; the
        // collection click handler does.
        map.put("resourceType", detailModel.getRType());
        map.put("type", zan);

        HttpClient.post(ApiUrl.POST_RESOURCE_COLLECT, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {

                // The button text and hasCollect change only through this fresh fetch.
                getResoueceDetailData();

            }
        });
    }

    private void addAddressDialog() {


        // The views and listeners are built only on the first call; later calls just show the same
        // dialog again.
        if (boottomDialog == null) {

            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_resource_add_address, Gravity.CENTER, 0.6);

            tfl_address_type = boottomDialog.findViewById(R.id.tfl_address_type);

            EditText etEvaluation = boottomDialog.findViewById(R.id.etEvaluation);

            // Shares addressTypeModels with the type request, so types that arrive later still
            // reach this adapter.
            addressTypeAdapter = new AddressTagAdapter(this, addressTypeModels);
            // Only one address type can be selected.
            tfl_address_type.setMaxSelectCount(1);
            tfl_address_type.setAdapter(addressTypeAdapter);

            boottomDialog.findViewById(R.id.ok_btn).setOnClickListener(view -> {

                // Copies the layout's selected positions into a list, so the first one can be read
                // by index.
                List<Integer> selectedList = new ArrayList<>(tfl_address_type.getSelectedList());
                if (selectedList.size() == 0) {
                    ToastUtil.s("请选择地址类型");
                    return;
                }

                if (StringUtil.isEmpty(etEvaluation.getText().toString())) {
                    ToastUtil.s("请输入下载地址");
                    return;
                }

                // Sends the label of the selected type (its position in addressTypeModels) and the
                // entered address text.
                postAddress(selectedList.size() > 0 ? addressTypeModels.get(selectedList.get(0)).getLabel() : "", etEvaluation.getText().toString());
            });

        }

        if (!boottomDialog.isShowing()) {
            boottomDialog.show();
        }
    }

    private void postAddress(String type, String rAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("rAddress", rAddress);
        map.put("rId", resourceId);
        map.put("type", type);

        HttpClient.post(ApiUrl.POST_RESOUECE_ADDADDRESS, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // A non-zero code shows the server's desc and leaves the dialog open, so the user
                // can correct the input.
                if (result.getCode() != 0) {
                    ToastUtil.s(result.getDesc());
                    return;
                }
                // Clears the tag selection so the next time the dialog opens it starts empty.
                addressTypeAdapter.setSelectedList();
                if (boottomDialog.isShowing()) boottomDialog.dismiss();

                // Fetches the detail again so the new address appears in the list.
                getResoueceDetailData();
            }
        });
    }

    private void shareDialog() {
        if (detailModel == null) return;
        if (shareDialog == null) {

            // Uses the bitmap shown in the cover view when the dialog is first created, not a
            // fresh download.
            Bitmap bmp = ((BitmapDrawable) binding.resourceFrontCover.getDrawable()).getBitmap();
            shareDialog = new ShareDialog(this, "", detailModel.getRName(), detailModel.getIntro(),bmp);
        }

        if (!shareDialog.isShowing()) {

            shareDialog.show();

        }
    }
}
