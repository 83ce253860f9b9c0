/*
 * Binds the views of SportBillShareActivity's layout to the activity's fields, then clears them
 * again. A constructor looks up each view ID under a source view and assigns the view, cast to its
 * declared type, to the matching field of the activity. unbind sets those same fields to null and
 * drops the stored activity reference. The activity can use the fields only between binding and
 * unbind, and unbind works once per instance, because a second call throws.
 */
package com.lw.module_share.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_share.R;

public class SportBillShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SportBillShareActivity target;

  /**
   * Searches from the window's decor view, the root of the activity's whole window, so every view
   * in its content layout can be reached from it.
   */
  public SportBillShareActivity_ViewBinding(SportBillShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when an ID is absent under source or the
   * view is not of the given class, using the quoted description to name the field. Every one of
   * these thirty IDs must therefore exist in the layout, or binding fails before any field is
   * usable.
   */
  public SportBillShareActivity_ViewBinding(SportBillShareActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.userPhotoIV = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'userPhotoIV'", ImageView.class);
    target.fbShareIV = Utils.findRequiredViewAsType(source, R.id.fb_share_iv, "field 'fbShareIV'", ImageView.class);
    target.localSaveIV = Utils.findRequiredViewAsType(source, R.id.local_save_iv, "field 'localSaveIV'", ImageView.class);
    target.twitterShareIV = Utils.findRequiredViewAsType(source, R.id.twitter_share_iv, "field 'twitterShareIV'", ImageView.class);
    target.insShareIV = Utils.findRequiredViewAsType(source, R.id.ins_share_iv, "field 'insShareIV'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvShareBill = Utils.findRequiredViewAsType(source, R.id.tv_share_bill, "field 'mTvShareBill'", TextView.class);
    target.cardTitleTV = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitleTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTV'", TextView.class);
    // Field names and ID names differ here and in the lines that follow: timeTV reads R.id.tv_num
    // and calorieTV reads R.id.tv_average_pace. The ID decides which view each field receives, so
    // rename them together.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'timeTV'", TextView.class);
    target.calorieTV = Utils.findRequiredViewAsType(source, R.id.tv_average_pace, "field 'calorieTV'", TextView.class);
    // The "2" fields bind a second group of distance, label, time and calorie views, and each
    // group has its own IDs. Writing to one group does not update the other.
    target.distanceTV2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'distanceTV2'", TextView.class);
    target.mDistanceLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_distance_label1, "field 'mDistanceLabel1'", TextView.class);
    target.mDistanceLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_label2, "field 'mDistanceLabel2'", TextView.class);
    target.timeTV2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'timeTV2'", TextView.class);
    target.calorieTV2 = Utils.findRequiredViewAsType(source, R.id.tv_average_pace2, "field 'calorieTV2'", TextView.class);
    // This is the only editable view bound here, so its text can change from user input between
    // reads.
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mShareContent'", EditText.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_root, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'mTvTrack'", TextView.class);
    target.mTvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'mTvBg'", TextView.class);
    target.mTvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'mTvFont'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'mIvBgImage'", ImageView.class);
    target.mRLRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRLRoot'", RelativeLayout.class);
    target.billShareSumRL = Utils.findRequiredViewAsType(source, R.id.bill_share_sum_rl, "field 'billShareSumRL'", RelativeLayout.class);
    target.billShareSumRL2 = Utils.findRequiredViewAsType(source, R.id.bill_share_sum_rl2, "field 'billShareSumRL2'", RelativeLayout.class);
    target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLLRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportBillShareActivity target = this.target;
    // A second unbind finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field keeps the activity from holding its views once they are released.
    // After this, any code in the activity that reads these fields gets null.
    target.mIvBack = null;
    target.userPhotoIV = null;
    target.fbShareIV = null;
    target.localSaveIV = null;
    target.twitterShareIV = null;
    target.insShareIV = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mTvShareBill = null;
    target.cardTitleTV = null;
    target.nameTV = null;
    target.distanceTV = null;
    target.timeTV = null;
    target.calorieTV = null;
    target.distanceTV2 = null;
    target.mDistanceLabel1 = null;
    target.mDistanceLabel2 = null;
    target.timeTV2 = null;
    target.calorieTV2 = null;
    target.mShareContent = null;
    target.mConstraintLayout = null;
    target.mTvTrack = null;
    target.mTvBg = null;
    target.mTvFont = null;
    target.mRecyclerView = null;
    target.mIvBgImage = null;
    target.mRLRoot = null;
    target.billShareSumRL = null;
    target.billShareSumRL2 = null;
    target.mLLRoot = null;
  }
}
