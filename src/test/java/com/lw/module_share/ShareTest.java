/*
 * Exercises the sport sharing screens end to end: the choice popup on the sport details screen,
 * the photo share pager, the poster editor and its preview, and the bill share screen. setUp gives
 * each test a user name, a 5.678 km model and an empty external media folder, so a save can be
 * checked as the single file there. Screens are built from the intents the app itself creates. The
 * helpers at the end run the main looper in 100 ms steps, so fragments, layouts and image loads
 * settle before each assertion. One bill test points the app at a local stub server through a
 * system property.
 */
package com.lw.module_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.BillStyleModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.models.kt.PosterSharingModel;
import com.lw.module_share.activity.SportBillShareActivity;
import com.lw.module_share.activity.SportRecordShareActivity;
import com.lw.module_share.activity.kt.PosterPreviewActivity;
import com.lw.module_share.activity.kt.PosterSharingActivity;
import com.lw.module_sport.activities.SportDetailsActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import vendorapi.VendorApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * A fixed epoch-millisecond time that ties the sport row, its track points and the details
     * screen's intent together.
     */
    private static final long T = 1_700_000_000_000L;
    private Application mApp;
    private SportModel mModel;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // The preferences file and key the share screens take the user name from. "Ann" is
        // asserted on the photo page.
        mApp.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("user_name", "Ann").commit();
        mModel = sport(5.678f);
        // Registers external storage so getExternalMediaDirs has a first entry. That folder is
        // emptied so assertJpegSaved can expect exactly one file.
        ShadowEnvironment.addExternalDir("sdcard");
        FileUtils.deleteAllInDir(mApp.getExternalMediaDirs()[0]);
    }

    // ---- the screens, as the app starts them ----

    @Test
    public void shareChoiceOpensPhotoShareAndPosterShareWithTheModel() {
        DbManager.getDaoSession().getSportEntityDao().insert(new SportEntity(T, 1, 10, 0, 1830, 5678, 123900, 0, null));
        // Three track points a little apart give the details screen a route to draw.
        for (int i = 0; i < 3; i++) {
            DbManager.getDaoSession().getLatLngEntityDao().insert(new LatLngEntity(null, T, 22.5 + i * 0.001, 113.9, 1, 0));
        }
        Activity host = Robolectric.buildActivity(SportDetailsActivity.class,
                SportDetailsActivity.newInstance(mApp, 1, T)).setup().get();
        idle();
        // The action shows a PopupWindow, which the application's shadow records.
        host.findViewById(com.lw.module_sport.R.id.tv_action).performClick();
        idle();
        PopupWindow popup = shadowOf(mApp).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.photo_share_iv).performClick();
        // Photo share is started from the host activity. Poster share, further down, is read from
        // the application, because that is where it gets started.
        Intent photo = shadowOf(host).getNextStartedActivity();
        assertEquals(SportRecordShareActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(5.678f, ((SportModel) photo.getSerializableExtra(SportRecordShareActivity.SPORT_MODEL)).getDistance(), 0);
        // Both extras must be paths to files that decode as images, written before the screen
        // starts.
        for (String key : new String[]{SportRecordShareActivity.SHORT_IMAGE_PATH, SportRecordShareActivity.SPORT_BITMAP_PATH}) {
            assertNotNull(BitmapFactory.decodeFile(photo.getStringExtra(key)));
        }

        popup.getContentView().findViewById(R.id.poster_share_iv).performClick();
        Intent poster = shadowOf(mApp).getNextStartedActivity();
        assertEquals(PosterSharingActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(5.678f, ((SportModel) poster.getSerializableExtra("sport_data")).getDistance(), 0);
    }

    @Test
    public void photoShareShowsTheImagesAndSummaryAndSavesToTheMediaFolder() {
        SportRecordShareActivity activity = photoShare(mModel);
        // Page 0 holds the short image. Its image view shows the 60-pixel-wide test bitmap at its
        // own width.
        View shortPage = page(activity, 0);
        assertEquals(60, ((BitmapDrawable) ((ImageView) shortPage.findViewById(R.id.share_iv)).getDrawable()).getBitmap().getWidth());
        // 5.678 cut to two places gives 5.67, not the rounded 5.68.
        assertEquals("5.67", text(shortPage, R.id.tv_distance));
        assertEquals("km", text(shortPage, R.id.tv_label));
        assertEquals("Outdoor run", text(shortPage, R.id.tv_sport_type));
        assertEquals("Ann", text(shortPage, R.id.tv_user_name));

        ((ViewPager2) activity.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // Moving the pager creates the second page's fragment, so page() can find it.
        View longPage = page(activity, 1);
        assertNotNull(((ImageView) longPage.findViewById(R.id.iv_sport_data)).getDrawable());
        assertNotNull(((ImageView) longPage.findViewById(R.id.iv_sport_chart)).getDrawable());

        // Saving writes a JPEG into the first external media folder and confirms with a toast.
        longPage.findViewById(R.id.local_save_iv).performClick();
        assertJpegSaved(activity);
        assertEquals("Saved to the photo album", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterTabsChangeThePosterAndConfirmShowsItInThePreview() {
        PosterSharingActivity activity = posterShare().get();
        assertEquals("5.67", text(activity, R.id.tv_distance_data));
        assertEquals("30:30", text(activity, R.id.tv_time_data));
        assertEquals("123", text(activity, R.id.tv_calories_data));

        // In tab 0, vertical layout hides the distance label and horizontal brings it back.
        page(activity, 0).findViewById(R.id.tv_vertical).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_distance).getVisibility());
        page(activity, 0).findViewById(R.id.tv_horizontal).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_distance).getVisibility());

        selectTab(activity, 1);
        ImageView background = activity.findViewById(R.id.iv_bg_image);
        Drawable before = background.getDrawable();
        // Picking preset 1 loads a new background asynchronously, so waitFor polls until the
        // drawable object changes. Only then is the preset's checked state read.
        RecyclerView presets = page(activity, 1).findViewById(R.id.recycler_view);
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> background.getDrawable() != before);
        assertTrue(posterChoices(presets).get(1).getChecked());

        selectTab(activity, 2);
        View fontPage = page(activity, 2);
        ((EditText) fontPage.findViewById(R.id.et_content)).setText("Go far");
        assertEquals("Go far", text(activity, R.id.tv_slogan));
        ViewGroup fonts = fontPage.findViewById(R.id.ll_fonts);
        fonts.getChildAt(1).performClick();
        assertSame(((TextView) fonts.getChildAt(1)).getTypeface(), ((TextView) activity.findViewById(R.id.tv_slogan)).getTypeface());
        ((ViewGroup) fontPage.findViewById(R.id.ll_slogan_colors)).getChildAt(2).performClick();
        assertEquals(0xFFFFC107, ((TextView) activity.findViewById(R.id.tv_slogan)).getCurrentTextColor());
        ((ViewGroup) fontPage.findViewById(R.id.ll_data_colors)).getChildAt(1).performClick();
        assertEquals(0xFF222222, ((TextView) activity.findViewById(R.id.tv_distance_data)).getCurrentTextColor());

        // Confirming draws the poster root into a bitmap exactly as wide as the root and caches it
        // under "share_image". The preview then shows that same bitmap instance instead of drawing
        // a new one.
        activity.findViewById(R.id.tv_action).performClick();
        Bitmap poster = CacheMemoryStaticUtils.get("share_image");
        assertEquals(activity.findViewById(R.id.constrain_root).getWidth(), poster.getWidth());
        Intent preview = shadowOf(mApp).getNextStartedActivity();
        assertEquals(PosterPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImageView shown = Robolectric.buildActivity(PosterPreviewActivity.class, preview).setup().get().findViewById(R.id.iv_poster);
        assertSame(poster, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void posterBackgroundFromCameraOrAlbumIsCroppedThenShown() {
        // Both permissions are granted up front, so the checks pass and the buttons start their
        // intents directly.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<PosterSharingActivity> controller = posterShare();
        PosterSharingActivity activity = controller.get();
        selectTab(activity, 1);
        View page = page(activity, 1);

        page.findViewById(R.id.tv_camera).performClick();
        idle();
        // The camera uses request code 7 and passes an output URI. A successful result goes
        // straight on to UCrop's crop request.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(UCrop.REQUEST_CROP, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        page.findViewById(R.id.tv_album).performClick();
        idle();
        // The album uses request code 2. Its result carries the URI of a real JPEG, and that also
        // leads to the crop request.
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, album.requestCode);
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.jpg"))));
        assertEquals(UCrop.REQUEST_CROP, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        controller.recreate(); // rotated while the crop screen is open
        PosterSharingActivity shown = controller.get();
        ImageView background = shown.findViewById(R.id.iv_bg_image);
        Drawable before = background.getDrawable();
        // The crop result is delivered to the recreated instance, which must still load the image
        // into its own views.
        shadowOf(shown).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(image("cropped.jpg"))));
        waitFor(() -> background.getDrawable() != before);
        // A custom photo background clears the preset selection, so the first preset is no longer
        // checked.
        assertFalse(posterChoices(page(shown, 1).findViewById(R.id.recycler_view)).get(0).getChecked()); // no preset now
    }

    @Test
    public void billShareListsPicksAndSavesAJpeg() throws Exception {
        // The stub server is given port 0, and its real port is read back with getPort. The app
        // takes its base URL from the vendor.api.url property, so the property is set before the
        // screen is built.
        VendorApiServer server = new VendorApiServer(new File("stubs/vendorapi/watch_faces.json"), 0);
        System.setProperty("vendor.api.url", "http://127.0.0.1:" + server.getPort());
        SportBillShareActivity activity;
        try {
            activity = billShare();
            activity.findViewById(R.id.tv_font).performClick();
            RecyclerView fonts = activity.findViewById(R.id.recycler_view);
            waitFor(() -> items(fonts).size() == 4); // the three given and the downloaded one
            click(fonts, 3);
            assertSame(items(fonts).get(3).getTypeface(), ((TextView) activity.findViewById(R.id.et_content)).getTypeface());
        } finally {
            server.stop();
            System.clearProperty("vendor.api.url");
        }
        // The track tab offers two choices. Picking the second shows the first summary layout and
        // hides the second.
        activity.findViewById(R.id.tv_track).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, items(list).size());
        click(list, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bill_share_sum_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bill_share_sum_rl2).getVisibility());

        // The background tab has three entries. A background loads when the tab opens, and picking
        // entry 2 replaces it.
        activity.findViewById(R.id.tv_bg).performClick();
        idle();
        assertEquals(3, items(list).size());
        ImageView background = activity.findViewById(R.id.iv_bg_image);
        waitFor(() -> background.getDrawable() != null);
        Drawable before = background.getDrawable();
        click(list, 2);
        waitFor(() -> background.getDrawable() != before);

        activity.findViewById(R.id.tv_font).performClick();
        idle();
        click(list, 1);
        // In the font tab, entry 1 sets the text to its own line.
        assertEquals("Keep moving.", text(activity, R.id.et_content));

        activity.findViewById(R.id.tv_action).performClick();
        // The action reveals the share panel, and its save button writes the JPEG.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
        activity.findViewById(R.id.local_save_iv).performClick();
        assertJpegSaved(activity);
    }

    // ---- the rules they rest on ----

    @Test
    public void distanceInKmOrMilesFlooredAndCaloriesWhole() {
        // In miles, 5.678 km ÷ 1.609 is 3.528, cut to 3.52 on both the bill and the poster.
        // Calories show as whole numbers, so 123.9 becomes 123.
        mApp.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("label_distance", "mi").commit();
        SportBillShareActivity bill = billShare(); // 5.678 km = 3.528... mi
        assertEquals("3.52", text(bill, R.id.tv_distance2));
        assertEquals("mi", text(bill, R.id.tv_distance_label2));
        assertEquals("123kcal", text(bill, R.id.tv_average_pace2));
        assertEquals("30:30", text(bill, R.id.tv_num2));
        assertEquals("3.52", text(posterShare().get(), R.id.tv_distance_data));

        // With zero distance, the photo page puts the calories and kcal where the distance would
        // go.
        View noDistance = page(photoShare(sport(0f)), 0);
        assertEquals("123", text(noDistance, R.id.tv_distance));
        assertEquals("kcal", text(noDistance, R.id.tv_label));
        mApp.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("label_distance", "km").commit();
        // 2.3f is stored slightly below 2.3, yet the screen shows 2.3 with no trailing zero.
        assertEquals("2.3", text(page(photoShare(sport(2.3f)), 0), R.id.tv_distance)); // not 2.29
    }

    @Test
    public void billScreenKeepsEachTabsPickAndPositionZeroOfBackgroundsAsksForAPhoto() {
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        SportBillShareActivity activity = billShare();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Track pick 1 is made first, and each tab keeps its own checked index.
        click(list, 1);
        activity.findViewById(R.id.tv_bg).performClick();
        idle();
        assertChecked(list, 1); // the preset in use from the start
        click(list, 2);
        assertChecked(list, 2);
        click(list, 0); // the photo entry: a dialog, no pick
        assertChecked(list, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's album choice uses request code 2 and its camera choice uses 7, the same
        // codes the poster screen uses.
        ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.tv_dialog_album).performClick();
        idle();
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        click(list, 0);
        ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.tv_dialog_camera).performClick();
        idle();
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        activity.findViewById(R.id.tv_font).performClick();
        idle();
        // Switching tabs brings back each tab's own pick: font 0, track 1, background 2. The photo
        // entry left the background pick unchanged.
        assertChecked(list, 0);
        activity.findViewById(R.id.tv_track).performClick();
        idle();
        assertChecked(list, 1);
        activity.findViewById(R.id.tv_bg).performClick();
        idle();
        assertChecked(list, 2);
    }

    @Test
    public void socialSharesNeedTheAppInstalledElseAskToInstallIt() {
        SportBillShareActivity bill = billShare();
        bill.findViewById(R.id.twitter_share_iv).performClick();
        // With the target app missing from the package manager, the screen shows a toast and
        // starts nothing.
        assertEquals("Please install the app first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bill).getNextStartedActivity());
        SportRecordShareActivity activity = photoShare(mModel);
        View page = page(activity, 0);
        for (int id : new int[]{R.id.fb_share_iv, R.id.twitter_share_iv, R.id.ins_share_iv}) {
            ShadowToast.reset();
            page.findViewById(id).performClick();
            assertEquals("Please install the app first", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Once these packages are installed, the check passes. The started intent carries the
        // share intent under EXTRA_INTENT, as a chooser does.
        for (String pkg : new String[]{"com.twitter.android", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(mApp.getPackageManager()).installPackage(info);
        }
        page.findViewById(R.id.twitter_share_iv).performClick();
        Intent twitter = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, twitter.getAction());
        assertEquals("com.twitter.android", twitter.getPackage());
        assertNotNull(twitter.getParcelableExtra(Intent.EXTRA_STREAM));
        page.findViewById(R.id.ins_share_iv).performClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Instagram uses its own ADD_TO_FEED action instead of ACTION_SEND.
        assertEquals("com.instagram.share.ADD_TO_FEED", instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    // ---- helpers ----

    private static SportModel sport(float distance) {
        // A duration of 1830 s shows as 30:30, and 123.9 calories show as 123.
        SportModel model = new SportModel();
        model.setSportType(1);
        model.setSportName("Outdoor run");
        model.setDistance(distance);
        model.setDuration(1830);
        model.setCalories(123.9f);
        model.setTime(T);
        return model;
    }

    private File image(String name) {
        // A 60x40 JPEG in the cache folder. Calling again with the same name overwrites the file.
        File file = new File(mApp.getCacheDir(), name);
        ImageUtils.save(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.JPEG);
        return file;
    }

    private SportRecordShareActivity photoShare(SportModel model) {
        // All three paths are new 60x40 JPEGs made by image().
        Intent intent = SportRecordShareActivity.newInstance(mApp, model, image("s.jpg").getPath(),
                image("d.jpg").getPath(), image("c.jpg").getPath());
        SportRecordShareActivity activity = Robolectric.buildActivity(SportRecordShareActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private ActivityController<PosterSharingActivity> posterShare() {
        // Navigates through the router the way the app does. The router starts the activity from
        // the application, so the intent is taken from the application's shadow. The controller is
        // returned so a test can recreate the activity.
        ARouter.getInstance().build(RouterHub.SHARE_POSTER_SHARING).withSerializable("sport_data", mModel).navigation();
        ActivityController<PosterSharingActivity> controller = Robolectric.buildActivity(PosterSharingActivity.class,
                shadowOf(mApp).getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    private SportBillShareActivity billShare() {
        SportBillShareActivity activity = Robolectric.buildActivity(SportBillShareActivity.class,
                SportBillShareActivity.newInstance(mApp, mModel)).setup().get();
        idle();
        return activity;
    }

    private static View page(FragmentActivity activity, int position) {
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // with default ids is the position. requireView throws if the page has no view yet, hence
        // the idle first.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static void selectTab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static List<BillStyleModel> items(RecyclerView list) {
        // The bill screen reuses one list view for all its tabs, so this data changes with the
        // selected tab.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<BillStyleModel, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<PosterSharingModel> posterChoices(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<PosterSharingModel, ?>) list.getAdapter()).getData();
    }

    private static void click(RecyclerView list, int position) {
        // Idling before lays out the rows so the view holder exists. Idling after lets the click's
        // effects run.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void assertChecked(RecyclerView list, int position) {
        List<BillStyleModel> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            // Exactly one item, the one at position, may be checked. The message names the failing
            // index.
            assertEquals("item " + i, i == position, items.get(i).isChecked());
        }
    }

    private static void assertJpegSaved(Activity activity) {
        // setUp emptied this folder, so the single file must be the one just saved.
        File[] saved = activity.getExternalMediaDirs()[0].listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = FileIOUtils.readFile2BytesByStream(saved[0]);
        assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF); // JPEG's start of image
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls up to 250 times. Each round runs 100 ms of looper time and sleeps 20 ms of real
        // time, so loads on other threads can finish. The wait fails with "timed out" after about
        // 5 s.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 250);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's tasks, with the frames (layout) of the next 100 ms. */
    private static void idle() {
        // idleFor moves the paused looper's clock forward, so posts delayed by up to 100 ms also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
