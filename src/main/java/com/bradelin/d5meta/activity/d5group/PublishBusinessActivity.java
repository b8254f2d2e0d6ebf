/*
 * Form that publishes a resource post with a title, a description, a type, up to three contact
 * links and optional images. On submit the title, description and type are checked first. Local
 * images are then uploaded and postScore is called from the upload callback with the returned
 * paths; with no images postScore is called right away. One selection dialog serves both the type
 * picker and the three contact-type pickers: each opening refills it with the matching fixed
 * options and points its OK button at the TextView that opened it.
 */
package com.bradelin.d5meta.activity.d5group;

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
import com.bradelin.d5meta.adapter.RerourceTagAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.bean.ResourceFilterResult;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityPublishBusinessBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布资源
 */
public class PublishBusinessActivity extends BaseActivity<ActivityPublishBusinessBinding> {

    /**
     * Built on the first showDialog call and reused for every picker.
     */
    private CommonBoottomDialog boottomDialog;
    private RerourceTagAdapter sortAdapter;
    /**
     * Limited to one selection, so the OK handler reads only the first index.
     */
    private TagFlowLayout tfl_sort;
    /**
     * Paths returned by the upload; reset on every submit and sent as the images field.
     */
    private List<String> httpStrList = new ArrayList<>();
    /**
     * Local file paths from the picker; replaced on each picker result.
     */
    private List<String> localStrList = new ArrayList<>();
    /**
     * Backing list of the tag adapter; refilled each time the dialog opens.
     */
    private List<ResourceFilterResult.ResourceFilterModel> sortList = new ArrayList<>();

    @Override
    protected ActivityPublishBusinessBinding getViewBinding() {
        return ActivityPublishBusinessBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        // Resizes the window when the keyboard opens, so the lower form fields can be reached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.titleBar.setTitle("发布");
        binding.titleBar.setOnBackFinish(this);
    }

