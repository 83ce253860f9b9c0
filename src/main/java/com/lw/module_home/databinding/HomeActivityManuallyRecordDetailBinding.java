/*
 * Holds typed references to the views of the manually-record detail layout so callers use fields
 * instead of lookups. inflate builds the view tree and passes it to bind, which looks up 33
 * required ids under the root in a fixed order. An object is built only when every lookup
 * succeeds; otherwise bind throws, naming the first id not found. The root must be a
 * RelativeLayout, and getRoot returns that same view.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * The constructor is private and bind is its only caller, so every field below is non-null in any
 * instance a caller receives.
 */
public final class HomeActivityManuallyRecordDetailBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept only for getRoot; it is the object bind received, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field is final and set once in the constructor, so a binding stays tied to the
     * single tree it was made from, and a new tree needs a new inflate or bind.
     */
    public final Button btnDelete;
    public final CardView cardViewDetail;
    /**
     * These card fields are typed CardView, so bind accepts only CardView or a subclass under
     * their ids; any other class fails with ClassCastException at the lookup.
     */
    public final CardView cvBloodPressureLevel;
    public final CardView cvHeartRange;
    public final CardView cvPressureLevel;
    public final CardView cvTempRange;
    public final ImageView ivTempRange;
    public final ImageView ivType;
    /**
     * Only a reference is kept; nothing in this class sets an adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView tvAerobicEndurance;
    public final TextView tvAnaerobicEndurance;
    public final TextView tvData;
    public final TextView tvFatBurning;
    public final TextView tvHeartRangeDesc;
    /**
     * tvHeartRangeNum and tvHeartRangeNum1 to tvHeartRangeNum5 are six separate views with their
     * own ids, each looked up and null-checked on its own in bind.
     */
    public final TextView tvHeartRangeNum;
    public final TextView tvHeartRangeNum1;
    public final TextView tvHeartRangeNum2;
    public final TextView tvHeartRangeNum3;
    public final TextView tvHeartRangeNum4;
    public final TextView tvHeartRangeNum5;
    /**
     * Fields follow the alphabetical order of their names, which is also the order of the
     * constructor parameters and of the lookups in bind; the order affects only which missing id
     * is reported first.
     */
    public final TextView tvLabel;
    public final TextView tvLimit;
    public final TextView tvTempRangeDesc;
    public final TextView tvTime;
    public final TextView tvTips;
    public final TextView tvTitleHeartRange;
    public final TextView tvTitleTempRange;
    public final TextView tvWarmUp;
    /**
     * view1 to view5 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * Receives the root and the 33 looked-up views in field order; bind passes them in the same
     * order, so adding a view means changing the field, this parameter list and the call in bind
     * together.
     */
    private HomeActivityManuallyRecordDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
                                                    @NonNull CardView cardViewDetail, @NonNull CardView cvBloodPressureLevel,
                                                    @NonNull CardView cvHeartRange, @NonNull CardView cvPressureLevel,
                                                    @NonNull CardView cvTempRange, @NonNull ImageView ivTempRange,
                                                    @NonNull ImageView ivType, @NonNull RecyclerView recyclerView,
                                                    @NonNull TextView tvAerobicEndurance, @NonNull TextView tvAnaerobicEndurance,
                                                    @NonNull TextView tvData, @NonNull TextView tvFatBurning,
                                                    @NonNull TextView tvHeartRangeDesc, @NonNull TextView tvHeartRangeNum,
                                                    @NonNull TextView tvHeartRangeNum1, @NonNull TextView tvHeartRangeNum2,
                                                    @NonNull TextView tvHeartRangeNum3, @NonNull TextView tvHeartRangeNum4,
                                                    @NonNull TextView tvHeartRangeNum5, @NonNull TextView tvLabel,
                                                    @NonNull TextView tvLimit, @NonNull TextView tvTempRangeDesc,
                                                    @NonNull TextView tvTime, @NonNull TextView tvTips,
                                                    @NonNull TextView tvTitleHeartRange, @NonNull TextView tvTitleTempRange,
                                                    @NonNull TextView tvWarmUp, @NonNull View view1, @NonNull View view2,
                                                    @NonNull View view3, @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.cardViewDetail = cardViewDetail;
        this.cvBloodPressureLevel = cvBloodPressureLevel;
        this.cvHeartRange = cvHeartRange;
        this.cvPressureLevel = cvPressureLevel;
        this.cvTempRange = cvTempRange;
        this.ivTempRange = ivTempRange;
        this.ivType = ivType;
        this.recyclerView = recyclerView;
        this.tvAerobicEndurance = tvAerobicEndurance;
        this.tvAnaerobicEndurance = tvAnaerobicEndurance;
        this.tvData = tvData;
        this.tvFatBurning = tvFatBurning;
        this.tvHeartRangeDesc = tvHeartRangeDesc;
        this.tvHeartRangeNum = tvHeartRangeNum;
        this.tvHeartRangeNum1 = tvHeartRangeNum1;
        this.tvHeartRangeNum2 = tvHeartRangeNum2;
        this.tvHeartRangeNum3 = tvHeartRangeNum3;
        this.tvHeartRangeNum4 = tvHeartRangeNum4;
        this.tvHeartRangeNum5 = tvHeartRangeNum5;
        this.tvLabel = tvLabel;
        this.tvLimit = tvLimit;
        this.tvTempRangeDesc = tvTempRangeDesc;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitleHeartRange = tvTitleHeartRange;
        this.tvTitleTempRange = tvTitleTempRange;
        this.tvWarmUp = tvWarmUp;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the root given to bind, not any parent it was added to, so removing or reusing
        // it affects only this layout.
        return rootView;
    }

    public static HomeActivityManuallyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes are not applied until a container adds it.
        return inflate(inflater, null, false);
    }

    public static HomeActivityManuallyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: LayoutInflater then returns the layout's own root
        // rather than parent, which bind needs for its lookups and cast, while a non-null parent
        // still turns the root's layout_ attributes into params of the parent's type.
        View root = inflater.inflate(R.layout.home_activity_manually_record_detail, parent, false);
        // Attaching is done by hand; with attachToParent true, parent must be non-null or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, one id after another; each lookup runs
     * only if every earlier one succeeded, so one call reports at most one missing view even when
     * several are absent.
     */
    public static HomeActivityManuallyRecordDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id;
        {
            // Each step writes id before its lookup; when a lookup returns null, control leaves
            // every enclosing if and reaches the throw with id still naming that view.
            id = R.id.btn_delete;
            // findViewById is generic, so the assignment casts the found view; a view of another
            // class under this id throws ClassCastException here instead of the missing-view
            // exception.
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete != null) {
                id = R.id.card_view_detail;
                CardView cardViewDetail = rootView.findViewById(id);
                if (cardViewDetail != null) {
                    id = R.id.cv_blood_pressure_level;
                    CardView cvBloodPressureLevel = rootView.findViewById(id);
                    if (cvBloodPressureLevel != null) {
                        id = R.id.cv_heart_range;
                        CardView cvHeartRange = rootView.findViewById(id);
                        if (cvHeartRange != null) {
                            id = R.id.cv_pressure_level;
                            CardView cvPressureLevel = rootView.findViewById(id);
                            if (cvPressureLevel != null) {
                                id = R.id.cv_temp_range;
                                CardView cvTempRange = rootView.findViewById(id);
                                if (cvTempRange != null) {
                                    id = R.id.iv_temp_range;
                                    ImageView ivTempRange = rootView.findViewById(id);
                                    if (ivTempRange != null) {
                                        id = R.id.iv_type;
                                        ImageView ivType = rootView.findViewById(id);
                                        if (ivType != null) {
                                            // The lookup is confined to this root's tree, so the
                                            // same id in another layout has no effect; if this
                                            // tree holds two views with this id, only one is
                                            // bound.
                                            id = R.id.recycler_view;
                                            RecyclerView recyclerView = rootView.findViewById(id);
                                            if (recyclerView != null) {
                                                id = R.id.tv_aerobic_endurance;
                                                TextView tvAerobicEndurance = rootView.findViewById(id);
                                                if (tvAerobicEndurance != null) {
                                                    id = R.id.tv_anaerobic_endurance;
                                                    TextView tvAnaerobicEndurance = rootView.findViewById(id);
                                                    if (tvAnaerobicEndurance != null) {
                                                        id = R.id.tv_data;
                                                        TextView tvData = rootView.findViewById(id);
                                                        if (tvData != null) {
                                                            id = R.id.tv_fat_burning;
                                                            TextView tvFatBurning = rootView.findViewById(id);
                                                            if (tvFatBurning != null) {
                                                                id = R.id.tv_heart_range_desc;
                                                                TextView tvHeartRangeDesc = rootView.findViewById(id);
                                                                if (tvHeartRangeDesc != null) {
                                                                    id = R.id.tv_heart_range_num;
                                                                    // The heart-range numbers are checked in the order
                                                                    // tvHeartRangeNum, then 1 through 5; with both
                                                                    // tv_heart_range_num2 and tv_heart_range_num4
                                                                    // absent, only tv_heart_range_num2 would be named.
                                                                    TextView tvHeartRangeNum = rootView.findViewById(id);
                                                                    if (tvHeartRangeNum != null) {
                                                                        id = R.id.tv_heart_range_num1;
                                                                        TextView tvHeartRangeNum1 = rootView.findViewById(id);
                                                                        if (tvHeartRangeNum1 != null) {
                                                                            id = R.id.tv_heart_range_num2;
                                                                            TextView tvHeartRangeNum2 = rootView.findViewById(id);
                                                                            if (tvHeartRangeNum2 != null) {
                                                                                id = R.id.tv_heart_range_num3;
                                                                                TextView tvHeartRangeNum3 = rootView.findViewById(id);
                                                                                if (tvHeartRangeNum3 != null) {
                                                                                    id = R.id.tv_heart_range_num4;
                                                                                    TextView tvHeartRangeNum4 = rootView.findViewById(id);
                                                                                    if (tvHeartRangeNum4 != null) {
                                                                                        id = R.id.tv_heart_range_num5;
                                                                                        TextView tvHeartRangeNum5 = rootView.findViewById(id);
                                                                                        if (tvHeartRangeNum5 != null) {
                                                                                            id = R.id.tv_label;
                                                                                            TextView tvLabel = rootView.findViewById(id);
                                                                                            if (tvLabel != null) {
                                                                                                // Example: if the layout lacks tv_limit, id holds
                                                                                                // R.id.tv_limit when this lookup returns null,
                                                                                                // nothing after it is searched, and the message ends
                                                                                                // with the resource name ending in id/tv_limit.
                                                                                                id = R.id.tv_limit;
                                                                                                TextView tvLimit = rootView.findViewById(id);
                                                                                                if (tvLimit != null) {
                                                                                                    id = R.id.tv_temp_range_desc;
                                                                                                    TextView tvTempRangeDesc = rootView.findViewById(id);
                                                                                                    if (tvTempRangeDesc != null) {
                                                                                                        id = R.id.tv_time;
                                                                                                        TextView tvTime = rootView.findViewById(id);
                                                                                                        if (tvTime != null) {
                                                                                                            id = R.id.tv_tips;
                                                                                                            TextView tvTips = rootView.findViewById(id);
                                                                                                            if (tvTips != null) {
                                                                                                                id = R.id.tv_title_heart_range;
                                                                                                                TextView tvTitleHeartRange = rootView.findViewById(id);
                                                                                                                if (tvTitleHeartRange != null) {
                                                                                                                    id = R.id.tv_title_temp_range;
                                                                                                                    TextView tvTitleTempRange = rootView.findViewById(id);
                                                                                                                    if (tvTitleTempRange != null) {
                                                                                                                        id = R.id.tv_warm_up;
                                                                                                                        TextView tvWarmUp = rootView.findViewById(id);
                                                                                                                        if (tvWarmUp != null) {
                                                                                                                            id = R.id.view1;
                                                                                                                            // The last five lookups assign to plain View, so any
                                                                                                                            // view class under view1 to view5 is accepted
                                                                                                                            // without a cast failure.
                                                                                                                            View view1 = rootView.findViewById(id);
                                                                                                                            if (view1 != null) {
                                                                                                                                id = R.id.view2;
                                                                                                                                View view2 = rootView.findViewById(id);
                                                                                                                                if (view2 != null) {
                                                                                                                                    id = R.id.view3;
                                                                                                                                    View view3 = rootView.findViewById(id);
                                                                                                                                    if (view3 != null) {
                                                                                                                                        id = R.id.view4;
                                                                                                                                        View view4 = rootView.findViewById(id);
                                                                                                                                        if (view4 != null) {
                                                                                                                                            id = R.id.view5;
                                                                                                                                            View view5 = rootView.findViewById(id);
                                                                                                                                            if (view5 != null) {
                                                                                                                                                // Reached only when all 33 lookups returned
                                                                                                                                                // non-null; if the layout's root is not a
                                                                                                                                                // RelativeLayout, the cast throws ClassCastException
                                                                                                                                                // and no binding is returned.
                                                                                                                                                return new HomeActivityManuallyRecordDetailBinding((RelativeLayout) rootView, btnDelete, cardViewDetail, cvBloodPressureLevel, cvHeartRange, cvPressureLevel, cvTempRange, ivTempRange, ivType, recyclerView, tvAerobicEndurance, tvAnaerobicEndurance, tvData, tvFatBurning, tvHeartRangeDesc, tvHeartRangeNum, tvHeartRangeNum1, tvHeartRangeNum2, tvHeartRangeNum3, tvHeartRangeNum4, tvHeartRangeNum5, tvLabel, tvLimit, tvTempRangeDesc, tvTime, tvTips, tvTitleHeartRange, tvTitleTempRange, tvWarmUp, view1, view2, view3, view4, view5);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view by its XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever holds a binding with an
        // absent view; the exception type is NullPointerException though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
