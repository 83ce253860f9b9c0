/*
 * Gives typed access to the views of the home fragment layout. inflate builds the tree and passes
 * it to bind, which looks up nine child ids under the root in order and throws on the first one
 * not found. The root itself is stored twice, as rootView and as rlRoot.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.MarqueeTextView;
import com.lw.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivAction;
    public final ImageView ivClose;
    public final LinearLayout llRoot;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    /**
     * rlRoot is never looked up by id: bind stores the root here, so rlRoot and getRoot() return
     * the same RelativeLayout.
     */
    public final RelativeLayout rlRoot;
    /**
     * smartRefresh and tvName are typed to their own classes, so bind needs those classes or
     * subclasses under smart_refresh and tv_name, or the lookup fails with ClassCastException.
     */
    public final SmartRefreshLayout smartRefresh;
    public final MarqueeTextView tvName;
    public final TextView tvTitle;
    public final View vTopbarBg;

    private HomeFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAction,
                                    @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
                                    @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
                                    @NonNull RelativeLayout rlRoot, @NonNull SmartRefreshLayout smartRefresh,
                                    @NonNull MarqueeTextView tvName, @NonNull TextView tvTitle, @NonNull View vTopbarBg) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.rlRoot = rlRoot;
        this.smartRefresh = smartRefresh;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.vTopbarBg = vTopbarBg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root for bind;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id;
        {
            id = R.id.iv_action;
            ImageView ivAction = rootView.findViewById(id);
            if (ivAction != null) {
                id = R.id.iv_close;
                ImageView ivClose = rootView.findViewById(id);
                if (ivClose != null) {
                    id = R.id.ll_root;
                    LinearLayout llRoot = rootView.findViewById(id);
                    if (llRoot != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.relative_layout;
                            RelativeLayout relativeLayout = rootView.findViewById(id);
                            if (relativeLayout != null) {
                                // No null check is needed because rootView is @NonNull; if the
                                // root is not a RelativeLayout this cast throws before the later
                                // lookups, so a missing smart_refresh would then go unreported.
                                RelativeLayout rlRoot = (RelativeLayout) rootView;

                                id = R.id.smart_refresh;
                                SmartRefreshLayout smartRefresh = rootView.findViewById(id);
                                if (smartRefresh != null) {
                                    id = R.id.tv_name;
                                    MarqueeTextView tvName = rootView.findViewById(id);
                                    if (tvName != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = rootView.findViewById(id);
                                        if (tvTitle != null) {
                                            id = R.id.v_topbar_bg;
                                            View vTopbarBg = rootView.findViewById(id);
                                            if (vTopbarBg != null) {
                                                // Reached only after all nine lookups succeed;
                                                // rootView is passed twice, as the stored root and
                                                // as rlRoot.
                                                return new HomeFragmentHomeBinding((RelativeLayout) rootView, ivAction, ivClose, llRoot, recyclerView, relativeLayout, rlRoot, smartRefresh, tvName, tvTitle, vTopbarBg);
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
        // id still holds the first lookup id that returned null, and getResourceName turns it into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
