/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.LatLng. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: a point on the map, latitude and longitude in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
