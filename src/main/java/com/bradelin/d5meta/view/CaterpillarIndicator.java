/*
 * Draws a row of equal-width tabs above a ViewPager with a coloured underline that follows the
 * pager's scroll. init inflates one child per TitleInfo, registers this view as the pager's page
 * listener and selects the starting tab. Page scrolls update mCurrentScroll, scaled to this view's
 * width, and onDraw turns it into the underline's left and right edges. In caterpillar mode the
 * line first stretches toward the next tab and then shrinks into it. Page selections and tab
 * clicks restyle the tabs through setCurrentTab, which moves the selected state from the old child
 * to the new one.
 */
package com.bradelin.d5meta.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.lib.util.DensityUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ResourceUtils;

import java.util.List;

public class CaterpillarIndicator extends LinearLayout // A TabLayout with underline
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String TAG = "CaterpillarIndicator";
    /**
     * item text default color
     */
    private static final int ITEM_TEXT_COLOR_NORMAL = 0xff999999;
    /**
     * item selected text default color
     */
    private static final int ITEM_TEXT_COLOR_SELECT = ResourceUtils.getColor(R.color.black);

    /**
     * footer line color default color
     */
    private static final int FOOTER_COLOR = 0xffffc445;

    /**
     * Text center identification
     */
    private static final int TEXT_CENTER = 0;

    /**
     * Center identification of line
     */
    private static final int LINE_CENTER = 1;


    /**
     * Filled by add, indexed by tab position; updateTitleValue writes into this array.
     */
    public TextView[] tvTitles;

    public TextView[] tvBubs;

    private boolean isRoundRectangleLine = true;

    /**
     * When true the underline stretches and shrinks between tabs; when false it slides at a fixed
     * width.
     */
    private boolean isCaterpillar = true;
    private ViewPager mViewPager;
    private List<TitleInfo> mTitles;
    private int mItemCount = 0;

    /**
     * Pager scroll converted to this view's pixels, with one page equal to getWidth() plus the
     * page margin.
     */
    private int mCurrentScroll = 0;//currently scroll

    private int mTextSizeNormal = 14;
    private int mTextSizeSelected;
    private int mFootLineColor;
    private int mFooterLineHeight;
    private int mSelectedTab = 0;//the tab is selected
    private int mTextColorSelected;
    private int mTextColorNormal;

    private int linePaddingBottom = 0;

    private int textCenterFlag;
    private int mItemLineWidth;
    private RectF drawLineRect;
    private Paint mPaintFooterLine;

    private boolean isDrawBottomLine = true;

    private boolean selectedTextBold;

    private boolean isNewClick;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);//focus able with KeyEvent
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaterpillarIndicator);//Read attribute value

        // Each attribute falls back to its default when the XML leaves it unset.
        mFootLineColor = typedArray.getColor(2, FOOTER_COLOR);

        // mTextSizeNormal still holds its default in dp here, so this fallback is dp2px(14).
        mTextSizeNormal = typedArray.getDimensionPixelSize(13, dp2px(mTextSizeNormal));

        // Defaults to the normal size, so selected and unselected tabs look the same unless this
        // attribute is given.
        mTextSizeSelected = typedArray.getDimensionPixelSize(14, mTextSizeNormal);

        mFooterLineHeight = typedArray.getDimensionPixelOffset(3, dp2px(3));

        mTextColorSelected = typedArray.getColor(12, ITEM_TEXT_COLOR_SELECT);
        selectedTextBold = typedArray.getBoolean(8, false);

        mTextColorNormal = typedArray.getColor(11, ITEM_TEXT_COLOR_NORMAL);

        isCaterpillar = typedArray.getBoolean(0, true);

        isRoundRectangleLine = typedArray.getBoolean(7, true);

        mItemLineWidth = (int) typedArray.getDimension(5, dp2px(24));

        linePaddingBottom = (int) typedArray.getDimension(6, 0);

        isDrawBottomLine = typedArray.getBoolean(4, true);

        textCenterFlag = typedArray.getInt(9, TEXT_CENTER);
        // A LinearLayout skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);//onDraw refresh

        initDraw();//init draw line and rect

        typedArray.recycle();
    }

    /**
     * Takes dp and converts it, unlike setLinePaddingBottom, which stores pixels as given.
     */
    public void setFooterLineHeight(int footerLineHeight) {
        mFooterLineHeight = dp2px(footerLineHeight);
        invalidate();
    }

    public void setLinePaddingBottom(int linePaddingBottom) {
        this.linePaddingBottom = linePaddingBottom;
        invalidate();
    }

    public void setTextCenterFlag(int flag) {
        this.textCenterFlag = flag;
        invalidate();
    }

    public void setItemLineWidth(int lineWidth) {
        this.mItemLineWidth = dp2px(lineWidth);
        invalidate();
    }

    public void setCaterpillar(boolean flag) {
        isCaterpillar = flag;
        invalidate();

    }

    /**
     * Only stores the flag; it shows at the next redraw.
     */
    public void setRoundRectangleLine(boolean is) {
        isRoundRectangleLine = is;
    }


    private void initDraw() {
        mPaintFooterLine = new Paint();
        mPaintFooterLine.setAntiAlias(true);
        mPaintFooterLine.setStyle(Paint.Style.FILL);
        drawLineRect = new RectF(0, 0, 0, 0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager's pixel offset is scaled by this view's width over the pager's width. Example:
        // indicator 300 px, pager 600 px, margin 0, position 1, 300 px into the swipe gives 150 +
        // 300 = 450.
        float scaleX = (float) getWidth() / mViewPager.getWidth();
        onScrolled((int) ((positionOffsetPixels * scaleX + (getWidth() + mViewPager.getPageMargin()) * position)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        onSwitched(position);
    }

    public void setFootLineColor(int footLineColor) {
        this.mFootLineColor = footLineColor;
        invalidate();
    }

    /**
     * set normal text size
     */
    public void setTextSizeNormal(int textSizeNormalDP) {
        this.mTextSizeNormal = dp2px(textSizeNormalDP);
        updateItemText();
    }

    /**
     * set selected text size
     */
    public void setTextSizeSelected(int textSizeSelectedDP) {
        this.mTextSizeSelected = dp2px(textSizeSelectedDP);
        updateItemText();

    }

    /**
     * set normal text color
     */
    public void setTextColorNormal(int textColorNormal) {
        this.mTextColorNormal = textColorNormal;
        updateItemText();
    }

    /**
     * set selected text color
     */
    public void setTextColorSelected(int textColorSelect) {
        this.mTextColorSelected = textColorSelect;
        updateItemText();
    }

    /**
     * Selection set on a tab layout reaches its child views, so isSelected on the title tells
     * which style to apply.
     */
    private void updateItemText() {
        for (int i = 0; i < getChildCount(); ++i) {
            TextView textView = getChildAt(i).findViewById(R.id.hander_label_title);
            if (textView == null) {
                continue;
            }
            if (textView.isSelected()) {
                textView.setTextColor(mTextColorSelected);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeSelected);

            } else {
                textView.setTextColor(mTextColorNormal);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeNormal);
            }
        }
    }

    private int dp2px(float dpValue) {
        return DensityUtil.dp2px(dpValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first draw after a tab click returns without drawing the underline and clears the
        // flag, so that frame shows no line.
        if (isNewClick) {
            isNewClick = false;
            return;
        }
        if (!isDrawBottomLine) {
            return;
        }
        int left;
        int right;
        int itemWidth;
        float scrollOffset;

        if (mItemCount != 0) {
            itemWidth = getWidth() / mItemCount;
            // Integer division gives how far the underline has moved from the selected tab, in tab
            // widths. Example: width 300, 3 tabs, tab 1 selected, mCurrentScroll 390 gives (390 -
            // 300) / 3 = 30 px, with itemWidth 100.
            scrollOffset = (mCurrentScroll - (mSelectedTab * (getWidth() + mViewPager.getPageMargin()))) / mItemCount;
        } else {
            itemWidth = getWidth();
            scrollOffset = mCurrentScroll;
        }


        // The clamp is written back to the field, so a line wider than one tab stays at tab width
        // afterwards.
        mItemLineWidth = mItemLineWidth > itemWidth ? itemWidth : mItemLineWidth;
        if (mItemLineWidth < itemWidth) {
            int offsetItem = (itemWidth - mItemLineWidth) / 2;

            left = offsetItem;
            right = itemWidth - offsetItem;
        } else {
            left = 0;
            right = itemWidth;
        }
        float scrollOffsetAbs = Math.abs(scrollOffset);

        // True until the move passes half a tab; this chooses which edge of the line moves.
        boolean isForward = scrollOffsetAbs < itemWidth / 2;

        mPaintFooterLine.setColor(mFootLineColor);

        float bottomLineLeft;
        float bottomLineRight;
        if (isCaterpillar) {
            if (scrollOffset < 0) {// the position need to move to left
                if (!isForward) {// position -1
                    bottomLineLeft = (mSelectedTab - 1) * itemWidth + left;
                    // Past halfway, the left edge sits on the previous tab and the right edge
                    // moves back at double speed.
                    bottomLineRight = mSelectedTab * itemWidth + right + (scrollOffset + (itemWidth / 2)) * 2;//Acceleration
                } else {
                    bottomLineLeft = mSelectedTab * itemWidth + scrollOffset * 2 + left;
                    bottomLineRight = mSelectedTab * itemWidth + right;
                }

            } else if (scrollOffset > 0) {
                if (isForward) {
                    bottomLineLeft = mSelectedTab * itemWidth + left;
                    // First half of a move to the right: only the right edge moves, at double
                    // speed. With itemWidth 100, a 24 px line (left 38, right 62) and offset 30,
                    // the line spans 138 to 222.
                    bottomLineRight = mSelectedTab * itemWidth + right + scrollOffset * 2;
                } else {
                    // Second half: the right edge sits on the next tab and the left edge catches
                    // up. At offset 80 it spans 198 to 262, and at 100 it spans 238 to 262,
                    // exactly under the next tab.
                    bottomLineLeft = mSelectedTab * itemWidth + left + (scrollOffset - (itemWidth / 2)) * 2;
                    bottomLineRight = (mSelectedTab + 1) * itemWidth + right;
                }
            } else {
                bottomLineLeft = mSelectedTab * itemWidth + left;
                bottomLineRight = mSelectedTab * itemWidth + right;
            }
        } else {
            // Fixed-width mode simply shifts both edges by the offset.
            bottomLineLeft = mSelectedTab * itemWidth + scrollOffset + left;
            bottomLineRight = mSelectedTab * itemWidth + scrollOffset + right;
        }


        // Counted up from the bottom edge: the rect spans from height minus padding minus line
        // height to height minus padding.
        float bottomLineTop = getHeight() - linePaddingBottom;
        float bottomLineBottom = bottomLineTop - mFooterLineHeight;

        drawLineRect.left = bottomLineLeft;
        drawLineRect.right = bottomLineRight;
        drawLineRect.bottom = bottomLineTop;
        drawLineRect.top = bottomLineBottom;

        //Draw the line at the bottom of the "indicator"
        float roundRadius = isRoundRectangleLine ? mFooterLineHeight / 2 : 0;
        canvas.drawRoundRect(drawLineRect, roundRadius, roundRadius, mPaintFooterLine);
    }

    private void onScrolled(int offset) {
        mCurrentScroll = offset;
        invalidate();
    }

    /**
     * switch to the selected tab
     *
     * @param position position of tab that should be selected.
     */
    public synchronized void onSwitched(int position) {
        // Skips the restyle when the page is already the selected tab.
        if (mSelectedTab == position) {
            return;
        }
        setCurrentTab(position);
    }

    /**
     * @param selectPosition the index of tab which should be selected
     * @param titles         the tab titles
     * @param viewPager      the viewpager indicated by the indicator
     */
    public void init(int selectPosition, List<TitleInfo> titles, ViewPager viewPager) {
        removeAllViews();
        mSelectedTab = selectPosition;
        if (mViewPager != null) {
            // Removes the listener from any earlier pager so repeated init calls do not register
            // this view twice. init must run before any page events, since they use mViewPager.
            mViewPager.removeOnPageChangeListener(CaterpillarIndicator.this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(CaterpillarIndicator.this);
        mTitles = titles;
        mItemCount = titles.size();

        // With a weight sum equal to the tab count and weight 1 on each child, every tab takes an
        // equal share of the width.
        setWeightSum(mItemCount);
        if (mSelectedTab >= titles.size()) {
            // A position past the end is clamped to the last tab; an empty list gives 0.
            mSelectedTab = Math.max(titles.size() - 1, 0);
        }
        tvBubs = new TextView[titles.size()];
        tvTitles = new TextView[titles.size()];

        for (int i = 0; i < mItemCount; i++) {
            add(titles.get(i), i);
        }

        // add() has styled and selected the initial tab; a later page change restyles the tabs
        // through onSwitched.
        viewPager.setCurrentItem(mSelectedTab);
        invalidate();
        requestLayout();
    }

    public void updateTitleValue(int position, String value) {
        tvTitles[position].setText(value);
        invalidate();
    }

    protected void add(TitleInfo label, int position) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.hander_label_layout, null);
        TextView tv = layout.findViewById(R.id.hander_label_title);
        TextView bubsview = layout.findViewById(R.id.hander_label_count);

        tvBubs[position] = bubsview;
        tvTitles[position] = tv;

        // MATCH_PARENT with weight 1 shares the row evenly among the tabs.
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        if (textCenterFlag == LINE_CENTER) {
            // With LINE_CENTER the title is padded by the same amount the underline is lifted.
            tv.setPadding(0, 0, 0, linePaddingBottom);
        }

        tv.setText(label.getName());
        bubsview.setVisibility(label.isVisibility() ? VISIBLE : GONE);
        // The badge shows the count only when it is positive; otherwise it is hidden.
        if (label.getCount() > 0) {
            bubsview.setText(String.valueOf(label.getCount()));
            bubsview.setVisibility(VISIBLE);
        } else {
            bubsview.setVisibility(GONE);
        }
        layout.setSelected(position == mSelectedTab);
        setTabTextSize(layout, position == mSelectedTab);
        // onClick reads this tag back to find the page to show.
        layout.setTag(R.id.tag_pos, position);
        layout.setOnClickListener(this);
        addView(layout);
    }

    @Override
    public void onClick(View view) {
        int currentItem = (int) view.getTag(R.id.tag_pos);

        isNewClick = true;
        // Only moves the pager; the tab is restyled when the pager reports the page as selected.
        mViewPager.setCurrentItem(currentItem, true);

    }

    public int getTitleCount() {
        return (mTitles != null) ? mTitles.size() : 0;
    }

    /**
     * Sets the current tab.
     *
     * @param position Selected tab position.
     */
    public synchronized void setCurrentTab(int position) {
        // Out-of-range positions, including every position before init, are ignored.
        if (position < 0 || position >= getTitleCount()) {
            return;
        }

        View tabView;
        // The old tab is cleared before mSelectedTab changes so that only one tab is selected at a
        // time.
        tabView = getChildAt(mSelectedTab);
        if (tabView != null) {
            tabView.setSelected(false);
            setTabTextSize(tabView, false);
        }

        mSelectedTab = position;
        tabView = getChildAt(mSelectedTab);
        if (tabView != null) {
            tabView.setSelected(true);
            setTabTextSize(tabView, true);
        }
    }

    private void setTabTextSize(View view, boolean isSelect) {
        if (view instanceof RelativeLayout) {
            RelativeLayout mTabLayout = (RelativeLayout) view;
            for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                View tabChildAt = mTabLayout.getChildAt(i);
                if (tabChildAt instanceof TextView) {
                    TextView tabText = (TextView) tabChildAt;
                    // The count badge always uses 8 sp white text; every other TextView follows
                    // the selected or normal style in pixels.
                    if (tabChildAt.getId() == R.id.hander_label_count) {
                        tabText.setTextSize(8);
                        tabText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelect ? mTextSizeSelected : mTextSizeNormal);
                        tabText.setTextColor(isSelect ? mTextColorSelected : mTextColorNormal);
                        if (selectedTextBold) {
                            tabText.getPaint().setFakeBoldText(isSelect);//Bold text for the selected tab
                        }
                    }
                }
            }


        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before any scroll event, places the line under a non-zero starting tab by assuming a
        // full-page scroll to it; tab 0 is already correct at 0.
        if (mCurrentScroll == 0 && mSelectedTab != 0) {
            mCurrentScroll = mSelectedTab * (getWidth() + mViewPager.getPageMargin());
        }
    }

    /**
     * Holds a tab's title, badge count and visibility flag; add reads it once when it builds the
     * tab.
     */
    public static class TitleInfo {
        String name;
        int count;
        boolean isVisibility;

        public TitleInfo(String name, int count, boolean isVisibility) {
            this.name = name;
            this.count = count;
            this.isVisibility = isVisibility;
        }

        public boolean isVisibility() {
            return isVisibility;
        }

        public void setVisibility(boolean aVisibility) {
            isVisibility = aVisibility;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
