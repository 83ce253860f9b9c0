package com.lw.commonsdk.share;

import android.graphics.Bitmap;

import com.lw.commonsdk.models.SportModel;

/**
 * Desc: 分享数据: the sport and the images made of its details screen.
 */
public class ShareData {
    private final SportModel mSportModel;
    private final Bitmap mShortImage;
    private final Bitmap mLongImage;
    private final Bitmap mSportBitmap;
    private final Bitmap mChartBitmap;

    public ShareData(SportModel sportModel, Bitmap shortImage, Bitmap longImage, Bitmap sportBitmap, Bitmap chartBitmap) {
        mSportModel = sportModel;
        mShortImage = shortImage;
        mLongImage = longImage;
        mSportBitmap = sportBitmap;
        mChartBitmap = chartBitmap;
    }

    public SportModel getSportModel() {
        return mSportModel;
    }

    public Bitmap getShortImage() {
        return mShortImage;
    }

    public Bitmap getLongImage() {
        return mLongImage;
    }

    public Bitmap getSportBitmap() {
        return mSportBitmap;
    }

    public Bitmap getChartBitmap() {
        return mChartBitmap;
    }
}
