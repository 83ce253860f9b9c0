package com.lw.module_share.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lw.module_share.R;
import com.lw.module_share.activity.SportRecordShareActivity;

/**
 * Desc: 长图分享: the short image with the summary, then the pictures of the sport data and of the chart;
 * save and share act on the whole column.
 */
public class SportShareLongImageFragment extends SportShareShortImageFragment {
    ImageView iv_sport_data;
    ImageView iv_sport_chart;
    LinearLayout mLinearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.share_fragment_long_image;
    }

    @Override
    protected View getShareContent() {
        return mLinearLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        iv_sport_data.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(SportRecordShareActivity.SPORT_BITMAP_PATH)));
        iv_sport_chart.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(SportRecordShareActivity.CHART_BITMAP_PATH)));
    }
}
