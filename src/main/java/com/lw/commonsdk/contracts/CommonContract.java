/*
 * Declares the bill share screen's View callbacks and the presenter that fills them.
 * getResourceFile first hands mView, which must already be set, three fixed lists of style,
 * background and font choices on the calling thread. It then downloads one more font file on an io
 * thread into the cache directory and delivers it on the main thread. requestView() is told when
 * the download starts and when it succeeds or fails.
 */
package com.lw.commonsdk.contracts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.models.BillStyleModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 公共契约: the choices of the bill share screen.
 */
public interface CommonContract {

    interface View extends RequestContract.View {
        /** Track styles (type 1), backgrounds (type 2, the first one stands for a photo) and fonts (type 3). */
        void renderShareData(List<BillStyleModel> styleModels, List<BillStyleModel> bgModels, List<BillStyleModel> fontModels);

        /** A downloaded font for the slogan. */
        void renderShareFontData(File file);
    }

    class Presenter extends RequestContract.Presenter<View> {
        /** On the vendor API's host. */
        private static final String SHARE_FONT_URL = "file/share_font.ttf";

        /**
         * Gives the lists at once, the first style, the first preset background and the first font checked;
         * the preset backgrounds end with a picture of the sport. Then downloads the extra font.
         */
        public void getResourceFile(int sportType) {
            Context context = Utils.getApp();
            List<BillStyleModel> styles = new ArrayList<>();
            styles.add(new BillStyleModel(R.mipmap.share_ic_style_stacked, null, true, null, null, 1));
            styles.add(new BillStyleModel(R.mipmap.share_ic_style_row, null, false, null, null, 1));
            // A sportType of 2 or 17 gets the riding picture and any other value gets the run
            // picture; it becomes the last preset background.
            int sportBg = sportType == 2 || sportType == 17 ? R.mipmap.share_bg_riding : R.mipmap.share_bg_run;
            List<BillStyleModel> bgs = new ArrayList<>();
            // The photo entry has no second image, unlike the presets, which pass the same picture
            // twice.
            bgs.add(new BillStyleModel(R.mipmap.share_ic_photo_pick, null, false, null, null, 2));
            bgs.add(new BillStyleModel(R.mipmap.ic_share_default, R.mipmap.ic_share_default, true, null, null, 2));
            bgs.add(new BillStyleModel(sportBg, sportBg, false, null, null, 2));
            List<BillStyleModel> fonts = new ArrayList<>();
            // The first font uses a platform typeface; the other two load bundled font resources.
            fonts.add(new BillStyleModel(null, null, true, context.getString(R.string.public_sports_slogan2),
                    Typeface.DEFAULT_BOLD, 3));
            fonts.add(new BillStyleModel(null, null, false, context.getString(R.string.share_slogan_keep_moving),
                    ResourcesCompat.getFont(context, R.font.ali_regular), 3));
            fonts.add(new BillStyleModel(null, null, false, context.getString(R.string.share_slogan_own_pace),
                    ResourcesCompat.getFont(context, R.font.ali_medium), 3));
            // The lists are rendered before the download begins, so the choices appear even when
            // the font download fails.
            mView.renderShareData(styles, bgs, fonts);

            // Each call reuses this cache path, so a later download overwrites the earlier file.
            File file = new File(context.getCacheDir(), "share_font.ttf");
            requestView().onRequest();
            RemoteDataStore.getInstance().downloadFile(SHARE_FONT_URL)
                    .subscribeOn(Schedulers.io())
                    .map(body -> {
                        // writeFileFromIS reports failure by returning false, so this throw turns
                        // it into an error that reaches the onFail handler.
                        if (!FileIOUtils.writeFileFromIS(file, body.byteStream())) {
                            throw new IOException("cannot write " + file);
                        }
                        return file;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(font -> {
                        // Runs on the main thread because of observeOn, so both view calls may
                        // touch the UI.
                        requestView().onSuccess();
                        mView.renderShareFontData(font);
                    }, e -> requestView().onFail());
        }
    }
}
