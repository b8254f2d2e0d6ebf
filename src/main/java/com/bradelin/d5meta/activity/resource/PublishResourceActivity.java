/*
 * Lets the user publish a resource by filling in a title, one cover image, a description, type,
 * area and year tags, and optionally an address and extra still images. The screen loads the
 * filter options and address types when it opens. Tag choices come from one shared dialog that
 * shows the list for whichever field was tapped. On submit, the form is checked, the cover is
 * uploaded, then any stills are uploaded, and last the form and the returned image URLs are
 * posted.
 */
package com.bradelin.d5meta.activity.resource;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.StringUtil;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.adapter.AddressTagAdapter;
import com.bradelin.d5meta.adapter.RerourceTagAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.bean.AddressTypeResult;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishResourceBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishResourceActivity extends BaseActivity<ActivityPublishResourceBinding> {
    private CommonBoottomDialog boottomDialog;
    private TagFlowLayout tfl_sort;
    private RerourceTagAdapter sortAdapter;
    private AddressTagAdapter addressTypeAdapter;
    private String resourceKey;

    /**
     * Server URLs of the uploaded stills, filled only by the upload chain; localStrList holds the
     * local paths the user picked.
     */
    private List<String> httpStrList = new ArrayList<>();
    private List<String> localStrList = new ArrayList<>();
    /**
     * Local path of the picked cover; httpFrontCover holds the URL the server returned for it.
     */
    private String frontCover;
    private List<AddressTypeResult.AddressTypeModel> addressTypeModels = new ArrayList<>();
    /**
     * The type, area and year lists are filled by the filter requests; sortList is the one list
     * bound to the dialog adapter and is refilled from one of them whenever the dialog opens.
     */
    private List<ResourceFilterResult.ResourceFilterModel> typeList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> areaList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> releaseTimeList = new ArrayList<>();
    private List<ResourceFilterResult.ResourceFilterModel> sortList = new ArrayList<>();
    private String httpFrontCover;

    @Override
    protected ActivityPublishResourceBinding getViewBinding() {
        return ActivityPublishResourceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.titleBar.setTitle("发布资源");
        binding.titleBar.setOnBackFinish(this);
        // This key sets the title, formats the filter request URLs and is sent as rType.
        resourceKey = getIntent().getStringExtra("resourceKey");
    }

    @Override
    public void initListener() {
        // Codes 1, 2 and 3 choose the dialog heading, the selection limit and which filter list is
        // shown.
        binding.tvBisinessType.setOnClickListener(view -> showDialog(binding.tvBisinessType, 1));
        binding.tvAreaType.setOnClickListener(view -> showDialog(binding.tvAreaType, 2));
        binding.tvYearsType.setOnClickListener(view -> showDialog(binding.tvYearsType, 3));
        addressTypeAdapter = new AddressTagAdapter(this, addressTypeModels);
        // Only one address type can be selected, so postScore reads just the first selected index.
        binding.addressTabFlow.setMaxSelectCount(1);
        binding.addressTabFlow.setAdapter(addressTypeAdapter);

        // Checks run in order and stop at the first empty field with a toast; passing them starts
        // the upload chain uploadOne, then upload, then postScore.
        binding.submitBtn.setOnClickListener(view -> {
            if (StringUtil.isEmpty(binding.etTitle.getText().toString())) {
                ToastUtil.s("请输入标题");
                return;
            }
            if (StringUtil.isEmpty(frontCover)) {
                ToastUtil.s("请选择封面图");
                return;
            }
            if (StringUtil.isEmpty(binding.etEvaluation.getText().toString())) {
                ToastUtil.s("请输入描述");
                return;
            }
            if (StringUtil.isEmpty(binding.tvBisinessType.getText().toString())) {
                ToastUtil.s("请选择类型");
                return;
            }
            if (!StringUtil.isEmpty(frontCover)) {
                uploadOne();
                return;
            }
            postScore();
        });
        // The cover picker is limited to one picture because initCoverImages reads only index 0.
        binding.addPicture.setMaxCount(1);
        binding.addPicture.setOnAddPictureCompleteListener(result -> initCoverImages(result));
        binding.addStillsPicture.setOnAddPictureCompleteListener(result -> initStillsImages(result));
        // Replaces the generic title set in initView; a key not listed in the switch keeps that
        // title.
        initTitle(resourceKey);
    }

    private void initTitle(String resourceKey) {
        switch (resourceKey) {
            case "movie":
                binding.titleBar.setTitle("推荐电影");
                break;
            case "episodes":
                binding.titleBar.setTitle("推荐剧集");
                break;
            case "book":
                binding.titleBar.setTitle("推荐书籍");
                break;
            case "neddAddress":
                binding.titleBar.setTitle("推荐资源");
                break;
        }
    }

    @Override
    public void initData() {
        getFilterData();
    }

    /**
     * 提交发布
     */
    private void postScore() {
        Map<String, Object> map = new HashMap<>();
        // The address pair is sent only when the text is filled in and a type is selected; with
        // index 2 selected, videoAddr is addressTypeModels.get(2).getValue().
        if (!StringUtil.isEmpty(binding.etAddress.getText().toString()) && binding.addressTabFlow.getSelectedList().size() > 0) {
            List<Integer> integerList = new ArrayList<>(binding.addressTabFlow.getSelectedList());
            map.put("resourceAddr", binding.etAddress.getText().toString());
            map.put("videoAddr", addressTypeModels.get(integerList.get(0)).getValue());
        }
        map.put("rType", resourceKey);
        map.put("frontCover", httpFrontCover);
        // Tags are sent as the text the dialog wrote into each field, so several choices arrive
        // comma-joined.
        map.put("areaTags", binding.tvAreaType.getText().toString());
        map.put("typeTags", binding.tvBisinessType.getText().toString());
        map.put("intro", binding.etEvaluation.getText().toString());
        map.put("rName", binding.etTitle.getText().toString());
        map.put("year", binding.tvYearsType.getText().toString());

        // imgs is included only when stills were uploaded; the joining is done by
        // StringUtil.listToString.
        if (httpStrList.size() > 0) {
            map.put("imgs", StringUtil.listToString(httpStrList));
        }

        HttpClient.post(ApiUrl.POST_RESOURCE, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Code 0 means published: the caller gets RESOURCE_CODE as the result and the
                // screen closes; otherwise the server message is shown, or a default message if it
                // is empty.
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.RESOURCE_CODE);
                    finish();
                } else {
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }

    /**
     * The list is rebuilt on each pick, so it holds only the latest selection.
     */
    private void initStillsImages(List<LocalMedia> result) {
        localStrList.clear();
        String imagePath = "";
        for (LocalMedia media : result) {
            // Each image uses its cropped path if it was cropped, otherwise its compressed path,
            // falling back to the real path when no compressed one exists.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                // 裁剪过
                imagePath = media.getCutPath();
            } else {
                // 压缩过,或者原图
                imagePath = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            }
            localStrList.add(imagePath);
        }
    }

    /**
     * Uses the same path rule as the stills, applied to the first picked item.
     */
    private void initCoverImages(List<LocalMedia> result) {
        frontCover = "";
        if (result.get(0).isCut() && !TextUtils.isEmpty(result.get(0).getCutPath())) {
            // 裁剪过
            frontCover = result.get(0).getCutPath();
        } else {
            // 压缩过,或者原图
            frontCover = TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath();
        }
    }

    /**
     * 图片上传
     */
    private void upload() {
        try {
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // Swaps in the server URLs of the stills, then posts the form with them.
                    httpStrList = result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片上传  只封面图
     */
    private void uploadOne() {
        try {
            List<String> pathList = new ArrayList<>();
            pathList.add(frontCover);
            upLoadImage(pathList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // A failed or empty upload result shows the server message and stops the
                    // chain, so nothing is posted.
                    if (result.getCode() != 0 || result.getResult() == null || result.getResult().isEmpty()) {
                        ToastUtil.s(result.getDesc());
                        return;
                    }
                    httpFrontCover = result.getResult().get(0);
                    // Resets the stills URLs so ones from an earlier attempt are not sent when no
                    // stills are chosen now.
                    httpStrList = new ArrayList<>();
                    if (localStrList.size() > 0) {
                        upload();
                    } else {
                        postScore();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示筛选
     */
    private void showDialog(TextView tvType, int isType) {
        // The dialog and its adapter are built once and reused for all three fields; the adapter
        // stays bound to sortList.
        if (boottomDialog == null) {
            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_business_filter, Gravity.CENTER, 0.0);
            tfl_sort = boottomDialog.findViewById(R.id.tfl_sort);
            sortAdapter = new RerourceTagAdapter(this, sortList);
            tfl_sort.setAdapter(sortAdapter);
        }
        TextView textView = boottomDialog.findViewById(R.id.tvDialogName);
        textView.setText(isType == 1 ? "类型" : isType == 2 ? "地区" : "年份");
        // The year field allows one choice, and the other fields are given a limit of -1.
        tfl_sort.setMaxSelectCount(isType == 3 ? 1 : -1);
        // The listener is set again on every open so it writes into the field that opened the
        // dialog. For selected indices [0, 2] with values "X" and "Z", the field gets "X,Z". With
        // nothing selected, the dialog stays open.
        boottomDialog.findViewById(R.id.ok_btn).setOnClickListener(view1 -> {
            List<Integer> integerList = new ArrayList<>(tfl_sort.getSelectedList());
            if (integerList.size() > 0) {
                StringBuffer buffer = new StringBuffer("");
                for (int i = 0; i < integerList.size(); i++) {
                    buffer.append(sortList.get(integerList.get(i)).getValue());
                    if (i < integerList.size() - 1) {
                        buffer.append(",");
                    }
                }
                tvType.setText(buffer);
                boottomDialog.dismiss();
            }
        });

        if (!boottomDialog.isShowing()) {
            boottomDialog.show();
        }
        // Refills the shared list with the options for this field, then redraws the tags.
        sortList.clear();
        sortList.addAll(getFilterData(isType));
        sortAdapter.notifyDataChanged();
    }

    /**
     * Code 1 maps to types and 2 to areas; any other code maps to release years.
     */
    private List<ResourceFilterResult.ResourceFilterModel> getFilterData(int type) {
        if (type == 1) {
            return typeList;
        } else if (type == 2) {
            return areaList;
        }
        return releaseTimeList;
    }

    /**
     * 获取筛选条件
     */
    private void getFilterData() {
        //过滤类型
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_CATEGORY, resourceKey), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                // Clearing before adding means a repeated load replaces the options instead of
                // duplicating them.
                typeList.clear();
                typeList.addAll(result.getResult());
            }
        });
        //过滤地区
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_AREA, resourceKey), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                // Same replacement as for the types.
                areaList.clear();
                areaList.addAll(result.getResult());
            }
        });
        //过滤年
        HttpClient.get(String.format(ApiUrl.GET_RESOURCE_FILTER_YEAR, resourceKey), null, new SimpleHttpListener<ResourceFilterResult>() {
            @Override
            public void onSucceed(ResourceFilterResult result) {
                // Same replacement as for the types.
                releaseTimeList.clear();
                releaseTimeList.addAll(result.getResult());
            }
        });


        //推荐地址类型
        HttpClient.get(ApiUrl.GET_RESOUECE_ADDRESS_TYPE, null, new SimpleHttpListener<AddressTypeResult>() {
            @Override
            public void onSucceed(AddressTypeResult result) {
                // A null result is skipped; otherwise the address types are appended and the tag
                // view is refreshed.
                if (result != null) {
                    addressTypeModels.addAll(result.getResult());
                    addressTypeAdapter.notifyDataChanged();
                }
            }
        });
    }
}
