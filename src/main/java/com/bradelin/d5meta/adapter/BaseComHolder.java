package com.bradelin.d5meta.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds a row's views by id once and keeps them.
 * <p>
 * getView lives here, in a class without type parameters, because the adapters use ComHolder as a
 * raw type: a generic method declared in a generic class loses its type variable on a raw
 * receiver, while one inherited from a non-generic superclass keeps it, so
 * {@code TextView tv = holder.getView(id)} still compiles without a cast.
 */
public abstract class BaseComHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseComHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view with this id in the row, typed as the caller needs it; null if the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
