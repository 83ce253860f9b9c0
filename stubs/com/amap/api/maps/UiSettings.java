/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings. The map SDK is a renderer whose
 * Android-native library cannot load under Robolectric, so the project carries this plain stand-in,
 * written from the project's callers. It holds which gestures the map allows; the stand-in MapView
 * itself takes no gestures.
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean mZoomGesturesEnabled = true;
    private boolean mScrollGesturesEnabled = true;
    private boolean mRotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }
}
