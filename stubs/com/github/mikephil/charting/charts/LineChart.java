/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart. MPAndroidChart is not served by
 * the package registry, so the project carries this plain stand-in, written from the project's callers,
 * with only the members the project calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Desc: a line chart view, usable from layout XML.
 */
public class LineChart extends Chart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
