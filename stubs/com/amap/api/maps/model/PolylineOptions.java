/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.PolylineOptions. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: what AMap.addPolyline draws: a line through points, width in pixels, ARGB colour.
 */
public final class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth = 10f;
    private int mColor = Color.BLACK;

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    /**
     * Replaces the points with a copy of the list.
     */
    public void setPoints(List<LatLng> points) {
        mPoints.clear();
        mPoints.addAll(points);
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }
}
