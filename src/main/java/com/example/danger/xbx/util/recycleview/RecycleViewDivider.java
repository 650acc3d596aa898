/*
 * Draws a solid-colour line beside every visible item of a RecyclerView. getItemOffsets reserves a
 * strip `height` px thick after each item: below it when orientation equals
 * LinearLayoutManager.HORIZONTAL, and to its right otherwise. onDraw paints a rectangle of the
 * paint colour into that same strip, shortened at its two ends by marginStart and marginEnd. Both
 * methods must agree on side and thickness, or lines would overlap items or leave gaps.
 */
package com.example.danger.xbx.util.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分割线。orientation为线的方向：HORIZONTAL(0)画在每项下方，VERTICAL(1)画在每项右侧；
 * 尺寸单位px，marginStart/marginEnd为线两端留白
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int height;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int height, int marginStart, int marginEnd, int color) {
        this.orientation = orientation;
        this.height = height;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than HORIZONTAL takes the right-side branch, not just VERTICAL.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Example: a child spanning x 0..720 with marginStart 30 and marginEnd 0 gets a
                // line from x 30 to 720, running from its bottom edge down `height` px into the
                // reserved strip.
                c.drawRect(child.getLeft() + marginStart, child.getBottom(), child.getRight() - marginEnd,
                        child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop() + marginStart, child.getRight() + height,
                        child.getBottom() - marginEnd, paint);
            }
        }
    }
}
