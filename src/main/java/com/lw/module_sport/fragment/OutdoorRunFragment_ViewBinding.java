package com.lw.module_sport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;

/**
 * Binds the views of sport_fragment_outdoor_run to OutdoorRunFragment's fields and clears them
 * again in unbind(). The @BindView annotations carry the ids as numbers; the names here are the
 * ids of that layout.
 */
public class OutdoorRunFragment_ViewBinding implements Unbinder {
  private OutdoorRunFragment target;

  /**
   * Every lookup is required. A missing id, or a view of a different class, throws
   * IllegalStateException with the quoted field text in the message.
   */
  public OutdoorRunFragment_ViewBinding(OutdoorRunFragment target, View source) {
    this.target = target;

    target.mIvSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'mIvSignal'", ImageView.class);
    target.mGpsSignal = Utils.findRequiredViewAsType(source, R.id.tv_gps_signal, "field 'mGpsSignal'", TextView.class);
    target.mIvStartSport = Utils.findRequiredViewAsType(source, R.id.iv_start_sport, "field 'mIvStartSport'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutdoorRunFragment target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSignal = null;
    target.mGpsSignal = null;
    target.mIvStartSport = null;
  }
}
