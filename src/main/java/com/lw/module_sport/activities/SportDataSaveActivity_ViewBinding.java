/*
 * Fills ten view fields of SportDataSaveActivity by id from one root view, each lookup required
 * and cast to the field's type. unbind() nulls the same fields and forgets the activity. Build the
 * binding once the layout is set, and unbind it only once.
 */
package com.lw.module_sport.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;

/**
 * Binds the views of sport_activity_data_save to SportDataSaveActivity's fields and releases them
 * in unbind().
 */
public class SportDataSaveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null marks a binding that is already cleared.
   */
  private SportDataSaveActivity target;

  public SportDataSaveActivity_ViewBinding(SportDataSaveActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SportDataSaveActivity_ViewBinding(SportDataSaveActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the id is absent under source
    // or the view is of another type, so one missing view fails the whole binding.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatars = Utils.findRequiredViewAsType(source, R.id.iv_avatars, "field 'mIvAvatars'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvStem = Utils.findRequiredViewAsType(source, R.id.iv_stem, "field 'mIvStem'", ImageView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnKeep = Utils.findRequiredViewAsType(source, R.id.btn_keep, "field 'mBtnKeep'", Button.class);
    target.mTvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sportType, "field 'mTvSportType'", TextView.class);
  }

  @Override
  public void unbind() {
    SportDataSaveActivity target = this.target;
    // A second unbind() fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps no references to these views.
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mIvAvatars = null;
    target.mTvLabel = null;
    target.mTvUserName = null;
    target.mIvStem = null;
    target.mTvDistance = null;
    target.mTvTime = null;
    target.mBtnKeep = null;
    target.mTvSportType = null;
  }
}
