/*
 * Builds custom tab views for a Material TabLayout, each with a main title, an optional subtitle
 * row, an underline and an optional background block. The style settings are fields that the
 * setters fill in and that setCustomTabView reads, so they must be set before it is called.
 * setCustomTabView goes through the tabs once, styles each as unselected, and then restyles the
 * tab at curSelect as selected. On its first call on an instance it also registers one
 * OnTabSelectedListener that redoes the same styling whenever the selection changes. Because that
 * listener reads the same fields, changing a setter later affects the next tab switch.
 */
package com.bradelin.d5meta.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.util.DensityUtil;
import com.google.android.material.tabs.TabLayout;
import com.bradelin.d5meta.R;

import java.util.List;

/**
 * Holds per-tab styling state; one instance registers at most one selection listener, so it should
 * be paired with a single TabLayout.
 */
public class TabLayoutUtil {
    /**
     * Zero means not set; setCustomTabView replaces both colors with defaults if either one is
     * zero.
     */
    private int mTabTextColor;
    private int mTabSelectedTextColor;
    /**
     * Zero means the size is left as the layout defines it; non-zero values go to
     * TextView.setTextSize, which reads them as sp.
     */
    private int mTabTextSize;
    private int mTabSelectedTextSize;
    private int mTabBackground;
    private int mTabSelectedBackground;
    private int mTabLineBackground;
    /**
     * These subtitle settings are boxed so that null can mean "fall back to the matching
     * main-title value" in the selected and unselected paths.
     */
    private Integer mTabSubTextColor;
    private Integer mTabSubSelectedTextColor;
    private Integer mTabSubTextSize;
    private Integer mTabSubSelectedTextSize;
    /**
     * Counts by tab index, appended to the main title as "(n)" when non-null and non-zero.
     */
    private List<Long> mCounts;
    private boolean showUnderline = true;
    /**
     * Right margin in pixels for the underline; only applied when a line background resource is
     * also set.
     */
    private int underLineMarginEnd;


    //首达项标题字体样式，0默认，Typeface.BOLD用粗体,Typeface.ITALIC用斜体,Typeface.BOLD_ITALIC用斜体加粗体
    private int titleTypeface = 0;
    //首达项标题选中字体样式
    private int titleSelectedTypeface = Typeface.BOLD;
    //次达项标题字体样式
    private int subTitleTypeface = 0;

    //次达项标题选中字体样式
    private int subTitleSelectedTypeface = Typeface.BOLD;

    /**
     * When true, the selected tab shows view_bg and view_empty behind the subtitle.
     */
    private boolean showBGBlock = false;

    /**
     * When true, the main title is set to GONE, so only the subtitle row shows; it also changes
     * the background block's top margin from 7.5dp to 10dp.
     */
    private boolean onlyUserSubTitle = false;

    /**
     * Guards listener registration, so repeated setCustomTabView calls restyle the tabs without
     * stacking more listeners.
     */
    private boolean setListenerSet = false;

    public TabLayoutUtil() {
    }

    public TabLayoutUtil(int tabTextColor,
                         int tabSelectedTextColor) {
        this.mTabTextColor = tabTextColor;
        this.mTabSelectedTextColor = tabSelectedTextColor;
    }

    public TabLayoutUtil(int tabTextColor,
                         int tabSelectedTextColor,
                         int tabBackground,
                         int tabSelectedBackground) {
        this.mTabTextColor = tabTextColor;
        this.mTabSelectedTextColor = tabSelectedTextColor;
        this.mTabBackground = tabBackground;
        this.mTabSelectedBackground = tabSelectedBackground;
    }

    public void setCounts(List<Long> counts) {
        this.mCounts = counts;
    }

    /**
     * Shown as "(n)" next to a subtitle only when that subtitle is the comment label.
     */
    private long commentCounts = 0;

    public void setCommentCounts(Long counts) {
        this.commentCounts = counts;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }

    public void setUnderLineMarginEnd(int underLineMarginEnd) {
        this.underLineMarginEnd = underLineMarginEnd;
    }

    public void setShowBGBlock(boolean showBGBlock) {
        this.showBGBlock = showBGBlock;
    }

    public void setOnlyUserSubTitle(boolean onlyUserSubTitle){
        this.onlyUserSubTitle = onlyUserSubTitle;
    }

