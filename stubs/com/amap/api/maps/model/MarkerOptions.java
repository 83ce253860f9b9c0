/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MarkerOptions. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: what AMap.addMarker puts on the map: an icon standing on a point.
 */
public final class MarkerOptions {
    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
