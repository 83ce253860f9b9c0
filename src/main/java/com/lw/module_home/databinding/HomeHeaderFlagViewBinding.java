/*
 * Binds the home_header_flag_view layout to typed references, so callers reach its child views
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every required ID in a
 * fixed order. Only when all of them are found does it call the private constructor, which stores
 * each reference in a final field. If any lookup fails, nothing is constructed and a
 * NullPointerException naming the first missing ID is thrown instead, so a returned instance
 * always holds a complete set of views.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SportCircleProgressView;
import com.lw.module_home.R;

public final class HomeHeaderFlagViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View calorieView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View distanceView;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontal2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivKal;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final SportCircleProgressView sportFlagProgress;

  @NonNull
  public final View stepView;

  @NonNull
  public final TextView tvActualStep;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvKal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureRange;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final View viewGps;

  /**
   * Receives views that bind has already checked for null, in the same order bind looks them up.
   * Adding a view means adding a field, a parameter here and a lookup step in bind.
   */
  private HomeHeaderFlagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View calorieView,
      @NonNull CardView cardView, @NonNull View distanceView, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideHorizontal2, @NonNull Guideline guideline2,
      @NonNull ImageView ivDistance, @NonNull ImageView ivGps, @NonNull ImageView ivKal,
      @NonNull ImageView ivNext, @NonNull ImageView ivSteps, @NonNull ImageView ivWeather,
      @NonNull SportCircleProgressView sportFlagProgress, @NonNull View stepView,
      @NonNull TextView tvActualStep, @NonNull TextView tvCalorie, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvGps, @NonNull TextView tvKal,
      @NonNull TextView tvLocation, @NonNull TextView tvStep, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureRange, @NonNull TextView tvWeather, @NonNull View viewGps) {
    this.rootView = rootView;
    this.calorieView = calorieView;
    this.cardView = cardView;
    this.distanceView = distanceView;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontal2 = guideHorizontal2;
    this.guideline2 = guideline2;
    this.ivDistance = ivDistance;
    this.ivGps = ivGps;
    this.ivKal = ivKal;
    this.ivNext = ivNext;
    this.ivSteps = ivSteps;
    this.ivWeather = ivWeather;
    this.sportFlagProgress = sportFlagProgress;
    this.stepView = stepView;
    this.tvActualStep = tvActualStep;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvGps = tvGps;
    this.tvKal = tvKal;
    this.tvLocation = tvLocation;
    this.tvStep = tvStep;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureRange = tvTemperatureRange;
    this.tvWeather = tvWeather;
    this.viewGps = viewGps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderFlagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no LayoutParams from a container and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderFlagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because LayoutInflater returns the parent, not the
    // inflated layout, when it attaches. Passing parent still lets it build the LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.home_header_flag_view, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind needs. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderFlagViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The order
    // of the steps decides which ID is reported when several are missing: if calorie_view is
    // present but card_view and tv_weather are both absent, only card_view is named.
    missingId: {
      id = R.id.calorie_view;
      // findViewById searches rootView itself and all its descendants. Its result is cast to the
      // declared type at the assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      View calorieView = rootView.findViewById(id);
      if (calorieView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.distance_view;
      View distanceView = rootView.findViewById(id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.guide_horizontal1;
      Guideline guideHorizontal1 = rootView.findViewById(id);
      if (guideHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal2;
      Guideline guideHorizontal2 = rootView.findViewById(id);
      if (guideHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = rootView.findViewById(id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_kal;
      ImageView ivKal = rootView.findViewById(id);
      if (ivKal == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = rootView.findViewById(id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.sport_flag_progress;
      SportCircleProgressView sportFlagProgress = rootView.findViewById(id);
      if (sportFlagProgress == null) {
        break missingId;
      }

      id = R.id.step_view;
      View stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_actual_step;
      TextView tvActualStep = rootView.findViewById(id);
      if (tvActualStep == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_kal;
      TextView tvKal = rootView.findViewById(id);
      if (tvKal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_range;
      TextView tvTemperatureRange = rootView.findViewById(id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_gps;
      View viewGps = rootView.findViewById(id);
      if (viewGps == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A root of any other
      // class throws ClassCastException here, after every lookup has succeeded.
      return new HomeHeaderFlagViewBinding((ConstraintLayout) rootView, calorieView, cardView,
          distanceView, guideHorizontal1, guideHorizontal2, guideline2, ivDistance, ivGps, ivKal,
          ivNext, ivSteps, ivWeather, sportFlagProgress, stepView, tvActualStep, tvCalorie,
          tvDistance, tvDistanceLabel, tvGps, tvKal, tvLocation, tvStep, tvTemperature,
          tvTemperatureRange, tvWeather, viewGps);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/name, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
