package com.lw.commonsdk.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Desc: Request options of GlideApp.
 */
@GlideExtension
public final class LinWearGlideExtension {
    private LinWearGlideExtension() {
    }

    /** A user's avatar: cropped to a circle. */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> avatar(@NonNull BaseRequestOptions<?> options) {
        return options.circleCrop();
    }

    /** The picture as it is: no transformation, original size. */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> original(@NonNull BaseRequestOptions<?> options) {
        return options.dontTransform().override(Target.SIZE_ORIGINAL);
    }
}
