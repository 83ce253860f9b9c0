/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart. MPAndroidChart is not served by
 * the package registry, so the project carries this plain stand-in, written from the project's callers,
 * with only the members the project calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Desc: a bar chart view, usable from layout XML: a bar from the axis minimum up to each entry, centred
 * on its x; with the bar shadow a grey bar the full height behind it.
 */
public class BarChart extends Chart {
    private BarData mData;
    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        mDrawBarShadow = drawBarShadow;
        invalidate();
    }

    @Override
    protected boolean hasData() {
        return mData != null && !mData.getDataSets().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = Math.abs(toScreenX(1) - toScreenX(0)) * 0.3f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(9));
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float x = toScreenX(entry.getX());
                float top = toScreenY(entry.getY());
                if (mDrawBarShadow) {
                    mPaint.setColor(0xFFEEEEEE);
                    canvas.drawRect(x - half, 0, x + half, getHeight(), mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(x - half, top, x + half, getHeight(), mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(Math.round(entry.getY())), x, top - dp(2), mPaint);
                }
            }
        }
    }
}
