/*
 * Clips the image to a rounded rectangle covering the whole view. The corner radius is given in dp
 * and converted to px once when it is set, and each draw rebuilds the path from the current size.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class DesignerImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mBorderRadius;

    public DesignerImageView(Context context) {
        super(context);
    }

    public DesignerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 圆角半径(dp)
    public void setmBorderRadius(int borderRadius) {
        // Example: 8 dp at density 2.0 gives 16 px. invalidate redraws with the new radius. Until
        // this is called the radius is 0, which gives square corners.
        mBorderRadius = borderRadius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows size changes.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mBorderRadius, mBorderRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
