/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: a marker on the map, made by AMap.addMarker.
 */
public final class Marker {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mIcon = options.getIcon();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
