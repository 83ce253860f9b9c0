/*
 * Binds the views of SportShareLongImageFragment's layout to the fragment's fields, then clears
 * them again. The constructor searches a caller-supplied root view for each ID and assigns the
 * view, cast to its declared type, to the matching field. unbind sets the same fields to null and
 * drops the fragment reference. The fields are usable only between construction and unbind, and
 * unbind may run once per instance.
 */
package com.lw.module_share.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_share.R;

public class SportShareLongImageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. unbind sets this to null, which marks the binding as already
   * cleared.
   */
  private SportShareLongImageFragment target;

  /**
   * The caller passes the view whose subtree holds every ID below. findRequiredViewAsType throws
   * IllegalStateException if any ID is missing or its view is of another class, and the quoted
   * description names the failing field. A layout lacking even one of these seventeen views
   * therefore cannot be bound.
   */
  public SportShareLongImageFragment_ViewBinding(SportShareLongImageFragment target, View source) {
    this.target = target;

    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mIvShare'", ImageView.class);
    target.iv_sport_data = Utils.findRequiredViewAsType(source, R.id.iv_sport_data, "field 'iv_sport_data'", ImageView.class);
    target.iv_sport_chart = Utils.findRequiredViewAsType(source, R.id.iv_sport_chart, "field 'iv_sport_chart'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.fbShareIV = Utils.findRequiredViewAsType(source, R.id.fb_share_iv, "field 'fbShareIV'", ImageView.class);
    target.localSaveIV = Utils.findRequiredViewAsType(source, R.id.local_save_iv, "field 'localSaveIV'", ImageView.class);
    target.twitterShareIV = Utils.findRequiredViewAsType(source, R.id.twitter_share_iv, "field 'twitterShareIV'", ImageView.class);
    target.insShareIV = Utils.findRequiredViewAsType(source, R.id.ins_share_iv, "field 'insShareIV'", ImageView.class);
    target.rlyt_share_content = Utils.findRequiredViewAsType(source, R.id.rlyt_share_content, "field 'rlyt_share_content'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'mTvSportType'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatars = Utils.findRequiredViewAsType(source, R.id.iv_avatars, "field 'mIvAvatars'", ImageView.class);
    target.iv_stem = Utils.findRequiredViewAsType(source, R.id.iv_stem, "field 'iv_stem'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so the nulling below still works after this.target
    // is cleared.
    SportShareLongImageFragment target = this.target;
    // Calling unbind a second time throws here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released even while the fragment object lives
    // on. Any later read of these fields by the fragment sees null.
    target.mIvShare = null;
    target.iv_sport_data = null;
    target.iv_sport_chart = null;
    target.mNestedScrollView = null;
    target.fbShareIV = null;
    target.localSaveIV = null;
    target.twitterShareIV = null;
    target.insShareIV = null;
    target.rlyt_share_content = null;
    target.mLinearLayout = null;
    target.mTvSportType = null;
    target.mTvDistance = null;
    target.mTvLabel = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mIvAvatars = null;
    target.iv_stem = null;
  }
}
