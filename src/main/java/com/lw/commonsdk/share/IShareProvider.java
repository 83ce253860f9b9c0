package com.lw.commonsdk.share;

import android.view.ContextThemeWrapper;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Desc: 分享服务, reached through ARouter at RouterHub.SHARE_PROVIDER.
 */
public interface IShareProvider extends IProvider {
    /** Offers the ways to share a sport (photo, poster) over the given screen. */
    void showShareDialog(ContextThemeWrapper contextThemeWrapper, ShareData shareData);
}
