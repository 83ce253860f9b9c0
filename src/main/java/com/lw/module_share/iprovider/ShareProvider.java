/*
 * Saves the share images from a ShareData into fixed cache files, then shows a full-screen popup
 * that offers two ways to share. Photo sharing opens SportRecordShareActivity with the saved file
 * paths, while poster sharing routes through ARouter with only the sport model. The popup is kept
 * in a field so that the background click handler can dismiss it. The images are written before
 * the popup is built, so the files exist by the time either button can be tapped.
 */
package com.lw.module_share.iprovider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.share.IShareProvider;
import com.lw.commonsdk.share.ShareData;
import com.lw.module_share.R;
import com.lw.module_share.activity.SportRecordShareActivity;

import java.io.File;

@Route(path = RouterHub.SHARE_PROVIDER)
public class ShareProvider implements IShareProvider {
    /**
     * Replaced on every showShareDialog call; the dismiss handler reads it at click time, so a tap
     * closes whichever window was built last.
     */
    private CustomPopupWindow mCustomPopupWindow;

    @Override
    public void init(Context context) {

    }

    @Override
    public void showShareDialog(ContextThemeWrapper contextThemeWrapper, ShareData shareData) {
        // Ends with a separator so the file names below can simply be appended.
        String cacheDir = contextThemeWrapper.getCacheDir().getAbsolutePath() + File.separator;
        String shortSharePath = cacheDir + "temp_share_short.jpg"; //短分享图路径
        String longSharePath = cacheDir + "temp_share_long.jpg"; //长分享图路径
        String sportBitmapPath = cacheDir + "temp_share_data.jpg"; //运动数据分享图路径
        String chartBitmapPath = cacheDir + "temp_share_chart.png"; //运动图表分享图路径
        // The names are fixed, so each call overwrites the images from the previous one; three go
        // out as JPEG and the chart as PNG.
        ImageUtils.save(shareData.getShortImage(), shortSharePath, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(shareData.getLongImage(), longSharePath, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(shareData.getSportBitmap(), sportBitmapPath, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(shareData.getChartBitmap(), chartBitmapPath, Bitmap.CompressFormat.PNG);


        View popupView = CustomPopupWindow.inflateView(contextThemeWrapper, R.layout.popup_selector_share);
        RelativeLayout rlytShare = popupView.findViewById(R.id.rlyt_share);
        LinearLayout llytShareContent = popupView.findViewById(R.id.llyt_share_content);
        ImageView photoShareIv = popupView.findViewById(R.id.photo_share_iv);
        ImageView posterShareIv = popupView.findViewById(R.id.poster_share_iv);

        // 拦截内容区点击，避免关闭弹窗
        llytShareContent.setOnClickListener(v -> {

        });
        // Tapping the outer area dismisses the popup; the null and isShowing checks keep a tap on
        // a window that is already closed from calling dismiss again.
        rlytShare.setOnClickListener(v -> {
            if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                mCustomPopupWindow.dismiss();
            }
        });

        photoShareIv.setOnClickListener(v -> {
            LogUtils.d("wl", "图片分享");
            // Only the paths are passed, not the bitmaps, so the target activity depends on the
            // files saved at the top of this method.
            contextThemeWrapper.startActivity(SportRecordShareActivity.newInstance(contextThemeWrapper, shareData.getSportModel(), shortSharePath, sportBitmapPath, chartBitmapPath));
        });

        posterShareIv.setOnClickListener(v -> {
            LogUtils.d("wl", "海报分享");
            // The poster screen gets just the sport model under "sport_data" and none of the saved
            // images.
            ARouter.getInstance().build(RouterHub.SHARE_POSTER_SHARING)
                    .withSerializable("sport_data", shareData.getSportModel())
                    .navigation();
        });


        // Built after the listeners are attached, and assigned to the field before show, so the
        // dismiss handler finds this window.
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(popupView)
                .customListener(v -> {

                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.show();
    }
}
