/*
 * Shows a user's profile details in a lazily loaded fragment. The user model passed in through the
 * arguments is read back when the view is set up, and its email, phone, region and merged tags are
 * then bound to the layout. A send-message button opens the private letter screen for that user,
 * and it is hidden when the profile's id matches the logged-in id stored in MMKV.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.activity.user.PublishPrivateLetterActivity;
import com.bradelin.d5meta.activity.user.adapter.PersonalUserTagAdapter;
import com.bradelin.d5meta.activity.user.viewmodel.PersonalViewModel;
import com.bradelin.d5meta.base.LazyLoadFragment;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.FragmentPersonaLayoutBinding;

import java.util.ArrayList;

public class PersonalUserInfoFragment extends LazyLoadFragment<FragmentPersonaLayoutBinding> {
    private UserInfoModel.UserModel userModel;
    private PersonalViewModel personalViewModel;

    /**
     * Stores the model as a Serializable under the "userModel" key, the same key initView reads
     * back, so the model is kept in the fragment's arguments bundle.
     */
    public static PersonalUserInfoFragment newInstance(UserInfoModel.UserModel userModel) {
        Bundle args = new Bundle();
        PersonalUserInfoFragment fragment = new PersonalUserInfoFragment();
        args.putSerializable("userModel", userModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentPersonaLayoutBinding getViewBinding() {
        return FragmentPersonaLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // This is the only place userModel is assigned, and initUserView uses it without a
            // null check, so the fragment is expected to be built through newInstance.
            userModel = (UserInfoModel.UserModel) getArguments().getSerializable("userModel");
        }
    }

    @Override
    public void initData() {
        initUserView(userModel);
    }

    private void initUserView(UserInfoModel.UserModel userModel) {
        // The four tag groups are joined with commas and split once, so all of them end up in one
        // list. For example, "IT", "Engineer", "Chess" and "Design" become
        // "IT,Engineer,Chess,Design", which gives four tags.
        ArrayList<String> tagList = StringUtil.spitString(userModel.getIndustryTags() + "," + userModel.getProfessionTags() + "," + userModel.getHobbyTags() + "," + userModel.getSpecialtyTags(), ",");
        binding.tvEmileText.setText(getEmptyString(userModel.getEmail()));
        binding.tvPhoneText.setText(getEmptyString(userModel.getMobile()));
        // Missing names count as empty and the joined value is trimmed, so getEmptyString shows
        // the placeholder when both names are absent.
        binding.tvAddressText.setText(getEmptyString((StringUtil.getNullStr(userModel.getRegionProvinceName()) + " " + StringUtil.getNullStr(userModel.getRegionCityName())).trim()));
        PersonalUserTagAdapter tagAdapter = new PersonalUserTagAdapter(getContext(), tagList);
        binding.flTagLayout.setAdapter(tagAdapter);

        String str = MMKVUtil.getString("userID");
        // Appending "" to both sides compares the int id and the stored string as text. An id of
        // 42 matches a stored "42" and hides the button.
        if (TextUtils.equals(userModel.getId() + "", str + "")) {
            binding.sendMsg.setVisibility(View.GONE);
        }

        binding.sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg(userModel.getId());
            }
        });
    }

    private void sendMsg(int uid) {
        Intent intent = new Intent(getContext(), PublishPrivateLetterActivity.class);
        intent.putExtra("recUid", uid);
        intent.putExtra("htype", 1);
        intent.putExtra("isPersonal", true);
        startActivity(intent);
    }

    /**
     * Returns the input unchanged unless it is null or empty, in which case the placeholder text
     * is returned.
     */
    private String getEmptyString(String str) {
        String result = str;
        if (TextUtils.isEmpty(str)) {
            result = "无";
        }
        return result;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        personalViewModel = null;
    }

}
