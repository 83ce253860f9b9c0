/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry. MPAndroidChart is not served
 * by the package registry, so the project carries this plain stand-in, written from the project's
 * callers, with only the members the project calls.
 */
package com.github.mikephil.charting.data;

/**
 * Desc: one bar: its slot x and its height y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
