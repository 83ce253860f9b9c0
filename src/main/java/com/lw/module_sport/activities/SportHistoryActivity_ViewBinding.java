/*
 * Fills four SportHistoryActivity fields (back icon, title, list and its refresh layout) by id
 * from one root view. unbind() nulls them and drops the activity, after which another unbind()
 * throws.
 */
package com.lw.module_sport.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SportHistoryActivity's title (public_layout_title) and list
 * (public_layout_smart_refresh_recycler_view) views to its fields and releases them in unbind().
 */
public class SportHistoryActivity_ViewBinding implements Unbinder {
  private SportHistoryActivity target;

  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The binding runs in one step: the first id not found under source, or a view of another type,
   * throws, and the fields after it stay unset.
   */
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SportHistoryActivity target = this.target;
    // Being cleared is the only guard; unbind() is meant to run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four bound fields are cleared.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
