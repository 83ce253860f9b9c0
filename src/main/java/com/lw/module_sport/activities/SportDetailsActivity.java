package com.lw.module_sport.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.share.IShareProvider;
import com.lw.commonsdk.share.ShareData;
import com.lw.module_sport.R;
import com.lw.module_sport.callback.IMapScreenshotCallBack;
import com.lw.module_sport.callback.ISportModelCallBack;
import com.lw.module_sport.fragment.SportDetailsData;
import com.lw.module_sport.fragment.SportDetailsTrack;

/**
 * Desc: 运动详情。The track (map and main figures) over the rows of one saved sport. Once the map has
 * loaded, the title's action shares them: the map screenshot (short image), the rows' picture and both
 * stacked (long image).
 */
public class SportDetailsActivity extends AppCompatActivity implements ISportModelCallBack,
        IMapScreenshotCallBack {
    private TextView mTvTitle;
    private TextView mTvAction;
    private SportDetailsTrack mSportDetailsTrack;
    private SportDetailsData mSportDetailsData;
    private SportModel mSportModel;
    private Bitmap mDataBitmap;

    /**
     * @param type the sport's type (the record carries it too, and the screen reads it from there)
     */
    public static Intent newInstance(Context context, int type, long sportId) {
        return new Intent(context, SportDetailsActivity.class).putExtra("sport_id", sportId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // also reaches the fragments restored by super.onCreate
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof SportDetailsTrack) {
                mSportDetailsTrack = (SportDetailsTrack) fragment;
                mSportDetailsTrack.setIMapScreenshotCallBack(this);
            } else if (fragment instanceof SportDetailsData) {
                mSportDetailsData = (SportDetailsData) fragment;
                mSportDetailsData.setISportModelCallBack(this);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_activity_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvTitle = findViewById(R.id.tv_title);
        mTvAction = findViewById(R.id.tv_action);
        mTvAction.setText(R.string.public_share);
        mTvAction.setVisibility(View.GONE);
        mTvAction.setOnClickListener(v -> {
            mSportDetailsData.getSportBitmap();
            mSportDetailsTrack.getMapsPhoto();
        });
        if (savedInstanceState == null) {
            long sportId = getIntent().getLongExtra("sport_id", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_track, SportDetailsTrack.newInstance(sportId))
                    .add(R.id.fl_data, SportDetailsData.newInstance(sportId))
                    .commit();
        }
    }

    @Override
    public void getSportModel(SportModel sportModel) {
        mSportModel = sportModel;
        mTvTitle.setText(sportModel.getSportName());
    }

    @Override
    public void getSportBitmap(Bitmap bitmap) {
        mDataBitmap = bitmap;
    }

    /** The map can be pictured (a sport without points has no map, and so nothing to share). */
    @Override
    public void onMapLoaded() {
        mTvAction.setVisibility(View.VISIBLE);
    }

    /**
     * Comes once when the map has loaded, and on each share after the rows' picture: only that one shares.
     */
    @Override
    public void snapshot(Bitmap bitmap) {
        if (mDataBitmap == null) {
            return;
        }
        Bitmap longImage = Bitmap.createBitmap(Math.max(bitmap.getWidth(), mDataBitmap.getWidth()),
                bitmap.getHeight() + mDataBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(longImage);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mDataBitmap, 0, bitmap.getHeight(), null);
        ShareData shareData = new ShareData(mSportModel, bitmap, longImage, mDataBitmap, null);
        mDataBitmap = null;
        IShareProvider provider = (IShareProvider) ARouter.getInstance().build(RouterHub.SHARE_PROVIDER).navigation();
        if (provider != null) {
            provider.showShareDialog(this, shareData);
        }
    }
}
