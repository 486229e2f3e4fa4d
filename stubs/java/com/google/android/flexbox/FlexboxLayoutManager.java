/*
 * Stand-in for Google's flexbox library (not served by the registry), for the tag chips of the
 * background screens: a wrapping row layout. Only the members the app calls.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** Lays the items out in rows, wrapping when a row is full; rows are centred for CENTER. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int i = 0;
        while (i < state.getItemCount()) {
            java.util.List<View> row = new java.util.ArrayList<>();
            int rowWidth = 0;
            int rowHeight = 0;
            while (i < state.getItemCount()) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int w = getDecoratedMeasuredWidth(child);
                if (!row.isEmpty() && flexWrap != FlexWrap.NOWRAP && rowWidth + w > width) {
                    removeAndRecycleView(child, recycler);
                    break;
                }
                row.add(child);
                rowWidth += w;
                rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
                i++;
            }
            int left = getPaddingLeft() + (justifyContent == JustifyContent.CENTER ? Math.max(0, (width - rowWidth) / 2) : 0);
            for (View child : row) {
                int w = getDecoratedMeasuredWidth(child);
                layoutDecoratedWithMargins(child, left, top, left + w, top + getDecoratedMeasuredHeight(child));
                left += w;
            }
            top += rowHeight;
        }
    }
}
