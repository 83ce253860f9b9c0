/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet. MPAndroidChart is not
 * served by the package registry, so the project carries this plain stand-in, written from the
 * project's callers, with only the members the project calls (so far the drawing mode).
 */
package com.github.mikephil.charting.data;

public class LineDataSet {

    /**
     * How a line joins its points: straight segments or a smooth cubic curve.
     */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }
}
