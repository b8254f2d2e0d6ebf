package com.bradelin.d5meta.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of the activity detail screen (the header that collapses above its pager).
 */
public class MAppBarLayout extends AppBarLayout {

    public MAppBarLayout(Context context) {
        super(context);
    }

    public MAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
