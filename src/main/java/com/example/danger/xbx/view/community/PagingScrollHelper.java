/*
 * Makes a horizontally scrolling RecyclerView settle on whole pages, each one view-width wide. A
 * fling and the end of any scroll both go through snap, which smooth-scrolls to a page boundary.
 * Once the view rests on a boundary different from the last reported page, snap calls the listener
 * with that page's index.
 */
package com.example.danger.xbx.view.community;

import android.support.v7.widget.RecyclerView;

/**
 * 让横向 RecyclerView 按整页滚动，并回调当前页
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int mPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                snap(velocityX);
                // Returning true consumes the fling, so the list does not coast; snap's smooth
                // scroll takes its place.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snap(0);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    // 滚到最近的整页(快速滑动时按方向翻页)，停在整页时回调页码
    private void snap(int velocityX) {
        int width = mRecyclerView.getWidth();
        int offset = mRecyclerView.computeHorizontalScrollOffset();
        int page;
        if (velocityX > 0) {
            // Example: width 720 and offset 800. A positive velocity gives page 2 (rounding up), a
            // negative one page 1 (rounding down), and zero page 1, since (800 + 360) / 720 = 1.
            page = (offset + width - 1) / width;
        } else if (velocityX < 0) {
            page = offset / width;
        } else {
            page = (offset + width / 2) / width;
        }
        int dx = page * width - offset;
        if (dx != 0) {
            // When this smooth scroll ends, the state becomes IDLE and snap(0) runs again; that
            // pass finds dx 0 and reports the page.
            mRecyclerView.smoothScrollBy(dx, 0);
        } else if (page != mPage) {
            mPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
