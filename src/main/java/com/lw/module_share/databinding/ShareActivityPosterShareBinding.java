/*
 * Looks up every view the poster share screen uses by its id and keeps them in final fields, so
 * callers need no findViewById calls of their own. inflate creates the layout and hands its root
 * to bind. bind checks each id in turn and builds the object only when all of them are present;
 * otherwise it throws with the name of the first missing id. The included title is wrapped in its
 * own binding rather than kept as a plain view.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_share.R;

/**
 * References to the views of share_activity_poster_share: the title (an include of
 * public_layout_title), the poster in constrainRoot with its texts and images, and the tabs with
 * their pager. Fields are non-null because bind throws before construction when any id is missing.
 */
public final class ShareActivityPosterShareBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must remain one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  /**
   * This is a binding, not a view: the title's views are reached through its fields and its root
   * through getRoot.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesData;

  @NonNull
  public final TextView tvCaloriesLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceData;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeData;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind and each field holds a view that was actually
   * found.
   */
  private ShareActivityPosterShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull PublicLayoutTitleBinding included,
      @NonNull ImageView ivAvatars, @NonNull ImageView ivBgImage, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvCalories, @NonNull TextView tvCaloriesData,
      @NonNull TextView tvCaloriesLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceData, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvShareTime, @NonNull TextView tvSlogan, @NonNull TextView tvSportType,
      @NonNull TextView tvTime, @NonNull TextView tvTimeData, @NonNull TextView tvUserName,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.included = included;
    this.ivAvatars = ivAvatars;
    this.ivBgImage = ivBgImage;
    this.tabLayout = tabLayout;
    this.tvAppName = tvAppName;
    this.tvCalories = tvCalories;
    this.tvCaloriesData = tvCaloriesData;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvDistance = tvDistance;
    this.tvDistanceData = tvDistanceData;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvShareTime = tvShareTime;
    this.tvSlogan = tvSlogan;
    this.tvSportType = tvSportType;
    this.tvTime = tvTime;
    this.tvTimeData = tvTimeData;
    this.tvUserName = tvUserName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, which is the inflated layout root when
    // inflate was used.
    return rootView;
  }

  @NonNull
  public static ShareActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has nothing to resolve its layout_ attributes against, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind receives the layout's
    // own root rather than the parent. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_activity_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The exception names only the first missing id in this order.
   */
  @NonNull
  public static ShareActivityPosterShareBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was not found.
    int id;
    // A break leaves this block and skips the return, falling through to the exception below.
    // Reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.constrain_root;
      // findViewById searches the whole tree under rootView, the root included, so a view may sit
      // at any depth. When an id is repeated, the first match found is the one bound.
      ConstraintLayout constrainRoot = rootView.findViewById(id);
      if (constrainRoot == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View first, so a missing include is reported under its own id before
      // the title binding is attempted.
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The include carries its own id; the title's views inside it are bound by
      // PublicLayoutTitleBinding.bind, whose exception propagates as it is.
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = rootView.findViewById(id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_data;
      TextView tvCaloriesData = rootView.findViewById(id);
      if (tvCaloriesData == null) {
        break missingId;
      }

      id = R.id.tv_calories_label;
      TextView tvCaloriesLabel = rootView.findViewById(id);
      if (tvCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_data;
      TextView tvDistanceData = rootView.findViewById(id);
      if (tvDistanceData == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = rootView.findViewById(id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_data;
      TextView tvTimeData = rootView.findViewById(id);
      if (tvTimeData == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Every lookup has passed; the root is cast only here, after all the checks.
      return new ShareActivityPosterShareBinding((LinearLayout) rootView, constrainRoot,
          binding_included, ivAvatars, ivBgImage, tabLayout, tvAppName, tvCalories, tvCaloriesData,
          tvCaloriesLabel, tvDistance, tvDistanceData, tvDistanceLabel, tvShareTime, tvSlogan,
          tvSportType, tvTime, tvTimeData, tvUserName, viewPager2);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id exactly
    // as it is declared in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the id in its message; no binding is returned for a
    // partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
