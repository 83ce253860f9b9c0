/*
 * Binds the views of SportShareShortImageFragment's layout to the fragment's fields, then clears
 * them. The constructor finds each ID under a caller-supplied root view and stores the typed view
 * in the fragment. unbind sets those fields to null and forgets the fragment. Binding must come
 * before the fragment uses the fields, and unbind is allowed only once per instance.
 */
package com.lw.module_share.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_share.R;

public class SportShareShortImageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind and checked there to reject a second call.
   */
  private SportShareShortImageFragment target;

  /**
   * Every one of these fourteen IDs must be present under source with the stated view class.
   * Otherwise findRequiredViewAsType throws IllegalStateException and names the field from its
   * description string.
   */
  public SportShareShortImageFragment_ViewBinding(SportShareShortImageFragment target, View source) {
    this.target = target;

    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mIvShare'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.fbShareIV = Utils.findRequiredViewAsType(source, R.id.fb_share_iv, "field 'fbShareIV'", ImageView.class);
    target.localSaveIV = Utils.findRequiredViewAsType(source, R.id.local_save_iv, "field 'localSaveIV'", ImageView.class);
    target.twitterShareIV = Utils.findRequiredViewAsType(source, R.id.twitter_share_iv, "field 'twitterShareIV'", ImageView.class);
    target.insShareIV = Utils.findRequiredViewAsType(source, R.id.ins_share_iv, "field 'insShareIV'", ImageView.class);
    target.rlyt_share_content = Utils.findRequiredViewAsType(source, R.id.rlyt_share_content, "field 'rlyt_share_content'", RelativeLayout.class);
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
    // A local copy keeps access to the fragment after the field is nulled on the next lines.
    SportShareShortImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment stop holding its views, and the fragment then
    // reads null from any of them.
    target.mIvShare = null;
    target.mNestedScrollView = null;
    target.fbShareIV = null;
    target.localSaveIV = null;
    target.twitterShareIV = null;
    target.insShareIV = null;
    target.rlyt_share_content = null;
    target.mTvSportType = null;
    target.mTvDistance = null;
    target.mTvLabel = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mIvAvatars = null;
    target.iv_stem = null;
  }
}
