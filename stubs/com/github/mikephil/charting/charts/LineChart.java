/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart. MPAndroidChart is not served by
 * the package registry, so the project carries this plain stand-in, written from the project's callers,
 * with only the members the project calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Desc: a line chart view, usable from layout XML: each data set a line through its points.
 */
public class LineChart extends Chart {
    /**
     * Draws each data set as a path through its entries' screen points, with an optional
     * translucent fill down to the bottom edge and a dot per point.
     */
    private LineData mData;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    protected boolean hasData() {
        return mData != null && !mData.getDataSets().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = toScreenX(entries.get(i).getX());
                float y = toScreenY(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points sit at the horizontal midpoint, unlike MPAndroidChart, which
                    // bends cubic lines by its cubic intensity.
                    float middle = (lastX + x) / 2;
                    path.cubicTo(middle, lastY, middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            mPaint.setColor(set.getColor());
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(lastX, getHeight());
                fill.lineTo(toScreenX(entries.get(0).getX()), getHeight());
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAlpha(60);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                for (Entry entry : entries) {
                    canvas.drawCircle(toScreenX(entry.getX()), toScreenY(entry.getY()), dp(3), mPaint);
                }
            }
        }
    }
}
