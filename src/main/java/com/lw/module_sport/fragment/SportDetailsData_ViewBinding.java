package com.lw.module_sport.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_sport.R;

/**
 * Binds the list of public_layout_recycler_view to SportDetailsData's field and clears it again
 * in unbind(). The @BindView annotation carries the id as a number; recycler_view is its name.
 */
public class SportDetailsData_ViewBinding implements Unbinder {
  private SportDetailsData target;

  /**
   * Every lookup is required. A missing id, or a view of a different class, throws
   * IllegalStateException with the quoted field text in the message.
   */
  public SportDetailsData_ViewBinding(SportDetailsData target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportDetailsData target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
