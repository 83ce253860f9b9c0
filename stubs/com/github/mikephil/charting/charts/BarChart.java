/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart. MPAndroidChart is not served by
 * the package registry, so the project carries this plain stand-in, written from the project's callers,
 * with only the members the project calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Desc: a bar chart view, usable from layout XML.
 */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
