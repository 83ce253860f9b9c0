/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData. MPAndroidChart is not served
 * by the package registry, so the project carries this plain stand-in, written from the project's
 * callers, with only the members the project calls.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Desc: the lines of a line chart.
 */
public class LineData {
    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) { mDataSets = Arrays.asList(dataSets); }
    public List<LineDataSet> getDataSets() { return mDataSets; }
}
