package com.bradelin.d5meta.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal spacing for a staggered grid of spanCount columns: every
 * gap between columns and the two outer edges get the same width, and each row gets the same
 * space below it, with the first row also spaced from the top.
 * The spacing is given in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int spaceDp) {
        this.spanCount = Math.max(1, spanCount);
        this.space = Math.round(spaceDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (spanIndex >= 0) {
                column = spanIndex;
            }
        }
        // Each column gives up the same total width, so all columns stay equally wide.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