    @Override
    public void initListener() {

        binding.tvBisinessType.setOnClickListener(view -> {
            // true loads the post-type options into the dialog.
            showDialog(binding.tvBisinessType, true);
        });

        binding.linkDetailType1.setOnClickListener(view -> {
            // false loads the contact-type options; each link row gets its own selection.
            showDialog(binding.linkDetailType1, false);
        });
        binding.linkDetailType2.setOnClickListener(view -> {
            showDialog(binding.linkDetailType2, false);
        });
        binding.linkDetailType3.setOnClickListener(view -> {
            showDialog(binding.linkDetailType3, false);
        });
        binding.submitBtn.setOnClickListener(view -> {
            if (StringUtil.isEmpty(binding.etTitle.getText().toString())) {
                ToastUtil.s("请输入标题");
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
            // Cleared so the post sends only the paths uploaded for this submit.
            httpStrList = new ArrayList<>();
            if (localStrList.size() > 0)
                upload();
            else
                postScore();

        });

        // Each picker result replaces the stored local paths.
        binding.addPicture.setOnAddPictureCompleteListener(this::initImages);

    }

    /**
     * 上传
     */
    private void postScore() {
        Map map = new HashMap();
        map.put("title", binding.etTitle.getText().toString());

        map.put("content", binding.etEvaluation.getText().toString());
        // A link is sent only when both its type and its value are filled, joined as type_value,
        // e.g. "QQ" and "12345" give "QQ_12345".
        if (!StringUtil.isEmpty(binding.linkDetailType1.getText().toString()) && !StringUtil.isEmpty(binding.linkDetail1.getText().toString())) {
            map.put("linkDetail1", binding.linkDetailType1.getText().toString() + "_" + binding.linkDetail1.getText().toString());
        }
        if (!StringUtil.isEmpty(binding.linkDetailType2.getText().toString()) && !StringUtil.isEmpty(binding.linkDetail2.getText().toString())) {
            map.put("linkDetail2", binding.linkDetailType2.getText().toString() + "_" + binding.linkDetail2.getText().toString());
        }
        if (!StringUtil.isEmpty(binding.linkDetailType3.getText().toString()) && !StringUtil.isEmpty(binding.linkDetail3.getText().toString())) {
            map.put("linkDetail3", binding.linkDetailType3.getText().toString() + "_" + binding.linkDetail3.getText().toString());
        }
        // Sends the displayed text, which is the value of the chosen option.
        map.put("type", binding.tvBisinessType.getText().toString());
        // The images field is left out when no images were uploaded.
        if (httpStrList.size() > 0)
            map.put("images", StringUtil.listToString(httpStrList));
        HttpClient.post(ApiUrl.ADD_BUSINESS, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    // Result code the opening screen can check to refresh its list.
                    setResult(ResultConstant.QBUSINESS_CODE);
                    finish();
                } else {
                    // Falls back to a fixed failure message when the server gives no description.
                    ToastUtil.s(StringUtil.isEmpty(result.getDesc()) ? "发布失败!" : result.getDesc());
                }
            }
        });
    }

    /**
     * 图片
     */
    private void initImages(List<LocalMedia> result) {
        localStrList.clear();
        for (LocalMedia media : result) {
            String compressPath;
            // Picks the cropped file when there is one, then the compressed file, then the
            // original real path.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                // 裁剪过
                compressPath = media.getCutPath();
            } else {
                // 压缩过,或者没有压缩
                compressPath = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            }
            localStrList.add(compressPath);
        }
    }

    /**
     * 上传文件
     */
    private void upload() {
        try {
            // postScore is called only from onSucceed, so the post is sent only after the upload
            // returns its paths.
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    httpStrList = result.getResult();
                    postScore();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the call itself are only printed, and nothing is posted.
            e.printStackTrace();
        }

    }

    /**
     * 弹框
     */
    private void showDialog(TextView textView, boolean isType) {
        //只生成一次 避免重复生成
        if (boottomDialog == null) {
            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_business_filter, Gravity.CENTER, 0);
            tfl_sort = boottomDialog.findViewById(R.id.tfl_sort);
            tfl_sort.setMaxSelectCount(1);
            sortAdapter = new RerourceTagAdapter(this, sortList);

            tfl_sort.setAdapter(sortAdapter);
        }

        // Set again on every opening so the chosen value goes into the TextView of this call, not
        // into the first caller's.
        boottomDialog.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            List<Integer> selectList = new ArrayList<>(tfl_sort.getSelectedList());
            // Pressing OK with nothing selected leaves the dialog open.
            if (selectList.size() > 0) {
                // The selected index points into sortList, which holds the options loaded for this
                // opening.
                textView.setText(sortList.get(selectList.get(0)).getValue());
                boottomDialog.dismiss();
            }
        });
        if (!boottomDialog.isShowing())
            boottomDialog.show();
        // Options are swapped in after show, and the adapter is then told to redraw.
        sortList.clear();
        sortList.addAll(getFilterData(isType));
        sortAdapter.notifyDataChanged();
    }

    /**
     * 弹框里的数据
     *
     * @param isType 是类型还是联系方式
     */
    private List<ResourceFilterResult.ResourceFilterModel> getFilterData(boolean isType) {
        // Fixed local options, not fetched from the server; ids run 1 to 4 in each set.
        List<ResourceFilterResult.ResourceFilterModel> filterModels = new ArrayList<>();
        if (isType) {
            // 求购 售卖 租借 征婚
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(1, "求购", "求购", 4, 101));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(2, "售卖", "售卖", 3, 102));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(3, "租借", "租借", 1, 103));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(4, "征婚", "征婚", 2, 104));
        } else {
            //电话 微信 邮箱 QQ
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(1, "电话", "电话", 1, 101));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(2, "微信", "微信", 2, 102));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(3, "邮箱", "邮箱", 3, 103));
            filterModels.add(new ResourceFilterResult.ResourceFilterModel(4, "QQ", "QQ", 4, 104));
        }
        return filterModels;
    }

}
