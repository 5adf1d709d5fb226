// Stand-in for the step indicator the tablet headline carousel uses (layout
// item_main_carousel_tablet, id step_indicator; no registry here serves one); a small working
// one. HeadlineAdapter calls setupWithViewPager(pager) and sets stepsCount. It draws one step (a
// circle) per page on a line, the steps up to the current page highlighted, and follows the
// pager's selection through an OnPageChangeListener.
package com.layer_net.stepindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Takes its step count from the pager's adapter only while no count has been set, and turns a
 * selected page into a step by wrapping it modulo the count, kept non-negative (page 7 with 5
 * steps gives step 2, page -1 gives 4). It asks for four radii of width per step and two radii of
 * height, plus padding. The circles are spread evenly between the padded edges, and a single step
 * is centred.
 */
public class StepIndicator extends View {
    private static final float STEP_RADIUS_DP = 5f;
    private static final float LINE_WIDTH_DP = 2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int activeColor = Color.DKGRAY;
    private final int inactiveColor = Color.LTGRAY;
    private int stepsCount;
    private int currentStep;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setCurrentStepFromPage(position);
                }
            };

    public StepIndicator(Context context) {
        this(context, null);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows pager's page changes; the step count comes from its adapter until set explicitly. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        if (stepsCount == 0 && pager.getAdapter() != null) {
            stepsCount = pager.getAdapter().getCount();
        }
        setCurrentStepFromPage(pager.getCurrentItem());
        requestLayout();
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = Math.max(0, stepsCount);
        if (viewPager != null) {
            setCurrentStepFromPage(viewPager.getCurrentItem());
        } else {
            currentStep = Math.min(currentStep, Math.max(0, this.stepsCount - 1));
        }
        requestLayout();
        invalidate();
    }

    private void setCurrentStepFromPage(int page) {
        currentStep = stepsCount > 0 ? ((page % stepsCount) + stepsCount) % stepsCount : 0;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = (int) Math.ceil(stepsCount * dp(STEP_RADIUS_DP) * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dp(STEP_RADIUS_DP) * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepsCount <= 0) {
            return;
        }
        float r = dp(STEP_RADIUS_DP);
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float spacing = stepsCount > 1 ? (right - left) / (stepsCount - 1) : 0;
        float startX = stepsCount > 1 ? left : (left + right) / 2f;
        float currentX = startX + currentStep * spacing;

        paint.setStrokeWidth(dp(LINE_WIDTH_DP));
        if (stepsCount > 1) {
            paint.setColor(inactiveColor);
            canvas.drawLine(currentX, cy, right, cy, paint);
            paint.setColor(activeColor);
            canvas.drawLine(left, cy, currentX, cy, paint);
        }
        for (int i = 0; i < stepsCount; i++) {
            paint.setColor(i <= currentStep ? activeColor : inactiveColor);
            canvas.drawCircle(startX + i * spacing, cy, i == currentStep ? r : r * 0.7f, paint);
        }
    }
}
