/*
 * Holds typed references to the views of the device_activity_bind_device layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind, and a caller
 * that already has an inflated tree can call bind directly. bind resolves eight child views by ID
 * and only then calls the private constructor, so every instance has all of its final fields
 * non-null.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityBindDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llBindFail;

  @NonNull
  public final LinearLayout llBindSuccess;

  @NonNull
  public final TextView tvBindFail;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvState;

  private DeviceActivityBindDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView ivImage, @NonNull ImageView ivWatch, @NonNull LinearLayout llBindFail,
      @NonNull LinearLayout llBindSuccess, @NonNull TextView tvBindFail,
      @NonNull TextView tvBindSuccess, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.button = button;
    this.ivImage = ivImage;
    this.ivWatch = ivWatch;
    this.llBindFail = llBindFail;
    this.llBindSuccess = llBindSuccess;
    this.tvBindFail = tvBindFail;
    this.tvBindSuccess = tvBindSuccess;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new tree detached, and its root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the inflated view itself rather than the
    // parent, which is what bind needs. The parent only supplies layout params here, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the absent
    // view. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.ll_bind_fail;
      LinearLayout llBindFail = rootView.findViewById(id);
      if (llBindFail == null) {
        break missingId;
      }

      id = R.id.ll_bind_success;
      LinearLayout llBindSuccess = rootView.findViewById(id);
      if (llBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_bind_fail;
      TextView tvBindFail = rootView.findViewById(id);
      if (tvBindFail == null) {
        break missingId;
      }

      id = R.id.tv_bind_success;
      TextView tvBindSuccess = rootView.findViewById(id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all eight
      // children were found.
      return new DeviceActivityBindDeviceBinding((RelativeLayout) rootView, button, ivImage, ivWatch,
          llBindFail, llBindSuccess, tvBindFail, tvBindSuccess, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
