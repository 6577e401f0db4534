/*
 * RecyclerView decoration for grids that spreads the leftover horizontal width between columns,
 * adds rowSpacing above the first row and spacing below rows, and paints spacing-wide bands under
 * and to the right of each child when dividerPaint is set. getItemOffsets drives the work: it
 * caches context and spanCount in fields, and computeItemSpace may resize the item to a square
 * that fits the shorter screen side. The row checks recognise only GridLayoutManager, so staggered
 * grids are never treated as a first or last row.
 */
package com.obnevel.youqiplatform.app.weight.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int rowSpacing;
    private boolean bottomEdge;
    private boolean includeEdge;
    private Paint dividerPaint;
    private Context context;
    int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        // context and spanCount must be stored before computeItemSpace runs, because it and
        // getItemSize read these fields.
        context = parent.getContext();
        spanCount = getSpanCount(parent);
        // This is the adapter item count, not the attached children, so the last-row test also
        // covers items not yet laid out.
        int childCount = parent.getAdapter().getItemCount();
        int space = computeItemSpace(view);
        int edgeSpacing = includeEdge ? spacing : 0;
        // Example: free space 180, spanCount 3, no edge. itemWidth is 60 and itemLeftOffset is 90,
        // so left offsets are 0, 30, 60 and right offsets are 60, 30, 0. Each gap between columns
        // is 90. The math assumes each item takes one span. A single column has no gap.
        int itemWidth = space / spanCount;
        int itemLeftOffset = spanCount > 1 ? (space - edgeSpacing * 2) / (spanCount - 1) : 0;
        int leftOffset = edgeSpacing + (position % spanCount) * (itemLeftOffset - itemWidth);
        int rightOffset = itemWidth - leftOffset;
        // Only the top row, positions 0 to spanCount-1, gets rowSpacing.
        int topSpacing = rowSpacing > 0 && isFirstRow(parent, position, spanCount, childCount) ? rowSpacing : 0;
        // Rows other than the detected last row get spacing below them; bottomEdge adds it under
        // the last row as well.
        int bottomSpacing = bottomEdge || !isLastRow(parent, position, spanCount, childCount) ? spacing : 0;
        outRect.set(leftOffset, topSpacing, rightOffset, bottomSpacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * For each attached child this draws one band downward from its bottom margin edge and one
     * band rightward from its right margin edge. The second band runs to bottom plus spacing, so
     * the corner between the two is filled.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

            final int top2 = child.getTop();
            final int bottom2 = child.getBottom() + spacing;
            final int left2 = child.getRight() + params.rightMargin;
            final int right2 = left2 + spacing;
            if (dividerPaint != null) {
                c.drawRect(left2, top2, right2, bottom2, dividerPaint);
            }
        }
    }

    /**
     * Uses the shorter display side as the row width: a 1080 by 1920 display with item width 300
     * and 3 spans leaves 180. A negative width or height, such as MATCH_PARENT or WRAP_CONTENT, or
     * edge spacing that no longer fits, makes the item square using getItemSize and recomputes the
     * leftover.
     */
    private int computeItemSpace(View view) {
        int itemWidth = view.getLayoutParams().width;
        int itemHeight = view.getLayoutParams().height;
        int size = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels
                ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels;
        int space = size - itemWidth * spanCount;
        int edgeSpacing = includeEdge ? (spanCount - 1) * spacing : 0;
        if (itemHeight < 0 || itemWidth < 0 || (includeEdge && space <= edgeSpacing)) {
            view.getLayoutParams().width = getItemSize();
            view.getLayoutParams().height = getItemSize();
            space = size - view.getLayoutParams().width * spanCount;
        }
        return space;
    }

    /**
     * Splits the shorter display side, minus both edges when includeEdge is set, across the spans
     * and subtracts 40 pixels: 1080 with 3 spans and no edge gives 320. Any exception leaves the
     * result at 0.
     */
    private int getItemSize() {
        int width = 0;
        try {
            width = ((context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels
                    ? context.getResources().getDisplayMetrics().heightPixels : context.getResources().getDisplayMetrics().widthPixels)
                    - (includeEdge ? spacing * 2 : 0)) / spanCount - 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * Returns -1 when the layout manager is neither a GridLayoutManager nor a
     * StaggeredGridLayoutManager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int row = 0;
        if (layoutManager instanceof GridLayoutManager) {
            row = pos / spanCount + 1;
            return row == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
        return false;
    }

    /**
     * The row count is the ceiling of childCount over spanCount: 7 items in 3 spans give 3 rows,
     * so position 6 is in the last row and position 5 is not.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int row = 0;
        if (layoutManager instanceof GridLayoutManager) {
            row = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            return row == pos / spanCount + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
        return false;
    }

}
