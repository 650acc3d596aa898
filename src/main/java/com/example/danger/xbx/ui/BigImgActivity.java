/*
 * Shows a list of images as swipeable full pages. The list arrives as the serializable extra
 * "data". init attaches this activity as the page listener and sets an inner adapter. The adapter
 * builds an ImageView for each page and loads it from the entry's local path, or from its URL when
 * the path is empty. onCreate binds the pager field through ButterKnife, so the field is filled
 * only after that call.
 */
package com.example.danger.xbx.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.UpLoadImgEntity;

import java.util.List;

public class BigImgActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @Bind(R.id.bigimg_act_viewpager)
    ViewPager bigimgActViewpager;

    private List<UpLoadImgEntity> mData;

    @Override
    protected void init() {
        // The extra must be present, since getCount calls mData.size() with no null check.
        mData = (List<UpLoadImgEntity>) getIntent().getSerializableExtra("data");
        bigimgActViewpager.addOnPageChangeListener(this);
        bigimgActViewpager.setAdapter(new BigImgPagerAdapter());

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs many times while a page is dragged. The title shows the 1-based page and a slash,
        // for example position 0 gives "1/".
        setTitle((position + 1) + "/");
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class BigImgPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // One page for each list entry, so an empty list shows no pages.
            return mData.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object for each page is its ImageView, as instantiateItem returns it, so it
            // can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches by identity, because instantiateItem returns the view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Prefers the local path and falls back to the URL only when the path is null or
            // empty. For example, path "" with a URL set loads the URL.
            PictureUtil.loadImage(TextUtils.isEmpty(mData.get(position).getPath()) ? mData.get(position).getUrl()
                    : mData.get(position).getPath(),
                    mContext, imageView);
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimg;
    }
}
