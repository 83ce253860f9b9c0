/*
 * Implements the request callbacks with one dialog built in the constructor: onRequest shows it,
 * and each way a request can end (success, failure, empty, timeout) dismisses it. A presenter
 * reaches it as its request-status view instead of the screen.
 */
package com.lw.commonsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.RequestContract;

/**
 * Desc: Shows a request's state as a small progress dialog with a message: up while the request runs.
 */
public class DialogRequestStatusView implements RequestContract.View {
    private final Context mContext;
    private final Dialog mDialog;

    public DialogRequestStatusView(Context context, String message) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.public_dialog_request_status);
        // A touch outside the dialog does not close it.
        mDialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = mDialog.findViewById(R.id.tv_dialog_message);
        tvMessage.setText(message);
    }

    @Override
    public void onRequest() {
        // A finishing activity's window cannot take a new dialog, so nothing is shown then.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Overlapping requests share this one dialog: the first ending callback hides it for all.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onSuccess() {
        hide();
    }

    @Override
    public void onFail() {
        hide();
    }

    @Override
    public void empty(String message) {
        hide();
    }

    @Override
    public void outTime() {
        hide();
    }

    private void hide() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
