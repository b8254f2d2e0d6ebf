package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holder for one ComAdapter row, inflated from the adapter's layout, with shortcuts that set a
 * view of the row by its id.
 *
 * @param <T> type of the item the row shows
 */
public class ComHolder<T> extends BaseComHolder {

    public ComHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * @param resId drawable or colour resource
     */
    public void setBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /**
     * Listens to taps on the whole row, replacing the listener ComAdapter sets on it.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
