/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet. MPAndroidChart is not served
 * by the package registry, so the project carries this plain stand-in, written from the project's
 * callers, with only the members the project calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Desc: one series of bars, its colour and whether each bar shows its value above it.
 */
public class BarDataSet {
    private final List<BarEntry> mEntries;
    private int mColor = 0xFF3D7BF7;
    private boolean mDrawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) { mEntries = entries; }
    public void setColor(int color) { mColor = color; }
    public void setDrawValues(boolean drawValues) { mDrawValues = drawValues; }
    public List<BarEntry> getEntries() { return mEntries; }
    public int getColor() { return mColor; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
}