    /**
     * 首达项未选中文字颜色
     */
    public void setTabTextColor(int mTabTextColor) {
        this.mTabTextColor = mTabTextColor;
    }

    /**
     * 首达项选中文字颜色
     */
    public void setTabSelectedTextColor(int mTabSelectedTextColor) {
        this.mTabSelectedTextColor = mTabSelectedTextColor;
    }

    /**
     * 首达项未选中文字大小
     */
    public void setTabTextSize(int mTabTextSize) {
        this.mTabTextSize = mTabTextSize;
    }

    /**
     * 首达想选中文字大小
     */
    public void setTabSelectedTextSize(int mTabSelectedTextSize) {
        this.mTabSelectedTextSize = mTabSelectedTextSize;
    }

    /**
     * 次达未选中文字颜色
     */
    public void setTabSubTextColor(int mTabSubTextColor) {
        this.mTabSubTextColor = mTabSubTextColor;
    }

    /**
     * 次达项选中文字颜色
     */
    public void setTabSubSelectedTextColor(int mTabSubSelectedTextColor) {
        this.mTabSubSelectedTextColor = mTabSubSelectedTextColor;
    }

    /**
     * 次达项未选中文字大小
     */
    public void setTabSubTextSize(int mTabSubTextSize) {
        this.mTabSubTextSize = mTabSubTextSize;
    }

    /**
     * 次达项选中文字大小
     */
    public void setTabSubSelectedTextSize(int mTabSubSelectedTextSize) {
        this.mTabSubSelectedTextSize = mTabSubSelectedTextSize;
    }


    /**
     * 首达项标题字体样式，0默认，Typeface.BOLD用粗体,Typeface.ITALIC用斜体,Typeface.BOLD_ITALIC用斜体加粗体
     */
    public void setTitleTypeface(int titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    /**
     * 首达项标题选中的字体样式
     */
    public void setTitleSelectedTypeface(int titleSelectedTypeface) {
        this.titleSelectedTypeface = titleSelectedTypeface;
    }

    /**
     * 次达项未选中状态的字体样式
     */
    public void setSubTitleTypeface(int subTitleTypeface) {
        this.subTitleTypeface = subTitleTypeface;
    }

    /**
     * 次达项选中状态的字体样式
     */
    public void setSubTitleSelectedTypeface(int subTitleSelectedTypeface) {
        this.subTitleSelectedTypeface = subTitleSelectedTypeface;
    }

    /**
     * 首达项未选中状态的背景图
     */
    public void setTabBackground(int tabBackground) {
        this.mTabBackground = tabBackground;
    }

    /**
     * 首达项选中状态的背景图
     */
    public void setTabSelectedBackground(int tabSelectedBackground) {
        this.mTabSelectedBackground = tabSelectedBackground;
    }

    public int getTabLineBackground() {
        return mTabLineBackground;
    }

    public void setTabLineBackground(int mTabLineBackground) {
        this.mTabLineBackground = mTabLineBackground;
    }

    /**
     * Shortcut with no subtitles and no first-tab width override.
     */
    public void setCustomTabView(final Context context, TabLayout tabLayout, List<String> stringList, int curSelect) {
        setCustomTabView(context, tabLayout, stringList, null, curSelect);
    }

    public void setCustomTabView(final Context context, TabLayout tabLayout, List<String> stringList, int curSelect, boolean needFirstDivider) {
        setCustomTabView(context, tabLayout, stringList, null, curSelect, needFirstDivider);
    }

    /**
     * Shortcut with needFirstDivider set to false.
     */
    public void setCustomTabView(final Context context, TabLayout tabLayout, List<String> stringList, List<String> subStringList, int curSelect) {
        this.setCustomTabView(context, tabLayout, stringList, subStringList, curSelect, false);
    }

    /**
     * The TabLayout must already hold at least stringList.size() tabs, and subStringList or a
     * non-empty mCounts must be at least as long, because each index is read without bounds
     * checks.
     */
    public void setCustomTabView(final Context context, TabLayout tabLayout, List<String> stringList, List<String> subStringList, int curSelect, boolean needFirstDivider) {
        // A color of 0 counts as missing, so fully transparent black cannot be chosen; either
        // missing color resets both.
        if (mTabTextColor == 0 || mTabSelectedTextColor == 0) {
            mTabTextColor = context.getResources().getColor(R.color.color_666666);
            mTabSelectedTextColor = context.getResources().getColor(R.color.color_26292a);
        }
        for (int i = 0; i < stringList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // Inflates a fresh item_tablayout_tab view for each tab, which replaces any earlier
            // custom view on a repeat call.
            tabAt.setCustomView(R.layout.item_tablayout_tab);
            View customView = tabAt.getCustomView();
            // The first tab's parent tab view loses its padding and the custom view gets a fixed
            // width of 68dp.
            if (needFirstDivider && i == 0) {
                ((LinearLayout) customView.getParent()).setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) customView.getLayoutParams();
                params.width = DensityUtil.dp2px(68);
                customView.setLayoutParams(params);
            }
            TextView view = customView.findViewById(R.id.tv_indicator_text);
            if (onlyUserSubTitle) {
                view.setVisibility(View.GONE);
            }
            // Unselected styling is applied to every tab first; the curSelect branch below
            // overwrites it for the selected one.
            view.setTextColor(mTabTextColor);
            view.setTypeface(Typeface.defaultFromStyle(titleTypeface));

            RelativeLayout subLayout = customView.findViewById(R.id.rl_sub_indicator_text);

            TextView subView = customView.findViewById(R.id.tv_sub_indicator_text);
            TextView subTitleCommentView = customView.findViewById(R.id.tv_sub_indicator_text_sub);
            subView.setTextColor(mTabTextColor);
            subView.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));

