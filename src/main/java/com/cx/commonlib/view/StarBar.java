/*
 * Draws five circles side by side and fills each from the left in proportion to starMark, so a
 * mark of 3.5 fills three circles fully and half of the fourth. setStarMark clamps the value and
 * can round it, and touches set the mark from the finger's x position unless notChanged is set.
 * Each circle is 14 dp wide, with 4 dp gaps.
 */
package com.cx.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 5颗星评分条，按分值填充
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize;
    private final int gap;
    /**
     * Always within 0 to 5, because every write goes through setStarMark.
     */
    private float starMark;
    private boolean integerMark;
    private boolean notChanged;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (14 * density);
        gap = (int) (4 * density);
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(COUNT, mark));
        // With integerMark set, Math.round gives 3 for 2.5 and 2 for 2.4; setIntegerMark does not
        // re-round a mark already set.
        starMark = integerMark ? Math.round(mark) : mark;
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setNotChanged(boolean notChanged) {
        this.notChanged = notChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is 5 * 14 + 4 * 4 = 86 dp; resolveSize lets the parent's spec cap or
        // override it.
        setMeasuredDimension(resolveSize(COUNT * starSize + (COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2f;
        for (int i = 0; i < COUNT; i++) {
            float left = i * (starSize + gap);
            paint.setColor(0xFFDDDDDD);
            canvas.drawCircle(left + r, r, r, paint);
            // Fraction of circle i to fill: for starMark 3.5 and i = 3 it is 0.5; for i = 4 it is
            // below zero, so nothing is drawn.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                // save and restore undo the clip, so later circles are not cut by it.
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawCircle(left + r, r, r, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With notChanged set, touches go to View's default handling and the mark stays; otherwise
        // x divided by one circle plus gap, rounded up, becomes the mark: with 14 and 4 pixel
        // sizes, x = 20 gives ceil(1.11) = 2.
        if (notChanged) {
            return super.onTouchEvent(event);
        }
        // 触摸位置决定分值
        setStarMark((float) Math.ceil(event.getX() / (starSize + gap)));
        // Consuming every event keeps the touch stream coming, so a drag keeps updating the mark.
        return true;
    }
}
