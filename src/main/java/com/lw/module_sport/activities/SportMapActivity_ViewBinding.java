package com.lw.module_sport.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;

/**
 * Binds the views of sport_activity_map to SportMapActivity's fields and releases them in
 * unbind(). The activity's @BindView annotations carry the ids as numbers; the names here are the
 * ids of that layout.
 */
public class SportMapActivity_ViewBinding implements Unbinder {
  private SportMapActivity target;

  public SportMapActivity_ViewBinding(SportMapActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of a different class, throws
   * IllegalStateException with the quoted field text in the message.
   */
  public SportMapActivity_ViewBinding(SportMapActivity target, View source) {
    this.target = target;

    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGps'", TextView.class);
    target.mGpsSignal = Utils.findRequiredViewAsType(source, R.id.tv_gps_signal, "field 'mGpsSignal'", TextView.class);
    target.mIvSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'mIvSignal'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportMapActivity target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRight = null;
    target.mTvTitle = null;
    target.mTvGps = null;
    target.mGpsSignal = null;
    target.mIvSignal = null;
    target.mRecyclerView = null;
  }
}
