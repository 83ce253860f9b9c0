/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry. MPAndroidChart is not served by
 * the package registry, so the project carries this plain stand-in, written from the project's callers,
 * with only the members the project calls.
 */
package com.github.mikephil.charting.data;

/**
 * Desc: one point of a chart.
 */
public class Entry {
    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
}
