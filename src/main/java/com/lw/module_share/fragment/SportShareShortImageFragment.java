/*
 * Fills the short share page from the hosting activity's intent and the user's stored profile,
 * then wires the four buttons to the activity's save and share. The long-page subclass swaps the
 * layout through getLayoutId and the captured view through getShareContent. It reuses
 * onViewCreated, so its layout must contain every view used here. The views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.lw.module_share.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_share.R;
import com.lw.module_share.activity.SportRecordShareActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Desc: 短图分享: the short image saved by the details screen under the sport summary; save and share
 * act on the picture of rlyt_share_content.
 */
public class SportShareShortImageFragment extends Fragment {
    ImageView mIvShare;
    NestedScrollView mNestedScrollView;
    ImageView fbShareIV;
    ImageView localSaveIV;
    ImageView twitterShareIV;
    ImageView insShareIV;
    RelativeLayout rlyt_share_content;
    TextView mTvSportType;
    TextView mTvDistance;
    TextView mTvLabel;
    TextView mTvUserName;
    TextView mTvTime;
    ImageView mIvAvatars;
    ImageView iv_stem;
    private Unbinder mUnbinder;

    /**
     * Read by onCreateView; the long page overrides it.
     */
    protected int getLayoutId() {
        return R.layout.share_fragment_short_image;
    }

    /** The view whose picture is saved or shared. */
    protected View getShareContent() {
        return rlyt_share_content;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast means this page works only inside SportRecordShareActivity, whose save and
        // share methods the buttons call.
        SportRecordShareActivity activity = (SportRecordShareActivity) requireActivity();
        Intent intent = activity.getIntent();
        SportModel sportModel = (SportModel) intent.getSerializableExtra(SportRecordShareActivity.SPORT_MODEL);
        mIvShare.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra(SportRecordShareActivity.SHORT_IMAGE_PATH)));
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        // The avatar and name come from the stored user settings, not from the intent.
        GlideApp.with(this).load(preferences.getUserAvatars()).avatar().into(mIvAvatars);
        mTvUserName.setText(preferences.getUserName());
        mTvTime.setText(DateUtil.format(sportModel.getTime(), 10));
        mTvSportType.setText(sportModel.getSportName());
        // as the details screen: km or miles floored to 2 decimals (read through the printed float, so
        // 2.3 stays 2.3); without distance, the whole calories
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.FLOOR);
        double distance = new BigDecimal(String.valueOf(sportModel.getDistance())).doubleValue();
        boolean isKm = StringUtils.equals("km", preferences.getLabelDistance());
        // For example, a distance of 5.0 shown in miles is 5.0 × 0.62137 = 3.10685, floored to
        // 3.10 and printed as 3.1. A distance of 0 with 250.7 calories shows 250, because the int
        // cast drops the fraction.
        mTvDistance.setText(distance == 0 ? String.valueOf((int) sportModel.getCalories())
                : format.format(isKm ? distance : distance * 0.62137));
        // The label uses the same test as the value, so a zero distance always pairs with kcal.
        mTvLabel.setText(distance == 0 ? "kcal" : preferences.getLabelDistance());

        // Each button hands over the share view as it is when tapped, and the activity makes a
        // fresh picture of it.
        fbShareIV.setOnClickListener(v -> activity.share(getShareContent(), SportRecordShareActivity.FACEBOOK));
        twitterShareIV.setOnClickListener(v -> activity.share(getShareContent(), SportRecordShareActivity.TWITTER));
        insShareIV.setOnClickListener(v -> activity.share(getShareContent(), SportRecordShareActivity.INSTAGRAM));
        localSaveIV.setOnClickListener(v -> activity.save(getShareContent()));
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView before the view goes away.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
