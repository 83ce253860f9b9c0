/*
 * Holds typed references to the views of the device_activity_heart_rate_remind layout under a
 * ConstraintLayout root: a Guideline, two RecyclerViews and three TextViews. inflate builds the
 * tree and delegates to bind. bind looks up the six views by ID in declaration order and
 * constructs the holder only if none is missing.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityHeartRateRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required like any other child, so removing it from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlHeartRateRemind;

  @NonNull
  public final TextView tvSportRemind;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DeviceActivityHeartRateRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline line1, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rlHeartRateRemind, @NonNull TextView tvSportRemind,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.rlHeartRateRemind = rlHeartRateRemind;
    this.tvSportRemind = tvSportRemind;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHeartRateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHeartRateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated view itself; the parent, when given, only
    // lends layout params until addView below. addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_heart_rate_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityHeartRateRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_remind;
      RecyclerView rlHeartRateRemind = rootView.findViewById(id);
      if (rlHeartRateRemind == null) {
        break missingId;
      }

      id = R.id.tv_sport_remind;
      TextView tvSportRemind = rootView.findViewById(id);
      if (tvSportRemind == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the passed tree to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DeviceActivityHeartRateRemindBinding((ConstraintLayout) rootView, line1,
          recyclerView, rlHeartRateRemind, tvSportRemind, tvTip, tvTitle);
    }
    // For example, if tv_tip is absent, the four earlier lookups succeed, id holds tv_tip's ID,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
