/*
 * Vertical LinearLayout that hosts one scrollable child built by the subclass and fires refresh
 * callbacks when that child reaches its top or bottom edge. Subclasses report edges either through
 * onOverScroll, which inspects an over-scroll drag, or by calling onReachEdge directly.
 * onReachEdge checks the mode and a refreshing flag before calling the listeners, and the flag
 * blocks further callbacks until onRefreshComplete clears it.
 */
package com.cx.commonlib.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 下拉/上拉刷新容器：内部视图滚动(或越界拖动)到顶部/底部时按模式回调刷新监听
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    public interface OnRefreshListener2 {
        void onRefresh(PullToRefreshBase refreshView);
    }

    private final T refreshableView;
    /**
     * By default only the top edge can trigger a refresh.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener onRefreshListener;
    private OnRefreshListener2 onRefreshListener2;
    /**
     * Set on each trigger and cleared only by onRefreshComplete, so a caller that never calls it
     * gets no further refreshes.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Called from this constructor, so field initializers in the subclass have not run yet
        // when createRefreshableView executes.
        refreshableView = createRefreshableView(context);
        // Calls super.addView so that a subclass addView override, which may redirect children
        // into the scrollable view, does not catch the view itself.
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        onRefreshListener2 = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * 刷新结束，可再次触发
     */
    public void onRefreshComplete(boolean complete) {
        // The complete argument is not read; any call allows triggering again.
        refreshing = false;
    }

    /**
     * 越界拖动：deltaY>0 越过底部，deltaY<0 越过顶部
     */
    protected void onOverScroll(int deltaY, int scrollY, int scrollRangeY, boolean isTouchEvent) {
        // Only over-scroll caused by a finger drag counts here.
        if (!isTouchEvent) {
            return;
        }
        // Past the bottom means the drag would go beyond the range: scrollY 900, deltaY 30 and
        // range 920 give 930 > 920.
        if (deltaY > 0 && scrollY + deltaY > scrollRangeY) {
            onReachEdge(true);
        } else if (deltaY < 0 && scrollY + deltaY < 0) {
            onReachEdge(false);
        }
    }

    /**
     * 到达边缘：end为底部
     */
    protected void onReachEdge(boolean end) {
        Mode need = end ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        // BOTH accepts either edge, while PULL_FROM_START ignores the bottom and PULL_FROM_END
        // ignores the top.
        if (refreshing || (mode != need && mode != Mode.BOTH)) {
            return;
        }
        refreshing = true;
        // OnRefreshListener is told which edge was reached; OnRefreshListener2 is also called,
        // without the edge, so with both set one edge causes two callbacks.
        if (onRefreshListener != null) {
            if (end) {
                onRefreshListener.onPullUpToRefresh(this);
            } else {
                onRefreshListener.onPullDownToRefresh(this);
            }
        }
        if (onRefreshListener2 != null) {
            onRefreshListener2.onRefresh(this);
        }
    }
}
