/*
 * Binds the public_selector_item layout, a LinearLayout root containing a RelativeLayout, a
 * TextView and a plain View, to typed fields. bind looks these up in a fixed order
 * (relative_layout, tv_type, then view) and stops at the first absent one, so every binding it
 * returns has all three fields non-null.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicSelectorItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RelativeLayout relativeLayout;
    public final TextView tvType;
    public final View view;

    private PublicSelectorItemBinding(LinearLayout rootView, RelativeLayout relativeLayout, TextView tvType, View view) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.tvType = tvType;
        this.view = view;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PublicSelectorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublicSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand so the returned View is the item's own
        // root, which bind then casts to LinearLayout; a root of another type would throw
        // ClassCastException there.
        View root = inflater.inflate(R.layout.public_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicSelectorItemBinding bind(View rootView) {
        // Tracks the ID being looked up so the error names the missing view
        int id = R.id.relative_layout;
        RelativeLayout relativeLayout = rootView.findViewById(id);
        if (relativeLayout != null) {
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType != null) {
                id = R.id.view;
                View view = rootView.findViewById(id);
                if (view != null) {
                    return new PublicSelectorItemBinding((LinearLayout) rootView, relativeLayout, tvType, view);
                }
            }
        }
        // id is updated before each lookup, so after a null result it names the view that failed;
        // for example, it names view when relative_layout and tv_type were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
