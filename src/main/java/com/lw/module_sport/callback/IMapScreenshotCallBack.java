package com.lw.module_sport.callback;

import android.graphics.Bitmap;

/**
 * Desc: What SportDetailsTrack hands its screen: the map has loaded; a screenshot of the map.
 */
public interface IMapScreenshotCallBack {
    void onMapLoaded();

    void snapshot(Bitmap bitmap);
}
