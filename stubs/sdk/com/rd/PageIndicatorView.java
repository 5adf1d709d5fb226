// Stand-in for the rd PageIndicatorView library, which no registry here serves; a small working
// one (the item_main_carousel_with_indicator layout's carousel_indicator). It draws one dot per
// page (count) in a row, centred, with the selected one highlighted; radius is in dp and the dots
// are one radius apart. HeadlineAdapter sets radius, count, selection and animationType and moves
// the selection with setSelection.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private static final int DEFAULT_RADIUS_DP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radiusDp = DEFAULT_RADIUS_DP;
    private int count;
    private int selection;
    private AnimationType animationType = AnimationType.NONE;
    private final int selectedColor = Color.DKGRAY;
    private final int unselectedColor = Color.LTGRAY;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getRadius() {
        return radiusDp;
    }

    /** The dot radius in dp. */
    public void setRadius(int radiusDp) {
        this.radiusDp = Math.max(0, radiusDp);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = clamp(selection);
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = clamp(selection);
        invalidate();
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType == null ? AnimationType.NONE : animationType;
    }

    private int clamp(int position) {
        if (count <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private float radiusPx() {
        return radiusDp * getResources().getDisplayMetrics().density;
    }

    private float contentWidth() {
        float r = radiusPx();
        // count dots of 2r, with a gap of r between neighbours
        return count <= 0 ? 0 : count * 2 * r + (count - 1) * r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radiusPx()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float r = radiusPx();
        int left = getPaddingLeft();
        int innerWidth = getWidth() - left - getPaddingRight();
        int top = getPaddingTop();
        int innerHeight = getHeight() - top - getPaddingBottom();
        float cy = top + innerHeight / 2f;
        float x = left + (innerWidth - contentWidth()) / 2f + r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, cy, r, paint);
            x += 3 * r;
        }
    }
}
