/*
 * The constructor looks up five TextViews in the inflated source view and stores them in the
 * target fragment's fields; unbind() drops its reference to the target and then nulls those same
 * fields, so it must follow construction and can run only once.
 */
package com.lw.module_sport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;

/**
 * Binds the figures of sport_fragment_details_track to SportDetailsTrack's fields and clears them
 * again in unbind().
 */
public class SportDetailsTrack_ViewBinding implements Unbinder {
  private SportDetailsTrack target;

  public SportDetailsTrack_ViewBinding(SportDetailsTrack target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source, and the quoted field name
    // appears in the error.
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvDistanceLabel = Utils.findRequiredViewAsType(source, R.id.tv_distance_label, "field 'mTvDistanceLabel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAvgPace = Utils.findRequiredViewAsType(source, R.id.tv_avg_pace, "field 'mTvAvgPace'", TextView.class);
    target.mTvAvgPaceLabel = Utils.findRequiredViewAsType(source, R.id.tv_avg_pace_label, "field 'mTvAvgPaceLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SportDetailsTrack target = this.target;
    // A second call lands here, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDistance = null;
    target.mTvDistanceLabel = null;
    target.mTvTime = null;
    target.mTvAvgPace = null;
    target.mTvAvgPaceLabel = null;
  }
}
