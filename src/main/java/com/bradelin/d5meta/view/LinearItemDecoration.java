/*
 * Gives RecyclerView items spacing in one of three modes chosen by the constructor. The two-flag
 * constructor with mAllSpace left at true alternates left and right offsets by even and odd
 * position for two columns. Otherwise mAllSpace pads all four sides, or with mAllSpace off only
 * items after the first get padding, and only when mLeftAndRightChangDecoration is set.
 */
package com.bradelin.d5meta.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private boolean mLeftAndRightChangDecoration = false;

    private boolean mAllSpace = true;

    private boolean mLeftAndRightSpace = false;

    public LinearItemDecoration(int space) {
        this.space = space;
    }

    public LinearItemDecoration(int space, boolean leftAndRightSpace) {
        this.space = space;
        this.mLeftAndRightChangDecoration = leftAndRightSpace;
    }

    public LinearItemDecoration(int space, boolean leftAndRightSpace, boolean allSpace) {
        this.space = space;
        this.mLeftAndRightChangDecoration = leftAndRightSpace;
        this.mAllSpace = allSpace;
    }

    public LinearItemDecoration(boolean leftAndRightSpace, int space) {
        this.space = space;
        this.mLeftAndRightSpace = leftAndRightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        if (mLeftAndRightSpace && mAllSpace) {
            // Even items get full space on the left and half on the right, odd items the reverse.
            // With space 20 the outer edges get 20 and the columns meet with 10 + 10 = 20. A
            // position of -1 fails both tests and gets no offset.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                //outRect.left is the item's distance from the left border of the RecyclerView;
                //outRect.right is the item's distance from its right neighbour;
                outRect.left = space;
                outRect.right = space / 2;
            } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = space / 2;
                outRect.right = space;
            }
        } else {
            if (mAllSpace) {
                outRect.top = space;
                outRect.bottom = space;
                outRect.left = space;
                outRect.right = space;
            } else {
                // The first item and every item while the flag is off get no offsets; the other
                // items get bottom, left and right padding but no top.
                if (parent.getChildAdapterPosition(view) != 0 && mLeftAndRightChangDecoration) {
                    outRect.bottom = space;
                    outRect.left = space;
                    outRect.right = space;
                }
            }
        }
    }
}
