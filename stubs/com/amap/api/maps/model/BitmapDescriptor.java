/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: an image for the map (marker icon, my-location icon), named by its drawable resource;
 * the MapView decodes it with its own resources when it draws.
 */
public final class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
