/*
 * Holds typed references to the views of the device_activity_custom_dial layout, which is rooted
 * at a ConstraintLayout. The included title layout is wrapped in its own PublicLayoutTitleBinding.
 * The inflate overloads build the tree and hand it to bind, which resolves nine children in a
 * fixed order and builds the holder only when each one is found. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.stickerview.StickerLayout;
import com.lw.module_device.R;

public final class DeviceActivityCustomDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a PublicLayoutTitleBinding, not a View; bind creates it from the included layout's root
   * view.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StickerLayout stickerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSpaceNum;

  @NonNull
  public final TextView tvSpaceOccupied;

  @NonNull
  public final TextView tvSyncDial;

  /**
   * Typed as a plain View, so a view of any class carrying the view_bg ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager2;

  private DeviceActivityCustomDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding included, @NonNull ProgressBar progressBar,
      @NonNull StickerLayout stickerLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSpaceNum, @NonNull TextView tvSpaceOccupied,
      @NonNull TextView tvSyncDial, @NonNull View viewBg, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.included = included;
    this.progressBar = progressBar;
    this.stickerLayout = stickerLayout;
    this.tabLayout = tabLayout;
    this.tvSpaceNum = tvSpaceNum;
    this.tvSpaceOccupied = tvSpaceOccupied;
    this.tvSyncDial = tvSyncDial;
    this.viewBg = viewBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCustomDialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated tree rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.device_activity_custom_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCustomDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.included;
      // Only the include's root is checked here. The views inside it are resolved by
      // PublicLayoutTitleBinding.bind on the next line, before any of the remaining lookups run.
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.progress_bar;
      // The result is cast to the local's type, so a view with this ID but another class throws
      // ClassCastException instead of the missing-view exception.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      StickerLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_space_num;
      TextView tvSpaceNum = rootView.findViewById(id);
      if (tvSpaceNum == null) {
        break missingId;
      }

      id = R.id.tv_space_occupied;
      TextView tvSpaceOccupied = rootView.findViewById(id);
      if (tvSpaceOccupied == null) {
        break missingId;
      }

      id = R.id.tv_sync_dial;
      TextView tvSyncDial = rootView.findViewById(id);
      if (tvSyncDial == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new DeviceActivityCustomDialBinding((ConstraintLayout) rootView, binding_included,
          progressBar, stickerLayout, tabLayout, tvSpaceNum, tvSpaceOccupied, tvSyncDial, viewBg,
          viewPager2);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
