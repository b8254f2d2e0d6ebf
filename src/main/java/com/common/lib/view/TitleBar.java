/*
 * A compound title bar that inflates its layout into itself and sends taps on its back icon,
 * title, right text and three right-side icons to one callback, passing the id of the tapped view.
 * Every constructor stores the context and then calls init, which inflates, finds the child views
 * and wires their listeners, so the child fields are set before any public method runs. The
 * setters change text, color, image, background and visibility of those children. Several of them
 * take a view id and look it up in the inflated tree, doing nothing when it is not found.
 */
package com.common.lib.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.util.CustomClickListener;

public class TitleBar extends RelativeLayout {

    /**
     * inflate with attachToRoot true returns the root, so this is the TitleBar itself and lookups
     * through it search the inflated children.
     */
    private View view;
    private ImageView iv_back, iv_right;
    private TextView tv_title, tv_right;
    private ImageView iv_right_one, iv_right_tow;
    private RelativeLayout rl_parent;
    /**
     * The one receiver for every child tap; while it is null, taps are ignored.
     */
    onClickInterface mOnClickInterface;
    private Context mContext;

    public TitleBar(Context context) {
        super(context);
        mContext = context;
        init(null, 0);

    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The layout's views are added as children of this RelativeLayout rather than returned as
        // a detached tree.
        view = LayoutInflater.from(mContext).inflate(R.layout.title_bar, this, true);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        // A TextView has to be selected for a marquee ellipsize to scroll, if the layout sets one.
        tv_title.setSelected(true);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        iv_right_one = (ImageView) view.findViewById(R.id.iv_right_one);
        iv_right_tow = (ImageView) view.findViewById(R.id.iv_right_tow);
        setClick();

    }

    /**
     * Each listener reads mOnClickInterface when the tap happens, so setOnClick works whether it
     * is called before or after this.
     */
    private void setClick() {
        iv_back.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_back);
            }
        });
        // Only taps that CustomClickListener routes to onSingleClick are forwarded; those routed
        // to onFastClick are dropped.
        tv_right.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnClickInterface != null) {
                    mOnClickInterface.Click(R.id.tv_right);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_title.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.tv_title);
            }
        });
        iv_right.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_right);
            }
        });
        iv_right_one.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_right_one);
            }
        });
        iv_right_tow.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_right_tow);
            }
        });
    }

    /**
     * 改标题
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * 获取当前标题的内容
     */

    public String getTitle() {
        return tv_title.getText().toString();
    }

    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

    /**
     * 改去末尾按钮的默认文字内容
     */
    public void setRightText(String text) {
        // Showing the view first makes text set here appear even when the right text starts
        // hidden.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
    }

    /**
     * 改返回按钮的图片
     */
    public void setBackImage(int res) {
        iv_back.setImageResource(res);

    }

    /* *
     * 改去末尾按钮的文字颜色颜色
     */
    public void setRightTextColor(int color) {
        tv_right.setTextColor(color);
    }

    /**
     * 改去改标题颜色
     */
    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setOnClick(onClickInterface onClickInterface) {
        mOnClickInterface = onClickInterface;
    }

    public void setOnBackFinish(Activity activity) {
        // This replaces the forwarding listener from setClick, so after this call back taps finish
        // the activity and no longer reach mOnClickInterface.
        iv_back.setOnClickListener(view -> activity.finish());
    }

    /**
     * Unlike setImage, this also makes the found view visible before setting its background.
     */
    public void setBackground(int id, int bg) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(bg);
        }
    }

    public void setImage(int id, int bg) {
        // It sets the background resource, not the image source. The cast fails if the id belongs
        // to a view that is not an ImageView.
        ImageView view = this.view.findViewById(id);
        if (view != null) {
            view.setBackgroundResource(bg);
        }
    }

    /**
     * A positive count shows its number, for example 5 shows "5". Zero or a negative count hides
     * the badge. Without tv_msg_count in the layout, nothing happens.
     */
    public void setMsgCount(int count) {
        TextView view = this.view.findViewById(R.id.tv_msg_count);
        if (view != null) {
            if (count > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(String.valueOf(count));
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        rl_parent.setBackgroundColor(color);
    }

    public interface onClickInterface {
        void Click(int id);
    }

    public void setVisible(int id) {
        /*传入id tv_title*/
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showBackIcon() {
        setVisible(R.id.iv_back);
    }

    public void setGone(int id) {
        /*传入id tv_title*/
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Returns null when the id is not in the inflated tree.
     */
    public View getView(int id) {
        return view.findViewById(id);
    }
}
