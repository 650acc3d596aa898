/*
 * Scrolls itself continuously by reposting one Runnable on the view's message queue. start
 * schedules it; each run scrolls 2 px on both axes and reschedules while running is true. stop
 * clears the flag and removes any pending post.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动滚动的 RecyclerView(滚动公告)，start() 后每 16ms 滚动 2px，stop() 停止
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPoll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Calling stop first keeps repeated start calls from queuing a second loop, which would
        // double the scroll speed.
        stop();
        running = true;
        postDelayed(autoPoll, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPoll);
    }
}
