/*
 * Binds the home_header_sport_view layout, whose top view is a LinearLayout, to five typed child
 * references. Both inflate methods lead to bind. bind looks up card_view, iv_sport_last, line1,
 * tv_sport_last and tv_sport_total in that order, and it builds the object only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderSportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivSportLast;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final TextView tvSportLast;

  @NonNull
  public final TextView tvSportTotal;

  private HomeHeaderSportViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivSportLast, @NonNull Guideline line1, @NonNull TextView tvSportLast,
      @NonNull TextView tvSportTotal) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSportLast = ivSportLast;
    this.line1 = line1;
    this.tvSportLast = tvSportLast;
    this.tvSportTotal = tvSportTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view rather than the
    // parent. The parent is still used to build layout params, and attaching happens by hand below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_header_sport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSportViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_sport_last;
      ImageView ivSportLast = rootView.findViewById(id);
      if (ivSportLast == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_sport_last;
      TextView tvSportLast = rootView.findViewById(id);
      if (tvSportLast == null) {
        break missingId;
      }

      id = R.id.tv_sport_total;
      TextView tvSportTotal = rootView.findViewById(id);
      if (tvSportTotal == null) {
        break missingId;
      }

      // The cast succeeds only if the passed root is a LinearLayout. bind on any other root throws
      // ClassCastException once every lookup has passed.
      return new HomeHeaderSportViewBinding((LinearLayout) rootView, cardView, ivSportLast, line1,
          tvSportLast, tvSportTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
