/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Desc: a camera move made by CameraUpdateFactory: a new middle point, a new zoom, or a box of
 * points to fit into the view (which needs the view's size).
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final LatLng mTarget;
    private final Float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    boolean needsViewSize() {
        return mBounds != null;
    }

    /**
     * The camera after this move, for a view of width x height pixels.
     */
    CameraPosition applyTo(CameraPosition camera, int width, int height) {
        if (mBounds != null) {
            double west = MapProjection.x(mBounds.southwest.longitude);
            double east = MapProjection.x(mBounds.northeast.longitude);
            double north = MapProjection.y(mBounds.northeast.latitude);
            double south = MapProjection.y(mBounds.southwest.latitude);
            int usableWidth = Math.max(1, width - 2 * mPadding);
            int usableHeight = Math.max(1, height - 2 * mPadding);
            double zoom = MAX_ZOOM;
            if (east > west) {
                zoom = Math.min(zoom, log2(usableWidth / (MapProjection.TILE * (east - west))));
            }
            if (south > north) {
                zoom = Math.min(zoom, log2(usableHeight / (MapProjection.TILE * (south - north))));
            }
            LatLng middle = new LatLng(MapProjection.latitude((north + south) / 2),
                    MapProjection.longitude((west + east) / 2));
            return new CameraPosition(middle, (float) Math.max(MIN_ZOOM, zoom));
        }
        LatLng target = mTarget != null ? mTarget : camera.target;
        float zoom = mZoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mZoom)) : camera.zoom;
        return new CameraPosition(target, zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
