/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData. MPAndroidChart is not served
 * by the package registry, so the project carries this plain stand-in, written from the project's
 * callers, with only the members the project calls.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Desc: the bar series of a bar chart.
 */
public class BarData {
    private final List<BarDataSet> mDataSets;

    public BarData(BarDataSet... dataSets) { mDataSets = Arrays.asList(dataSets); }
    public List<BarDataSet> getDataSets() { return mDataSets; }
}
