/*
 * Binds the public_layout_select layout, whose LinearLayout root holds an ImageView and a
 * TextView, to typed fields. Both inflate overloads route through bind, which resolves iv_select
 * and then tv_type in that order and throws on the first one that is missing.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivSelect;
    /**
     * Refers to the same object as rootView; bind fills it by casting the root rather than by an
     * ID lookup.
     */
    public final LinearLayout llRoot;
    public final TextView tvType;

    private PublicLayoutSelectBinding(LinearLayout rootView, ImageView ivSelect, LinearLayout llRoot, TextView tvType) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llRoot = llRoot;
        this.tvType = tvType;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PublicLayoutSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws on addView; the one-argument overload
     * avoids this by passing null and false.
     */
    public static PublicLayoutSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_layout_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicLayoutSelectBinding bind(View rootView) {
        // Tracks the ID being looked up so the error names the missing view
        int id = R.id.iv_select;
        ImageView ivSelect = rootView.findViewById(id);
        if (ivSelect != null) {
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType != null) {
                return new PublicLayoutSelectBinding((LinearLayout) rootView, ivSelect, llRoot, tvType);
            }
        }
        // Reached only when a lookup returned null; id still holds whichever ID failed, so the
        // message names iv_select or tv_type to match.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
