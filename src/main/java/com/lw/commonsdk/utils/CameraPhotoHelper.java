package com.lw.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Desc: The camera's photo file and cropping with uCrop.
 */
public class CameraPhotoHelper {

    /**
     * The file the camera writes a new photo into, which is then cropped.
     */
    public static File getThumbUri(Context context) {
        return new File(context.getCacheDir(), "thumb.jpg");
    }

    /**
     * Opens uCrop on the picture at the given width:height ratio, at most width × height pixels; the
     * result comes to the activity's onActivityResult with {@link UCrop#REQUEST_CROP}, its file in
     * {@link UCrop#getOutput}.
     *
     * @param freeStyle whether the user may change the crop ratio
     */
    public static void cropImage(Activity activity, Uri source, int width, int height, boolean freeStyle) {
        File output = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(freeStyle);
        UCrop.of(source, Uri.fromFile(output))
                .withAspectRatio(width, height)
                .withMaxResultSize(width, height)
                .withOptions(options)
                .start(activity);
    }
}
