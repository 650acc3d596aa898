/*
 * Pull-to-refresh wrapper around a ScrollView. Children declared inside it in XML are moved into
 * the ScrollView, the bottom edge fires when a downward scroll leaves no more content below, and
 * drags past either edge go through onOverScroll.
 */
package com.cx.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // t > oldt limits this to downward movement; canScrollVertically(1) returning
                // false means nothing is left below.
                if (t > oldt && !canScrollVertically(1)) {
                    onReachEdge(true);
                }
            }

            @Override
            protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
                // 内容按全部高度测量(不以可视高度为限)，内嵌列表的每一行都排出来
                super.measureChildWithMargins(child, widthSpec, widthUsed, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightUsed);
            }

            @Override
            protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                           int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                // Reports the drag first, then lets ScrollView handle over-scroll as usual and
                // passes its return value through.
                onOverScroll(deltaY, scrollY, scrollRangeY, isTouchEvent);
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                        maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
        };
        // 直接滚动(fullScroll等)立即生效
        scrollView.setSmoothScrollingEnabled(false);
        return scrollView;
    }

    /**
     * XML中的子视图放进ScrollView
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Inflated children land in the ScrollView rather than beside it; ScrollView accepts only
        // one direct child, so the XML should declare just one.
        getRefreshableView().addView(child, index, params);
    }
}
