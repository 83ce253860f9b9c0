package com.lw.commonsdk.contracts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Desc: 用户契约: taking a photo or picking one; the result reaches the activity's onActivityResult with
 * {@link #REQUEST_CAMERA} (the photo in CameraPhotoHelper.getThumbUri) or {@link #REQUEST_ALBUM} (its Uri in the data).
 */
public interface UserContract {
    int REQUEST_ALBUM = 2;
    int REQUEST_CAMERA = 7;

    class Presenter extends RequestContract.Presenter<RequestContract.View> {

        /** Asks for the camera permission, then opens the camera writing into CameraPhotoHelper.getThumbUri. */
        public void openCamera(RxPermissions rxPermissions, Activity activity) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (!granted) {
                    return;
                }
                File file = CameraPhotoHelper.getThumbUri(activity);
                // a file that exists, so that it has a content Uri the camera may write into
                FileUtils.createFileByDeleteOldFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, REQUEST_CAMERA);
            });
        }

        /** Asks for reading the pictures (the picked one is read as a file), then opens the album. */
        public void openAlbum(RxPermissions rxPermissions, Activity activity) {
            rxPermissions.request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, REQUEST_ALBUM);
                }
            });
        }
    }
}
