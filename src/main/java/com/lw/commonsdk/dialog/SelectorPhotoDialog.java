/*
 * Offers a photo source in a full-width dialog at the bottom of the screen. Camera and album taps
 * go to the callback set with setCallback, and cancel dismisses. Camera and album leave the dialog
 * open, so the callback decides when it closes.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;

/**
 * Desc: Asks where a photo comes from: the camera ({@link Callback#onClickPicture()}) or the album
 * ({@link Callback#onClickAlbum()}).
 */
public class SelectorPhotoDialog extends Dialog {
    private Callback mCallback;

    /**
     * @param canceledOnTouchOutside whether a touch outside the dialog closes it
     */
    public SelectorPhotoDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        setContentView(R.layout.public_dialog_selector_photo);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The window is null-checked; bottom gravity plus match-parent width lays it along the
        // screen's bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_dialog_camera).setOnClickListener(v -> {
            // A tap before setCallback is ignored instead of failing.
            if (mCallback != null) {
                mCallback.onClickPicture();
            }
        });
        findViewById(R.id.tv_dialog_album).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClickAlbum();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * May be set or replaced at any time; each click reads the current one.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
