/*
 * Binds the public_custom_marker layout, a ConstraintLayout root holding one TextView, to typed
 * fields so callers reach tv_distance without their own lookups. Both inflate overloads end in
 * bind, which does the lookup and fails at once if the view is absent.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicCustomMarkerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvDistance;

    private PublicCustomMarkerBinding(ConstraintLayout rootView, TextView tvDistance) {
        this.rootView = rootView;
        this.tvDistance = tvDistance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PublicCustomMarkerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublicCustomMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // View as the layout's own root; inflating with true would return parent instead, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.public_custom_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicCustomMarkerBinding bind(View rootView) {
        TextView tvDistance = rootView.findViewById(R.id.tv_distance);
        if (tvDistance == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_distance);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PublicCustomMarkerBinding((ConstraintLayout) rootView, tvDistance);
    }
}
