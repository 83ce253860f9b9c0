/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Moves the middle of the view to the point, keeping the zoom.
     */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, null, 0);
    }

    /**
     * Sets the zoom level, keeping the middle point.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null, 0);
    }

    /**
     * Fits the box into the view, leaving padding pixels on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, bounds, padding);
    }
}
