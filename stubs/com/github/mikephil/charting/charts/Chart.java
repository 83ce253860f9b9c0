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

/**
 * Desc: a chart view; while it has no data it shows the no-data text in its middle.
 */
public abstract class Chart extends View {
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInfoPaint.setColor(0xFF707070);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /**
     * Whether the chart has data to draw. The data members come with the charts' presenter.
     */
    protected boolean hasData() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData() && !TextUtils.isEmpty(mNoDataText)) {
            float baseline = getHeight() / 2f - (mInfoPaint.descent() + mInfoPaint.ascent()) / 2f;
            canvas.drawText(mNoDataText, getWidth() / 2f, baseline, mInfoPaint);
        }
    }
}