            if (mTabBackground != 0) {
                view.setBackgroundResource(mTabBackground);
                subView.setBackgroundResource(mTabBackground);
            }
            if (mTabTextSize != 0) {
                view.setTextSize(mTabTextSize);
            }

            // Example: title "Posts" with count 3 becomes "Posts(3)"; a null or 0 count leaves
            // "Posts".
            if (mCounts != null && !mCounts.isEmpty() && mCounts.get(i) != null && mCounts.get(i) != 0) {
                view.setText(stringList.get(i) + "(" + String.valueOf(mCounts.get(i)) + ")");
            } else {
                view.setText(stringList.get(i));
            }
            // Without a subtitle list the subtitle row keeps its layout default, and the comment
            // counter is never filled.
            if (subStringList != null) {
                subLayout.setVisibility(View.VISIBLE);
                subView.setText(subStringList.get(i));
                subTitleCommentView.setText("(" + commentCounts + ")");
                // Only a subtitle equal to this label shows the counter; the others use INVISIBLE,
                // so the row keeps the same width.
                if (TextUtils.equals("评论", subStringList.get(i))) {
                    subTitleCommentView.setVisibility(View.VISIBLE);
                } else {
                    subTitleCommentView.setVisibility(View.INVISIBLE);
                }
                if (mTabSubTextColor != null) {
                    subView.setTextColor(mTabSubTextColor);
                }
                if (mTabSubTextSize != null) {
                    subView.setTextSize(mTabSubTextSize);
                }
            }
            View view_line = customView.findViewById(R.id.view_line);
            // The tab at curSelect gets the selected styling; if curSelect is out of range, no tab
            // is styled as selected here.
            if (i == curSelect) {
                view.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));
                view.setTextColor(mTabSelectedTextColor);

                subView.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));
                // The subtitle color falls back to the main selected color, and its size is
                // applied only if either size was set.
                subView.setTextColor(mTabSubSelectedTextColor != null ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                if (mTabSubSelectedTextSize != null || mTabSelectedTextSize != 0) {
                    subView.setTextSize(mTabSubSelectedTextSize != null ? mTabSubSelectedTextSize : mTabSelectedTextSize);
                }
                if (showBGBlock) {
                    View view_bg = customView.findViewById(R.id.view_bg);
                    View view_empty = customView.findViewById(R.id.view_empty);
                    view_bg.setVisibility(View.VISIBLE);
                    view_empty.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_bg.getLayoutParams();
                    layoutParams.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                    // The subtitle height is only known after layout, so a one-shot global-layout
                    // listener sizes the block to 65% of it and then removes itself; for example,
                    // a 40px subtitle gives a 26px block.
                    view_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //此回调在划分完layout后会执行
                            int height = subView.getHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
                            params.height = (int) (height * 0.65);
                            view_bg.setLayoutParams(params);
                            view_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                if (mTabSelectedBackground != 0) {
                    view.setBackgroundResource(mTabSelectedBackground);
                }
                if (mTabSelectedTextSize != 0) {
                    view.setTextSize(mTabSelectedTextSize);
                }
                // The underline shows only when there is no selected background and showUnderline
                // is true; a selected background hides it with GONE.
                view_line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                // The line drawable, the right margin and a 2dp height are applied only when a
                // line background is set and the line is visible.
                if (mTabLineBackground != 0 && view_line.getVisibility() == View.VISIBLE) {
                    view_line.setBackgroundResource(mTabLineBackground);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_line.getLayoutParams();
                    layoutParams.rightMargin = underLineMarginEnd;
                    layoutParams.height = DensityUtil.dp2px(2);
                }
            }
            tabAt.setCustomView(customView);
        }

        if (!setListenerSet) {
            setListenerSet = true;
            // Handles later selection changes; reselection does nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Restores unselected styling; unlike the first pass, the subtitle size here
                    // falls back to mTabTextSize when no subtitle size is set.
                    if (null != tab && null != tab.getCustomView()) {
                        TextView view = tab.getCustomView().findViewById(R.id.tv_indicator_text);
                        view.setTextColor(mTabTextColor);
                        view.setTypeface(Typeface.defaultFromStyle(titleTypeface));

                        TextView subView = tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                        subView.setTextColor(mTabSubTextColor != null ? mTabSubTextColor : mTabTextColor);
                        if (mTabSubTextSize != null || mTabTextSize != 0) {
                            subView.setTextSize(mTabSubTextSize != null ? mTabSubTextSize : mTabTextSize);
                        }
                        subView.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));

                        View viewBG = tab.getCustomView().findViewById(R.id.view_bg);
                        View viewEmpty = tab.getCustomView().findViewById(R.id.view_empty);
                        // Hides the background block, whether or not showBGBlock is on.
                        viewBG.setVisibility(View.GONE);
                        viewEmpty.setVisibility(View.GONE);
                        if (mTabBackground != 0) {
                            view.setBackgroundResource(mTabBackground);
                        }
                        if (mTabTextSize != 0) {
                            view.setTextSize(mTabTextSize);
                        }
                        // The underline becomes INVISIBLE rather than GONE, so it keeps its space
                        // when unselected.
                        tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Mirrors the selected branch of the first pass, so the two must be changed
                    // together to keep the initial and switched styling the same.
                    if (null != tab && null != tab.getCustomView()) {
                        TextView view = tab.getCustomView().findViewById(R.id.tv_indicator_text);
                        view.setTextColor(mTabSelectedTextColor);
                        view.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));

                        TextView subView = tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                        subView.setTextColor(mTabSubSelectedTextColor != null ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                        if (mTabSubSelectedTextSize != null || mTabSelectedTextSize != 0) {
                            subView.setTextSize(mTabSubSelectedTextSize != null ? mTabSubSelectedTextSize : mTabSelectedTextSize);
                        }
                        subView.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));

                        if (showBGBlock) {
                            View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                            View view_empty = tab.getCustomView().findViewById(R.id.view_empty);
                            view_bg.setVisibility(View.VISIBLE);
                            view_empty.setVisibility(View.VISIBLE);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_bg.getLayoutParams();
                            layoutParams.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                            // Each selection adds a new one-shot listener, which removes itself
                            // after its first layout pass.
                            view_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    //此回调在划分完layout后会执行
                                    int height = subView.getHeight();
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
                                    params.height = (int) (height * 0.65);
                                    view_bg.setLayoutParams(params);
                                    view_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                        if (mTabSelectedBackground != 0) {
                            view.setBackgroundResource(mTabSelectedBackground);
                        }
                        if (mTabSelectedTextSize != 0) {
                            view.setTextSize(mTabSelectedTextSize);
                        }
                        View view_line = tab.getCustomView().findViewById(R.id.view_line);
                        view_line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                        if (mTabLineBackground != 0 && view_line.getVisibility() == View.VISIBLE) {
                            view_line.setBackgroundResource(mTabLineBackground);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_line.getLayoutParams();
                            layoutParams.rightMargin = underLineMarginEnd;
                            layoutParams.height = DensityUtil.dp2px(2);
                        }
                    }
                }
            });
        }
    }
}
