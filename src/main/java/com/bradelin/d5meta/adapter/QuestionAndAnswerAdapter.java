/*
 * Shows each question's title and a discussion line in which only the participant count is drawn
 * in the highlight color.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.HomeResult;

import java.util.List;

public class QuestionAndAnswerAdapter extends ComAdapter<HomeResult.Home.QuestionAndAnswer> {
    public QuestionAndAnswerAdapter(Context mContext, int layoutId, List<HomeResult.Home.QuestionAndAnswer> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, HomeResult.Home.QuestionAndAnswer bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        String str = "已有" + bean.getCount() + "人参加讨论";
        SpannableString spannableString = new SpannableString(str);
        // The span runs from index 2 to 2 plus the count's length, so it depends on the
        // two-character "已有" prefix. For a count of "15", the string "已有15人参加讨论" gets a span over
        // indices 2 to 4 exclusive, which is exactly "15".
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff7a49));
        //从第三个字符开始高亮人数
        spannableString.setSpan(colorSpan, 2, bean.getCount().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = holder.getView(R.id.tv_discuss_count);
        textView.setText(spannableString);
    }
}
