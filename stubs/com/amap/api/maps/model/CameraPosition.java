/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.CameraPosition. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps.model;

/**
 * Desc: where the map looks: the point in the middle of the view and the zoom level
 * (at zoom z the whole world is 256 * 2^z pixels wide).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
