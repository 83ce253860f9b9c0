package com.lw.module_sport.callback;

import android.graphics.Bitmap;

import com.lw.commonsdk.models.SportModel;

/**
 * Desc: What SportDetailsData hands its screen: the sport it shows and a picture of its rows.
 */
public interface ISportModelCallBack {
    void getSportModel(SportModel sportModel);

    void getSportBitmap(Bitmap bitmap);
}
