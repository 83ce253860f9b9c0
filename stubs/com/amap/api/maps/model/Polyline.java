/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polyline. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: a line on the map, made by AMap.addPolyline from a copy of its options' points.
 */
public final class Polyline {
    private final List<LatLng> mPoints;
    private final float mWidth;
    private final int mColor;

    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.getPoints());
        mWidth = options.getWidth();
        mColor = options.getColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }
}
