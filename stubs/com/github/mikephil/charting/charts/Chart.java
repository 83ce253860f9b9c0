/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (base of the chart views).
 * MPAndroidChart is not served by the package registry, so the project carries this plain stand-in,
 * written from the project's callers, with only the members the project calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Desc: a chart view; while it has no data it shows the no-data text in its middle, else the grid lines
 * of its axes (the y ones labelled) and its data, each axis range spread over the view.
 */
public abstract class Chart extends View {
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AxisBase mXAxis = new AxisBase();
    private final AxisBase mAxisLeft = new AxisBase();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInfoPaint.setColor(0xFF707070);
        mInfoPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public AxisBase getXAxis() {
        return mXAxis;
    }

    public AxisBase getAxisLeft() {
        return mAxisLeft;
    }

    /** Whether the chart has data to draw. */
    protected abstract boolean hasData();

    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float toScreenX(float x) {
        return getWidth() * share(x, mXAxis);
    }

    protected float toScreenY(float y) {
        return getHeight() * (1 - Math.max(0, Math.min(1, share(y, mAxisLeft))));
    }

    private static float share(float value, AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range <= 0 ? 0.5f : (value - axis.getAxisMinimum()) / range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mInfoPaint.setTextAlign(Paint.Align.CENTER);
                float baseline = getHeight() / 2f - (mInfoPaint.descent() + mInfoPaint.ascent()) / 2f;
                canvas.drawText(mNoDataText, getWidth() / 2f, baseline, mInfoPaint);
            }
            return;
        }
        mInfoPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(0xFFE5E5E5);
        int count = mAxisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = mAxisLeft.getAxisMinimum() + (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum())
                    * i / Math.max(1, count - 1);
            float y = Math.max(toScreenY(value), 1);
            canvas.drawLine(0, y, getWidth(), y, mPaint);
            canvas.drawText(String.valueOf(Math.round(value)), 0, y < dp(12) ? y + dp(11) : y - dp(2), mInfoPaint);
        }
        count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float x = toScreenX(mXAxis.getAxisMinimum() + (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum())
                    * i / Math.max(1, count - 1));
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        drawData(canvas);
    }
}
