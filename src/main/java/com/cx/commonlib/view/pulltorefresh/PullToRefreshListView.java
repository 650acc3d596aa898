/*
 * Pull-to-refresh wrapper around a ListView. Drags past either edge go through onOverScroll, and
 * the scroll listener also triggers the bottom edge once the last row becomes visible after the
 * list has moved. setAdapter and setOnItemClickListener forward to the inner list.
 */
package com.cx.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /**
     * First visible position from the previous onScroll call, used to tell real movement from
     * repeated callbacks.
     */
    private int lastFirstVisible;
    /**
     * Latest scroll state; it starts at 0, which is SCROLL_STATE_IDLE.
     */
    private int scrollState;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context) {
            @Override
            protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                           int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                // Reports the drag first, then lets ListView handle over-scroll as usual and
                // passes its return value through.
                onOverScroll(deltaY, scrollY, scrollRangeY, isTouchEvent);
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                        maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
        };
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                // 列表滚动(手势或setSelection)后最后一条可见
                boolean moved = first != lastFirstVisible || scrollState != SCROLL_STATE_IDLE;
                // Updated on every call, so movement is measured only against the previous
                // callback.
                lastFirstVisible = first;
                // With 20 rows, first = 15 and 5 visible give 15 + 5 >= 20, the bottom edge; an
                // empty list never triggers, and repeats are held back by the refreshing flag in
                // onReachEdge.
                if (moved && totalCount > 0 && first + visibleCount >= totalCount) {
                    onReachEdge(true);
                }
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
