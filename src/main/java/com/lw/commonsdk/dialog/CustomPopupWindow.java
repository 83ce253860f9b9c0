package com.lw.commonsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Desc: A popup shown in the middle of the current activity's window, built with {@link #builder()}.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Sets up the content view (finds its views, sets their listeners) when the popup is built.
     */
    public interface CustomListener {
        void initPopupView(View contentView);
    }

    private CustomPopupWindow(Builder builder) {
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // A background is what lets touches outside reach the popup; transparent, so the layout shows as it is.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.customListener != null) {
            builder.customListener.initPopupView(builder.contentView);
        }
    }

    public static View inflateView(Context context, @LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shows the popup over the window of the activity its content belongs to (else the top activity).
     * Before that window is attached the popup shows as soon as it is.
     */
    public void show() {
        Activity activity = findActivity(getContentView().getContext());
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        View parent = activity.getWindow().getDecorView();
        if (parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            parent.post(() -> showAtLocation(parent, Gravity.CENTER, 0, 0));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private View contentView;
        private CustomListener customListener;
        private boolean isFocus = true;
        private boolean isOutsideTouch = true;
        private boolean isHeightWrap = true;
        private boolean isWidthWrap = true;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomListener customListener) {
            this.customListener = customListener;
            return this;
        }

        /** Whether the popup takes focus (so the back key closes it). */
        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        /** Whether a touch outside the popup closes it. */
        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        /** Height: wrap the content, or else fill the window. */
        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        /** Width: wrap the content, or else fill the window. */
        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
