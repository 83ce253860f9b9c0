/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet. MPAndroidChart is not
 * served by the package registry, so the project carries this plain stand-in, written from the
 * project's callers, with only the members the project calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Desc: one line: its points and how it is drawn.
 */
public class LineDataSet {

    /**
     * How a line joins its points: straight segments or a smooth cubic curve.
     */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final List<Entry> mEntries;
    private Mode mMode = Mode.LINEAR;
    private int mColor = 0xFF3D7BF7;
    private int mCircleColor = 0xFF3D7BF7;
    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled;

    public LineDataSet(List<Entry> entries, String label) { mEntries = entries; }
    public void setMode(Mode mode) { mMode = mode; }
    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }

    /** In dp. */
    public void setLineWidth(float width) { mLineWidth = width; }
    public void setDrawCircles(boolean drawCircles) { mDrawCircles = drawCircles; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public List<Entry> getEntries() { return mEntries; }
    public Mode getMode() { return mMode; }
    public int getColor() { return mColor; }
    public int getCircleColor() { return mCircleColor; }
    public float getLineWidth() { return mLineWidth; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
}
