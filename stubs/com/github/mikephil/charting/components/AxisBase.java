/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (the stand-in's charts use
 * it for both the x axis and the left y axis). MPAndroidChart is not served by the package registry, so
 * the project carries this plain stand-in, written from the project's callers, with only the members
 * the project calls.
 */
package com.github.mikephil.charting.components;

/**
 * Desc: an axis: its range and how many grid lines with labels it shows (0 none).
 */
public class AxisBase {
    private float mMinimum;
    private float mMaximum;
    private int mLabelCount;

    public void setAxisMinimum(float min) { mMinimum = min; }
    public void setAxisMaximum(float max) { mMaximum = max; }
    public void setLabelCount(int count) { mLabelCount = count; }
    public float getAxisMinimum() { return mMinimum; }
    public float getAxisMaximum() { return mMaximum; }
    public int getLabelCount() { return mLabelCount; }
}
