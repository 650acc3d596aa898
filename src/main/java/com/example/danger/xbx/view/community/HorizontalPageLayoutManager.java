/*
 * LayoutManager that arranges items in pages of rows x columns cells, each page one view-width
 * wide, with pages side by side. offsetX is the horizontal scroll position in px.
 * scrollHorizontallyBy clamps it between 0 and maxOffset, and both it and onLayoutChildren rebuild
 * the visible children through fill. The compute methods report the same offset and range, so page
 * boundaries fall on multiples of the width.
 */
package com.example.danger.xbx.view.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分页网格: 每页 rows 行 columns 列，页与页横向排列，可横向滚动
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // 高度不固定时按第一项的高度 x 行数
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // A height that is not EXACTLY (such as wrap_content) is measured from item 0 at one
        // column's width with unbounded height, then multiplied by rows. Example: a 100 px item
        // with rows 2 gives 200 px. With no items the height stays 0.
        int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightSpec) : 0;
        if (height == 0 && getItemCount() > 0) {
            View child = recycler.getViewForPosition(0);
            child.measure(View.MeasureSpec.makeMeasureSpec(width / columns, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight() * rows;
            recycler.recycleView(child);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamping after data changes (for example, items removed so fewer pages remain) keeps the
        // view from showing empty space past the last page.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: width 720 and 3 pages give maxOffset 1440. Offset 1400 with dx 100 stops at
        // 1440 and consumes 40, which tells RecyclerView the rest of the scroll hit the edge.
        int newOffset = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return maxOffset() + getWidth();
    }

    private int maxOffset() {
        // Ceiling division: 10 items at 2 x 4 gives (10 + 7) / 8 = 2 pages.
        int pages = (getItemCount() + rows * columns - 1) / (rows * columns);
        return Math.max(0, (pages - 1) * getWidth());
    }

    // 只摆放当前可见的项
    private void fill(RecyclerView.Recycler recycler) {
        // Each pass moves all children to scrap, then re-adds and lays out only the cells inside
        // the viewport.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth();
        int itemW = width / columns;
        int itemH = getHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int index = i % (rows * columns);
            // The page index is i / (rows*columns), and each page starts at page*width; within a
            // page, cells fill row by row. Example: rows 2, columns 4, width 720, i 13 gives page
            // 1, index 5, column 1, row 1, so left = 720 + 180 - offsetX and top = itemH.
            int left = i / (rows * columns) * width + index % columns * itemW - offsetX;
            int top = index / columns * itemH;
            // Cells wholly outside 0..width are skipped, so only cells of the pages currently on
            // screen are bound.
            if (left + itemW <= 0 || left >= width) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemH, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + itemW, top + itemH);
        }
    }
}
