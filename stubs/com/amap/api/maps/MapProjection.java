/*
 * Part of the stand-in for the AMap 3D map SDK (com.amap.api.maps), whose Android-native renderer
 * cannot load under Robolectric. Not a class of the SDK: the Web Mercator arithmetic shared by the
 * stand-in's camera and MapView.
 */
package com.amap.api.maps;

/**
 * Desc: Web Mercator: longitude/latitude to world fractions 0..1 (x eastwards from 180°W,
 * y southwards from the top of the map) and back. At zoom z the world is TILE * 2^z pixels.
 */
final class MapProjection {
    static final double TILE = 256;

    private MapProjection() {
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }
}
