/*
 * Shows two pager pages, the short and the long share image, and offers each page's view for
 * saving or sharing. The pages read the extras set by newInstance from this activity's intent and
 * call save or share with the view to capture. Both paths turn the view into a bitmap through
 * SVPictureUtil.marginPicture with the white paint. Facebook takes that bitmap in memory through a
 * ShareDialog, whose result returns through onActivityResult. The other apps receive a JPEG
 * written to the first external media directory.
 */
package com.lw.module_share.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.LinWearUtil;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.module_share.R;
import com.lw.module_share.fragment.SportShareLongImageFragment;
import com.lw.module_share.fragment.SportShareShortImageFragment;

import java.io.File;

/**
 * Desc: 图片分享: the pictures the details screen saved, as a short and a long image (one tab each); each
 * is saved to the media folder or shared to Facebook, Twitter or Instagram.
 */
public class SportRecordShareActivity extends AppCompatActivity {
    /**
     * Extra keys, read by the page fragments from this activity's intent.
     */
    public static final String SPORT_MODEL = "sport_model";
    public static final String SHORT_IMAGE_PATH = "short_image_path";
    public static final String SPORT_BITMAP_PATH = "sport_bitmap_path";
    public static final String CHART_BITMAP_PATH = "chart_bitmap_path";
    /**
     * Package names used for the install check and as the target package of the send intent.
     */
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String TWITTER = "com.twitter.android";
    public static final String INSTAGRAM = "com.instagram.android";

    /**
     * Set to white in onCreate and passed to every marginPicture call, with 0 for both margins.
     */
    private final Paint mPaint = new Paint();
    /**
     * Receives onActivityResult and passes it on, so the ShareDialog callback can report success,
     * error or cancel.
     */
    private CallbackManager mCallbackManager;
    private ShareDialog mShareDialog;

    /**
     * SportModel is read back with getSerializableExtra. The three paths are image files that the
     * pages decode with BitmapFactory.
     */
    public static Intent newInstance(Context context, SportModel sportModel, String shortImagePath,
                                     String sportBitmapPath, String chartBitmapPath) {
        return new Intent(context, SportRecordShareActivity.class)
                .putExtra(SPORT_MODEL, sportModel)
                .putExtra(SHORT_IMAGE_PATH, shortImagePath)
                .putExtra(SPORT_BITMAP_PATH, sportBitmapPath)
                .putExtra(CHART_BITMAP_PATH, chartBitmapPath);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_record_share);
        PublicLayoutTitleBinding title = PublicLayoutTitleBinding.bind(findViewById(R.id.included));
        title.tvTitle.setText(R.string.public_share_photo);
        title.ivBack.setOnClickListener(v -> finish());

        ViewPager2 viewPager = findViewById(R.id.view_pager2);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 is the short image and page 1 the long one, which is a subclass of the
                // short page.
                return position == 0 ? new SportShareShortImageFragment() : new SportShareLongImageFragment();
            }
        });
        // Indexed by page position, so it must hold one title for each of the getItemCount pages.
        int[] titles = {R.string.share_short_image, R.string.share_long_image};
        new TabLayoutMediator(findViewById(R.id.tab_layout), viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();

        mPaint.setColor(Color.WHITE);
        mCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(this);
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                toast(R.string.public_share_success);
            }

            @Override
            public void onError(@NonNull FacebookException error) {
                toast(R.string.public_share_fail);
            }

            @Override
            public void onCancel() {
                toast(R.string.public_share_cancel);
            }
        });
    }

    /**
     * Saves a picture of the view to the media folder.
     */
    public void save(View content) {
        // A failed write gives no message; only a written file brings the toast.
        if (saveImage(content) != null) {
            toast(R.string.public_save_photo_album);
        }
    }

    /**
     * The view as a JPEG in the media folder, made known to the gallery; null when it cannot be written.
     */
    private File saveImage(View content) {
        // Named by the current time in milliseconds, so saves made at different moments do not
        // overwrite each other.
        File file = new File(getExternalMediaDirs()[0], System.currentTimeMillis() + ".jpg");
        if (!ImageUtils.save(SVPictureUtil.marginPicture(content, mPaint, 0, 0), file, Bitmap.CompressFormat.JPEG, 90)) {
            return null;
        }
        // Asks the media scanner to index the file so that it appears in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * Shares a picture of the view to the app of the package (FACEBOOK, TWITTER or INSTAGRAM); asks to
     * install it first when it is missing.
     */
    public void share(View content, String packageName) {
        // Checked before any picture is made, so a missing app costs neither a file write nor a
        // dialog.
        if (!LinWearUtil.isApkInstalled(this, packageName)) {
            toast(R.string.public_please_install_the_app);
            return;
        }
        // Facebook gets the bitmap directly; nothing is written to storage on this path.
        if (FACEBOOK.equals(packageName)) {
            SharePhoto photo = new SharePhoto.Builder().setBitmap(SVPictureUtil.marginPicture(content, mPaint, 0, 0)).build();
            mShareDialog.show(new SharePhotoContent.Builder().addPhoto(photo).build());
            return;
        }
        // Every other app needs a file to point a content URI at. If the file cannot be written,
        // the share stops without a message.
        File file = saveImage(content);
        if (file == null) {
            return;
        }
        // Instagram gets its own feed action and Twitter the standard ACTION_SEND. Both intents
        // are restricted to the named package, and the read grant lets that app open the URI.
        Intent intent = new Intent(INSTAGRAM.equals(packageName) ? "com.instagram.share.ADD_TO_FEED" : Intent.ACTION_SEND)
                .setPackage(packageName)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, ""));
    }

    private void toast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the ShareDialog callback never learns the outcome.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
