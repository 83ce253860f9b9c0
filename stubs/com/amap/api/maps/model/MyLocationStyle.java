/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MyLocationStyle. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: how the map shows the device's own position: the location mode (0 show the point only,
 * 4 follow it and turn with the device), the fix interval, whether the point is shown, its icon,
 * and the accuracy circle's stroke colour, fill colour and stroke width (0 = none).
 */
public final class MyLocationStyle {
    private int mMyLocationType;
    private long mInterval;
    private boolean mShowMyLocation = true;
    private BitmapDescriptor mMyLocationIcon;
    private int mStrokeColor;
    private int mRadiusFillColor;
    private float mStrokeWidth;

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mMyLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }
}
