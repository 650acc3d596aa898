/*
 * Carousel built from a ViewPager added as this layout's child, with one ImageView page per data
 * item. The inner PagerAdapter reads mData for its count, creates each page's ImageView, routes
 * clicks to the OnItemClickListener and hands the view to the XBannerAdapter to load the image. A
 * Runnable posted on this view turns one page every mAutoPalyTime ms, wrapping to the first; it
 * starts when the view is attached and stops when it is detached. setData and setmAdapter both
 * call notifyDataSetChanged so the pages are rebuilt.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: ViewPager 中每页一个 ImageView，由 XBannerAdapter 加载图片，依附窗口时自动翻页
 */
public class XBanner extends FrameLayout {

    private final ViewPager mViewPager;
    private List<?> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mListener;
    /**
     * Milliseconds between automatic page turns.
     */
    private int mAutoPalyTime = 5000;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // Example: with 3 items on page 2, (2 + 1) % 3 = 0 returns to the first page. With 0
            // or 1 items it skips the turn but still reposts, so paging resumes once there is more
            // data.
            if (mData.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            }
            postDelayed(this, mAutoPalyTime);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes the ViewPager destroy and recreate every page on notifyDataSetChanged, so
                // a new data list or adapter also reaches pages that already exist.
                return POSITION_NONE; // 数据或适配器变化时重建每页
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position is captured when the page is created. Pages are rebuilt
                            // on every data change, so it stays an index into the current mData.
                            mListener.onItemClick(XBanner.this, position);
                        }
                    }
                });
                container.addView(imageView);
                // Without an adapter the page is an empty ImageView. Setting one later rebuilds
                // the pages, and the new adapter then loads them.
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, imageView, position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<?> models, List<String> tips) {
        // Stores the caller's list itself rather than a copy, and the pager reads its size
        // directly.
        mData = models;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public Object getData(int position) {
        // Position is an index into the list given to setData, such as the one passed to
        // onItemClick or loadBanner.
        return mData.get(position);
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setmAutoPalyTime(int time) {
        mAutoPalyTime = time;
        // Restarts the timer so the new interval applies from this call onward.
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first leaves at most one pending post, so repeated calls do not speed up
        // paging.
        removeCallbacks(mAutoPlay);
        postDelayed(mAutoPlay, mAutoPalyTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached, so the banner does not keep paging off screen.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }
}
