/*
 * Holds typed references to the views of the device_custom_dial_preview layout, which is rooted at
 * a RelativeLayout. inflate builds the tree and passes it to bind. bind finds two ImageViews and
 * one nested RelativeLayout by ID, and reuses the root itself as rlRoot.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceCustomDialPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWatchFace;

  @NonNull
  public final ImageView ivWatchStyle;

  /**
   * The same object as the root returned by getRoot; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWatch;

  private DeviceCustomDialPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWatchFace, @NonNull ImageView ivWatchStyle,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlWatch) {
    this.rootView = rootView;
    this.ivWatchFace = ivWatchFace;
    this.ivWatchStyle = ivWatchStyle;
    this.rlRoot = rlRoot;
    this.rlWatch = rlWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated tree; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_custom_dial_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_watch_face;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      id = R.id.iv_watch_style;
      ImageView ivWatchStyle = rootView.findViewById(id);
      if (ivWatchStyle == null) {
        break missingId;
      }

      // Taken from rootView by a cast, so id is not updated here. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_watch;
      RelativeLayout rlWatch = rootView.findViewById(id);
      if (rlWatch == null) {
        break missingId;
      }

      return new DeviceCustomDialPreviewBinding((RelativeLayout) rootView, ivWatchFace,
          ivWatchStyle, rlRoot, rlWatch);
    }
    // id still names the lookup that returned null, which is one of the three searched views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
