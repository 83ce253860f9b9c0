package com.lw.commonsdk.interfaces;

/**
 * Desc: 弹窗回调。Every method is a default method: each dialog's caller overrides those it needs.
 */
public interface Callback {
    /** The dialog's chosen value, as text. */
    default void renderContent(String content) {
    }

    /** "Take a picture" was chosen. */
    default void onClickPicture() {
    }

    /** "Choose from the album" was chosen. */
    default void onClickAlbum() {
    }

    /** The dialog's confirm button was pressed. */
    default void onDialogConfirm() {
    }
}
