/*
 * Holds typed references to the views of the device_activity_remind layout, whose root is a
 * LinearLayout, including two SwitchButton widgets and five TextViews. The inflate overloads
 * create the tree and pass it to bind. bind searches for eleven views in a fixed order, stops at
 * the first absent one and reports its resource name in a NullPointerException. As a result, an
 * instance exists only when all eleven were found.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public final class DeviceActivityRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDnd;

  /**
   * Found by ID like the other children, not taken from rootView. Since findViewById also tests
   * the view it is called on, this is the root itself only if the root carries the ll_root ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SwitchButton swDnd;

  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesQuick;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeQuick;

  /**
   * Arguments are positional and several share a type, so the order in bind's call must match this
   * list. Swapping two TextViews compiles but binds the wrong views.
   */
  private DeviceActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llDnd, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop,
      @NonNull SwitchButton swDnd, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvInstructions, @NonNull TextView tvNotes, @NonNull TextView tvNotesQuick,
      @NonNull TextView tvType, @NonNull TextView tvTypeQuick) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llDnd = llDnd;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.swDnd = swDnd;
    this.swSwitch = swSwitch;
    this.tvInstructions = tvInstructions;
    this.tvNotes = tvNotes;
    this.tvNotesQuick = tvNotesQuick;
    this.tvType = tvType;
    this.tvTypeQuick = tvTypeQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; with no parent, its root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new tree rather than the parent, which is what bind
    // needs. addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits this labeled block to the exception code below, with id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_dnd;
      LinearLayout llDnd = rootView.findViewById(id);
      if (llDnd == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sw_dnd;
      SwitchButton swDnd = rootView.findViewById(id);
      if (swDnd == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      SwitchButton swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_quick;
      TextView tvNotesQuick = rootView.findViewById(id);
      if (tvNotesQuick == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_quick;
      TextView tvTypeQuick = rootView.findViewById(id);
      if (tvTypeQuick == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new DeviceActivityRemindBinding((LinearLayout) rootView, ivRight, llDnd, llRoot, llTop,
          swDnd, swSwitch, tvInstructions, tvNotes, tvNotesQuick, tvType, tvTypeQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
