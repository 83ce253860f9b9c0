package com.lw.commonsdk.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Desc: Makes Glide's compiler generate GlideApp (with the options of {@link LinWearGlideExtension}).
 */
@GlideModule
public final class LinWearGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
