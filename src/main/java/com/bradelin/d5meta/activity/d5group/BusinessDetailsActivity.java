/*
 * Shows the details of one entry fetched with the "bId" extra: initView builds an image list whose
 * adapter shares the imageList instance, initData sends the request, and the success callback
 * fills the text views, stores the result in resultDTO and appends the comma-separated image
 * entries. The contact, share and private-message actions all read resultDTO, so before the
 * request succeeds they return early or show a toast. The contact bottom sheet is built once from
 * up to three "type_value" link strings, and each button's label decides whether a tap copies the
 * value or opens the dialer with it.
 */
package com.bradelin.d5meta.activity.d5group;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DensityUtil;
import com.common.lib.util.LogUtil;
import com.common.lib.util.StringUtil;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.PrivateLetterDetailActivity;
import com.bradelin.d5meta.adapter.BusinessDetailAdapter;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.BusinessDetailsResult;
import com.bradelin.d5meta.databinding.ActivityBusinessDetailsBinding;
import com.bradelin.d5meta.dialog.CommonBoottomDialog;
import com.bradelin.d5meta.dialog.ShareDialog;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDetailsActivity extends BaseActivity<ActivityBusinessDetailsBinding> {
    /**
     * Built over imageList itself, so getDateList only has to add to that list and notify.
     */
    private BusinessDetailAdapter imageAdapter;
    private CommonBoottomDialog boottomDialog;
    /**
     * Null until the detail request succeeds; the click handlers check it before using it, or are
     * reached only after such a check.
     */
    private BusinessDetailsResult.ResultDTO resultDTO;
    private List<String> imageList = new ArrayList<>();
    private int bId;
    private ShareDialog shareDialog = null;

    @Override
    protected ActivityBusinessDetailsBinding getViewBinding() {
        return ActivityBusinessDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Falls back to 0 when the extra is absent, and the request is then sent with bId 0.
        bId = getIntent().getIntExtra("bId", 0);
        binding.titleBar.setTitle("互助详情");
        binding.titleBar.setOnBackFinish(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Puts a 4 dp gap between image rows, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(4)));
        imageAdapter = new BusinessDetailAdapter(this, R.layout.adapter_business_details, imageList);
        binding.recyclerView.setAdapter(imageAdapter);
    }


    @Override
    public void initData() {
        getDateList();
    }

    @Override
    public void initListener() {
        binding.otherContactDetails.setOnClickListener(view -> {
            // The sheet opens only when at least one of the three link details is non-empty;
            // otherwise a toast is shown instead.
            if (null != resultDTO && (!StringUtil.isEmpty(resultDTO.getLinkDetail1()) ||
                    !StringUtil.isEmpty(resultDTO.getLinkDetail2()) ||
                    !StringUtil.isEmpty(resultDTO.getLinkDetail3()))) {
                showDialog();
            } else {
                ToastUtil.s("未提供其他联系方式，请通过私信联系!");
            }

        });
        binding.tvBuinessShare.setOnClickListener(view -> {
            shareDialog();
        });
        binding.mbScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultDTO == null) {
                    return;
                }
                Intent intent = new Intent(BusinessDetailsActivity.this, PrivateLetterDetailActivity.class);
                intent.putExtra("targetUid", resultDTO.getUid());
                intent.putExtra("headImage", resultDTO.getHeadImg());
                intent.putExtra("headName", resultDTO.getNickName());
                startActivity(intent);
            }
        });
    }

    private void getDateList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("bId", bId);
        HttpClient.get(ApiUrl.GET_BUSINESS_DETAILS, hashMap, new SimpleHttpListener<BusinessDetailsResult>() {
            @Override
            public void onSucceed(BusinessDetailsResult result) {
                // Stored first so that the contact, share and message actions work as soon as data
                // arrives.
                resultDTO = result.getResult();
                binding.tvBuinessTitle.setText(result.getResult().getTitle());
                binding.tvBuinessContent.setText(result.getResult().getContent());
                binding.tvBuinessTime.setText(result.getResult().getCreateTime());
                // Shows only the first character of the type, e.g. "abc" displays as "a"; an empty
                // type displays nothing.
                binding.tvBuinessType.setText(StringUtil.isEmpty(result.getResult().getType()) ? "" : result.getResult().getType().substring(0, 1));
                // Appends rather than replaces, e.g. "a.jpg,b.jpg" adds two rows after any already
                // in the list.
                imageList.addAll(Arrays.asList(result.getResult().getImages().split(",")));
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showDialog() {
        // The sheet and its listeners are created once and reused, so its rows reflect resultDTO
        // as it was when the sheet first opened.
        if (boottomDialog == null) {
            boottomDialog = new CommonBoottomDialog(this, R.layout.dialog_business_details, Gravity.BOTTOM, 0);
            View linkLayout1 = boottomDialog.findViewById(R.id.linkLayout1);
            View linkLayout2 = boottomDialog.findViewById(R.id.linkLayout2);
            View linkLayout3 = boottomDialog.findViewById(R.id.linkLayout3);
            TextView linkDetailType1 = boottomDialog.findViewById(R.id.linkDetailType1);
            TextView linkDetailType2 = boottomDialog.findViewById(R.id.linkDetailType2);
            TextView linkDetailType3 = boottomDialog.findViewById(R.id.linkDetailType3);

            MaterialButton btn1 = boottomDialog.findViewById(R.id.linkDetailBtn1);
            MaterialButton btn2 = boottomDialog.findViewById(R.id.linkDetailBtn2);
            MaterialButton btn3 = boottomDialog.findViewById(R.id.linkDetailBtn3);
            // A link string is "type_value": the row shows it with underscores turned into colons,
            // e.g. "x_123" as "x:123", and the button label is chosen from the part before the
            // first underscore.
            if (!StringUtil.isEmpty(resultDTO.getLinkDetail1())) {
                linkLayout1.setVisibility(View.VISIBLE);
                linkDetailType1.setText(resultDTO.getLinkDetail1().replace("_", ":"));
                btn1.setText(setContactDetailsType(resultDTO.getLinkDetail1().split("_")));
            }
            if (!StringUtil.isEmpty(resultDTO.getLinkDetail2())) {
                linkLayout2.setVisibility(View.VISIBLE);
                linkDetailType2.setText(resultDTO.getLinkDetail2().replace("_", ":"));
                btn2.setText(setContactDetailsType(resultDTO.getLinkDetail2().split("_")));
            }
            if (!StringUtil.isEmpty(resultDTO.getLinkDetail3())) {
                linkLayout3.setVisibility(View.VISIBLE);
                linkDetailType3.setText(resultDTO.getLinkDetail3().replace("_", ":"));
                btn3.setText(setContactDetailsType(resultDTO.getLinkDetail3().split("_")));
            }
            // The button's current label is passed on, so the text set above is what chooses
            // between copying and dialing.
            btn1.setOnClickListener(view -> setOnclick(btn1.getText().toString(), resultDTO.getLinkDetail1()));
            btn2.setOnClickListener(view -> setOnclick(btn2.getText().toString(), resultDTO.getLinkDetail2()));
            btn3.setOnClickListener(view -> setOnclick(btn3.getText().toString(), resultDTO.getLinkDetail3()));

        }
        if (!boottomDialog.isShowing()) {
            boottomDialog.show();
        }
    }

    /**
     * Returns the dial label when the first "_"-separated part contains the phone marker, and the
     * copy label otherwise; a string with no "_" is tested whole.
     */
    private String setContactDetailsType(String[] strings) {
        if (null != strings && strings.length != 0 && strings[0].contains("电话")) {
            return "拨打";
        }
        return "复制";
    }

    /**
     * Uses the value after the first underscore: "x_123" gives "123", and with no underscore
     * indexOf returns -1, so the whole string is used. Any label other than the copy label dials.
     */
    private void setOnclick(String key, String content) {
        if (key.equals("复制")) {
            StringUtil.copyString(this, content.substring(content.indexOf("_") + 1));
        } else {
            callPhone(content.substring(content.indexOf("_") + 1));
        }
    }

    @Override
    protected void onLocPermissionDenied() {
        super.onLocPermissionDenied();
        LogUtil.e("禁止了权限");
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        LogUtil.e("授予了权限");
    }

    private static String[] PERMISSION_PHONE = new String[]{
            Manifest.permission.CALL_PHONE
    };

    private void shareDialog() {

        if (resultDTO == null) {
            return;
        }
        // Built once from the title and content; later calls only show it again.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, "", resultDTO.getTitle(), resultDTO.getContent(), null);
        }
        if (shareDialog.isShowing()) {
        } else {
            shareDialog.show();
        }
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so this step places no call
        // by itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
