/*
 * Binds one found-person row. Name, city and a round avatar go into fixed views. The person's four
 * comma-separated tag fields are split, merged into one list in a fixed order, and handed to a
 * LabelAdapter shown in a TagFlowLayout.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.lib.util.StringUtil;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.FindPeopleResult;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindPeopleAdapter extends ComAdapter<FindPeopleResult.ResultDTO> {

    public FindPeopleAdapter(Context mContext, int mLayoutId, List<FindPeopleResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, FindPeopleResult.ResultDTO bean) {
        ImageView userImage = holder.getView(R.id.userImage);
        holder.setText(R.id.userName, StringUtil.isNameEmpty(bean.getNickName()));
        holder.setText(R.id.userAddress, StringUtil.getNullStr(bean.getRegionCityName()));
        GlideUtils.loadRound(bean.getHeadImg(), userImage, 0, R.mipmap.ic_avatar);

        TagFlowLayout tfl = holder.getView(R.id.tfl_sort);
        // Tags are appended in this order: industry, profession, specialty, hobby. For example,
        // industry "a,b" and hobby "c" yield [a, b, c].
        List<String> tagList = new ArrayList<>(3);
        tagList.addAll(getTag(bean.getIndustryTags()));
        tagList.addAll(getTag(bean.getProfessionTags()));
        tagList.addAll(getTag(bean.getSpecialtyTags()));
        tagList.addAll(getTag(bean.getHobbyTags()));
        // When all four fields are empty, a single placeholder tag is added, so the flow layout is
        // never bound to an empty list.
        if (tagList.size() == 0) {
            tagList.add("暂无");
        }
        LabelAdapter adapter = new LabelAdapter(mContext, tagList);
        tfl.setMaxSelectCount(0);
        tfl.setAdapter(adapter);
    }

    /**
     * Returns an empty list for empty input. Otherwise it splits on commas with String.split,
     * which drops trailing empty pieces, so "a,,b," gives [a, "", b].
     */
    private List<String> getTag(String tas) {
        List<String> list = new ArrayList<>();
        if (StringUtil.isEmpty(tas)) return list;
        list.addAll(Arrays.asList(tas.split(",")));
        return list;
    }
}
