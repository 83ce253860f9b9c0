/*
 * Holds typed references to the views of the user_share_medal_share layout under a RelativeLayout
 * root: a CardView, image and text views, two plain Views, and the included title layout as a
 * PublicLayoutTitleBinding. The inflate overloads build the tree and pass it to bind. bind
 * resolves seventeen children in a fixed order, wraps the last one in its own binding and only
 * then calls the private constructor. A missing child ends the search at once with a
 * NullPointerException naming its resource.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_device.R;

public final class UserShareMedalShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShareContent;

  @NonNull
  public final ImageView fbShareIv;

  @NonNull
  public final ImageView insShareIv;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView localSaveIv;

  @NonNull
  public final TextView tvAthleticAchievementsFromApp;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvScanDownloadApp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView twitterShareIv;

  /**
   * vLineLeft and vLineRight are typed as plain View, so a view of any class with those IDs
   * satisfies bind.
   */
  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * A PublicLayoutTitleBinding rather than a View; bind creates it from the view carrying the
   * v_title ID.
   */
  @NonNull
  public final PublicLayoutTitleBinding vTitle;

  /**
   * Parameters are positional and many share a type (seven ImageViews, six TextViews), so the
   * argument order in bind must match this list. A swap compiles yet binds the wrong views.
   */
  private UserShareMedalShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShareContent, @NonNull ImageView fbShareIv, @NonNull ImageView insShareIv,
      @NonNull ImageView ivMedal, @NonNull ImageView ivQrCode, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView localSaveIv, @NonNull TextView tvAthleticAchievementsFromApp,
      @NonNull TextView tvFlag, @NonNull TextView tvIntro, @NonNull TextView tvScanDownloadApp,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull ImageView twitterShareIv,
      @NonNull View vLineLeft, @NonNull View vLineRight, @NonNull PublicLayoutTitleBinding vTitle) {
    this.rootView = rootView;
    this.cvShareContent = cvShareContent;
    this.fbShareIv = fbShareIv;
    this.insShareIv = insShareIv;
    this.ivMedal = ivMedal;
    this.ivQrCode = ivQrCode;
    this.ivUserAvatar = ivUserAvatar;
    this.localSaveIv = localSaveIv;
    this.tvAthleticAchievementsFromApp = tvAthleticAchievementsFromApp;
    this.tvFlag = tvFlag;
    this.tvIntro = tvIntro;
    this.tvScanDownloadApp = tvScanDownloadApp;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.twitterShareIv = twitterShareIv;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserShareMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree comes back detached and its root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserShareMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the new tree itself, which bind requires. The
    // parent only lends layout params, and addView below needs it non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_share_medal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserShareMedalShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break carries the ID of the first missing view out
    // of this block to the exception below.
    missingId: {
      id = R.id.cv_share_content;
      // Assigning the result to a typed local casts it, so a view with this ID but another class
      // throws ClassCastException, not the missing-view exception.
      CardView cvShareContent = rootView.findViewById(id);
      if (cvShareContent == null) {
        break missingId;
      }

      id = R.id.fb_share_iv;
      ImageView fbShareIv = rootView.findViewById(id);
      if (fbShareIv == null) {
        break missingId;
      }

      id = R.id.ins_share_iv;
      ImageView insShareIv = rootView.findViewById(id);
      if (insShareIv == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.local_save_iv;
      ImageView localSaveIv = rootView.findViewById(id);
      if (localSaveIv == null) {
        break missingId;
      }

      id = R.id.tv_athletic_achievements_from_app;
      TextView tvAthleticAchievementsFromApp = rootView.findViewById(id);
      if (tvAthleticAchievementsFromApp == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_scan_download_app;
      TextView tvScanDownloadApp = rootView.findViewById(id);
      if (tvScanDownloadApp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.twitter_share_iv;
      ImageView twitterShareIv = rootView.findViewById(id);
      if (twitterShareIv == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = rootView.findViewById(id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = rootView.findViewById(id);
      if (vLineRight == null) {
        break missingId;
      }

      id = R.id.v_title;
      // Looked up last, so the nested PublicLayoutTitleBinding.bind on the next line runs only
      // after the other sixteen lookups succeed. Only the include's root is checked here.
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_vTitle = PublicLayoutTitleBinding.bind(vTitle);

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new UserShareMedalShareBinding((RelativeLayout) rootView, cvShareContent, fbShareIv,
          insShareIv, ivMedal, ivQrCode, ivUserAvatar, localSaveIv, tvAthleticAchievementsFromApp,
          tvFlag, tvIntro, tvScanDownloadApp, tvTime, tvUserName, twitterShareIv, vLineLeft,
          vLineRight, binding_vTitle);
    }
    // For example, if tv_time is absent, eleven lookups succeed, id holds tv_time's ID, and the
    // message ends with its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
