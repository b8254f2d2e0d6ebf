package com.bradelin.d5meta.base.statusbar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * Draws the content under a transparent status bar and puts a view of the status bar's height
 * above it, so each screen chooses the colour behind the status bar (setViewColorStatusBar) or
 * lets its own layout reach the top edge (setStatusBarPlaceVisible(false)).
 */
public abstract class CompatStatusBarActivity extends StatusBarBaseActivity {

    /**
     * Created in onCreate, before any setContentView, so the setters below can be called at any
     * point after super.onCreate.
     */
    private View mStatusBarPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        mStatusBarPlace = new View(this);
        mStatusBarPlace.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this)));
    }

    /**
     * The given view fills the space below the status bar place.
     */
    @Override
    public void setContentView(View view) {
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(mStatusBarPlace);
        contentLayout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(contentLayout);
    }

    /**
     * @param darkText true for dark status bar text and icons, false for light ones
     * @param colorRes colour resource painted behind the status bar
     */
    public void setViewColorStatusBar(boolean darkText, int colorRes) {
        mStatusBarPlace.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        setStatusBarTextDark(this, darkText);
    }

    /**
     * false lets the layout start at the very top, under the status bar.
     */
    public void setStatusBarPlaceVisible(boolean visible) {
        mStatusBarPlace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
