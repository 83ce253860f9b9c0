/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers: it holds what is put on the map and the camera, and its
 * MapView draws them.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: the map of one MapView (MapView.getMap()).
 */
public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /**
         * @param status 1: the bitmap holds the whole map as drawn
         */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mMapView;
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Camera moves waiting for the view's size (a box to fit), with any made after them.
     */
    private final List<CameraUpdate> mPendingCameraUpdates = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private OnMapLoadedListener mOnMapLoadedListener;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        mMapView.redraw();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mMapView.redraw();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (!mPendingCameraUpdates.isEmpty() || (update.needsViewSize() && !mMapView.hasSize())) {
            mPendingCameraUpdates.add(update);
            return;
        }
        mCameraPosition = update.applyTo(mCameraPosition, mMapView.getWidth(), mMapView.getHeight());
        mMapView.redraw();
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * The listener is called once the MapView has been laid out with a size (at once, posted, if
     * that has happened already).
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
        if (listener != null && mMapView.isLoaded()) {
            mMapView.post(listener::onMapLoaded);
        }
    }

    /**
     * Draws the map into a bitmap of the MapView's size and hands it to both listener methods;
     * before the view has been laid out, this happens once it has.
     */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        mMapView.whenLoaded(() -> {
            Bitmap bitmap = mMapView.drawMapToBitmap();
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    List<Polyline> polylines() {
        return mPolylines;
    }

    List<Marker> markers() {
        return mMarkers;
    }

    void restoreCameraPosition(CameraPosition position) {
        mCameraPosition = position;
    }

    /**
     * The view has its size: the camera moves that waited for it are made.
     */
    void onViewSized(int width, int height) {
        for (CameraUpdate update : mPendingCameraUpdates) {
            mCameraPosition = update.applyTo(mCameraPosition, width, height);
        }
        mPendingCameraUpdates.clear();
    }

    void onLoaded() {
        if (mOnMapLoadedListener != null) {
            mOnMapLoadedListener.onMapLoaded();
        }
    }

    void destroy() {
        mPolylines.clear();
        mMarkers.clear();
        mPendingCameraUpdates.clear();
        mOnMapLoadedListener = null;
    }
}
