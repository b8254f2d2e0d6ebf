package com.bradelin.d5meta.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradelin.d5meta.R;

/**
 * Explanation: Collapsible TextView
 * <p>
 * This control realizes the folding function:
 * 1. Collapse when more than a few lines are displayed
 * 2. Expand ~ Collapse switching function
 * Description:
 * The color of the expand / collapse label can only be set through setLabelTextColor () defined by this control
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * Original text
     */
    private String originText = "";

    /**
     * The measured width of the control, used to calculate the number of text lines and the position of the tail
     */
    private int initWidth = 0;

    /**
     * Maximum number of lines
     */
    private int mMaxLines = 3;

    /**
     * Tail shown in the expanded state
     */
    private SpannableString SPAN_EXPAND = null;
    /**
     * Tail shown in the collapsed state
     */
    private SpannableString SPAN_CLOSE = null;
    /**
     * Expand Text
     */
    private String TEXT_EXPAND = " \u66f4\u591a";
    /**
     * Fold text
     */
    private String TEXT_CLOSE = " \u6536\u8d77";

    /**
     * Whether it can be clicked
     */
    private boolean isClick = true;

    /**
     * Text Description: The color of "Expand ~ Fold" text by default
     */
    private int SPAN_COLOR = R.color.blue;

    /**
     * Default Settings: Fold Status
     */
    private boolean isClose = true;

    /**
     * Does the control width need to be recalculated?
     */
    private boolean isWidthModify = true;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text set before the first measure was laid out with width 0. The flag makes this pass
        // lay it out again at the real width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is needed for the line calculation, so the text is laid out again once it is measured
        initWidth = this.getMeasuredWidth();

        if (isWidthModify) {// Re-set text in listview and other cases
            notifyRefreshView();
            isWidthModify = false;
        }
    }

    /**
     * Build the tail of the collapsed state; clicking it expands the text
     */
    private void initCloseEnd() {
        // The collapsed state's tail carries the expand label, since clicking it expands.
        SPAN_CLOSE = new SpannableString(TEXT_EXPAND);

        SPAN_CLOSE.setSpan(new NoRefCopySpan() {

            // Label color without underline
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(SPAN_COLOR));
                ds.setUnderlineText(false);
            }

            // Click on the tail switches to the expanded state
            public void onClick(View widget) {
                if (isClick) {
                    // super bypasses the override, so mMaxLines keeps the collapsed limit.
                    ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                    setExpandText(originText);
                }
            }

        }, 0, TEXT_EXPAND.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Build the tail of the expanded state; clicking it collapses the text
     */
    private void initExpandEnd() {
        SPAN_EXPAND = new SpannableString(TEXT_CLOSE);

        SPAN_EXPAND.setSpan(new NoRefCopySpan() {

            // Label color without underline
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(SPAN_COLOR));
                ds.setUnderlineText(false);
            }

            // Click on the tail switches to the collapsed state
            public void onClick(View widget) {
                if (isClick) {
                    // super is used so mMaxLines is not rewritten by this click.
                    ExpandTextView.super.setMaxLines(mMaxLines);
                    setCloseText(originText);
                }
            }

        }, 0, TEXT_CLOSE.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Set the collapsed state, and if the text cannot be displayed within the specified number of lines, the "Expand" string is added to the tail
     *
     * @param text text content
     */
    private void setCloseText(CharSequence text) {
        if (SPAN_CLOSE == null) {
            initCloseEnd();
        }
        originText = text.toString();

        boolean showTail = false;

        int lineCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // getMaxLines returns -1 when the limit is not a line count; then the text is shown
            // whole with no tail.
            lineCount = getMaxLines();
        } else {
            lineCount = mMaxLines;
        }
        String workingText = originText;
        if (lineCount != -1) {
            Layout layout = createWorkingLayout(workingText);
            if (layout.getLineCount() > lineCount) {
                // Text that fits in the allowed lines
                String lineText = originText.substring(0, layout.getLineEnd(lineCount - 1)).trim();
                // String concatenation uses the span's plain label text, so this measures text
                // plus "..." plus the label.
                layout = createWorkingLayout(lineText + "..." + SPAN_CLOSE);
                // Drop characters until the text together with the tail fits in the allowed lines
                while (layout.getLineCount() > lineCount) {
                    int i = lineText.length() - 1;
                    // Stops once the text is empty, even if the ellipsis and tail still overflow.
                    if (i == -1) {
                        break;
                    }
                    lineText = lineText.substring(0, i);
                    layout = createWorkingLayout(lineText + "..." + SPAN_CLOSE);
                }
                workingText = lineText + "...";
                showTail = true;

            }
        }

        setText(workingText);
        // The tail is appended after setText so the span keeps its click. LinkMovementMethod is
        // needed for ClickableSpan to get touches.
        if (showTail) {
            append(SPAN_CLOSE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Set expand status
     *
     * @param text content
     */
    private void setExpandText(String text) {
        if (SPAN_EXPAND == null) {
            initExpandEnd();
        }

        Layout layout = createWorkingLayout(text);
        int lineCount = layout.getLineCount();

        // Put the tail on a new line when it does not fit on the last line
        layout = createWorkingLayout(text + TEXT_CLOSE);
        if (layout.getLineCount() > lineCount) {
            setText(originText + '\n');
        } else {
            setText(originText);
        }

        append(SPAN_EXPAND);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Layout createWorkingLayout(String workingText) {
        // Older platforms lack the line-spacing getters, so spacing defaults to 1 and 0 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Whether it can be clicked
     *
     * @param flag can or cannot be clicked, default is clickable
     */
    public void setIsClick(boolean flag) {
        this.isClick = flag;
    }


    /**
     * Null or empty content is ignored and the previous text stays.
     */
    public void setText(String content, Boolean isClose) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        originText = content;
        this.isClose = isClose;
        isWidthModify = true;
        notifyRefreshView();
    }

    public void notifyRefreshView() {
        if (isClose) {
            super.setMaxLines(mMaxLines);
            setCloseText(originText);
        } else {
            super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(originText);
        }
    }

    /**
     * Set the color of the word collapsed
     *
     * @param colorId id of the color to be set
     */
    public void setLabelTextColor(int colorId) {
        SPAN_COLOR = colorId;

        // Both tails must be rebuilt with the new color
        initExpandEnd();
        initCloseEnd();
    }

    /**
     * Set the text of the extended tag
     *
     * @param str String to be set
     */
    public void setExpandLabelText(String str) {
        // This only rebuilds the tail. The displayed text changes on the next refresh.
        TEXT_EXPAND = str;
        initCloseEnd();
    }

    /**
     * Set the text of the collapsed label
     *
     * @param str String to be set
     */
    public void setCLOSELabelText(String str) {
        TEXT_CLOSE = str;
        initExpandEnd();
    }

    /**
     * Clickable span that is not copied along with the text
     */
    public static class NoRefCopySpan extends ClickableSpan implements NoCopySpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
        }
    }

}
