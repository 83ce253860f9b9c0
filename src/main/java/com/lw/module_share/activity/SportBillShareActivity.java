/*
 * Builds a shareable poster for one finished workout and sends it to other apps or to the photo
 * album. The workout arrives as a serialized SportModel in the launch intent. initData writes its
 * distance, duration and calories into two alternative summary cards. The presenter's resources
 * fill three option lists (layout, background, text), which one RecyclerView shows by tab, and
 * tapping an option switches the card, replaces the background image or sets the slogan text and
 * typeface. The Facebook, Twitter, Instagram and save buttons render mRLRoot to a JPEG through
 * saveBitmap and cache its location in path, so later shares reuse that file until the save button
 * clears it. Results from the Facebook dialog, the camera, the album picker and the cropper all
 * come back through onActivityResult.
 */
package com.lw.module_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.lw.commonsdk.LinWearApplication;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.BillStyleModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.LinWearUtil;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_share.R;
import com.lw.module_share.R2;
import com.lw.module_share.adapter.SportBillStyleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the poster. It implements the adapter's item-click listener so option taps reach
 * onItemClick, and CommonContract.View so the share resources arrive through renderShareData and
 * renderShareFontData.
 */
public class SportBillShareActivity extends BaseRequestActivity<CommonContract.Presenter> implements OnItemClickListener, CommonContract.View {


    @BindView(R2.id.tv_share_bill)
    TextView mTvShareBill;

    @BindView(R2.id.ll_root)
    LinearLayout mLLRoot;
    @BindView(R2.id.rl_root)
    RelativeLayout mRLRoot;
    @BindView(R2.id.back)
    ImageView mIvBack;
    @BindView(R2.id.titleView)
    TextView mTvTitle;
    @BindView(R2.id.tv_action)
    TextView mTvAction;

    @BindView(R2.id.tv_track)
    TextView mTvTrack;
    @BindView(R2.id.tv_bg)
    TextView mTvBg;
    @BindView(R2.id.tv_font)
    TextView mTvFont;
    @BindView(R2.id.rv_recycle)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_bg_image)
    ImageView mIvBgImage;
    @BindView(R2.id.et_share_version)
    EditText mShareContent;

    private List<BillStyleModel> mFontModels;
    private List<BillStyleModel> mBgModels;
    private List<BillStyleModel> mStyleModels;
    private SportBillStyleAdapter mSportBillStyleAdapter;
    private Typeface mTypeface;
    private Typeface mBoldTypeface;

    @BindView(R2.id.rl_bill_share_sum)
    RelativeLayout billShareSumRL;
    @BindView(R2.id.rl_bill_share_sum2)
    RelativeLayout billShareSumRL2;
    @BindView(R2.id.tv_card_title)
    TextView cardTitleTV;
    @BindView(R2.id.iv_user_photo)
    ImageView userPhotoIV;
    @BindView(R2.id.tv_name)
    TextView nameTV;
    @BindView(R2.id.tv_distance_label2)
    TextView mDistanceLabel2;
    @BindView(R2.id.tv_distance2)
    TextView distanceTV2;
    @BindView(R2.id.tv_time2)
    TextView timeTV2;
    @BindView(R2.id.tv_calorie2)
    TextView calorieTV2;
    @BindView(R2.id.tv_distance_label)
    TextView mDistanceLabel1;
    @BindView(R2.id.tv_distance)
    TextView distanceTV;
    @BindView(R2.id.tv_time)
    TextView timeTV;
    @BindView(R2.id.tv_calorie)
    TextView calorieTV;

    @BindView(R2.id.iv_fb_share)
    ImageView fbShareIV;
    @BindView(R2.id.iv_local_save)
    ImageView localSaveIV;
    @BindView(R2.id.fab_twitter_share)
    ImageView twitterShareIV;
    @BindView(R2.id.iv_ins_share)
    ImageView insShareIV;
    @BindView(R2.id.c_layout)
    ConstraintLayout mConstraintLayout;


    /**
     * Selected option tab: 0 is layout, 1 is background and 2 is text. replaceStyle changes it,
     * and onItemClick and renderShareFontData branch on it.
     */
    private int index = 0;

    private SelectorPhotoDialog mAvatarsDialog;
    private Paint paint;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private DecimalFormat mDecimalFormat;
    private SportModel mSportModel;
    public static final String SPORT_MODEL = "sportModel";
    private UserContract.Presenter mPresenter;
    private RxPermissions mRxPermissions;
    private CustomPopupWindow mCustomPopupWindow;
    private File mFile;
    /**
     * Absolute path of the last poster JPEG written by saveBitmap, or empty when none is cached.
     * The share methods render a new poster only while it is empty.
     */
    private String path = "";
    private boolean isHintDownload = true;
    /**
     * Last selected position for each tab, passed to refreshData together with the new position.
     * Background starts at 1 because position 0 in that list opens the photo picker and never
     * becomes the stored selection.
     */
    private int mStyleLastPosition = 0;
    private int mBgLastPosition = 1;
    private int mFontLastPosition = 0;

    /**
     * Packs the workout as a Serializable extra under SPORT_MODEL. initialize reads it back with
     * getSerializableExtra and calls getSportType on it right away, so the extra has to be
     * present.
     */
    public static Intent newInstance(Context context, SportModel sportModel) {
        Intent intent = new Intent(context, SportBillShareActivity.class);
        intent.putExtra(SPORT_MODEL, sportModel);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Shows the keyboard on entry and pans the window instead of resizing it, so the poster
        // layout keeps its size while the slogan field is edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RequestContract.View createRequestView() {
        // Request progress is shown as a dialog labelled with the downloading string.
        return new DialogRequestStatusView(this, getString(R.string.public_downloading));
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sport_bill_share;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {

        mRxPermissions = new RxPermissions(this);

        mTvTitle.setText(R.string.public_share_poster);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvAction.setText(R.string.public_share);
        mTvAction.setTextColor(getResources().getColor(R.color.public_text_gray));
        mTvAction.setTypeface(null, Typeface.BOLD);
        // Plain and bold faces that replaceStyle uses to mark the unselected and selected tabs.
        mTypeface = Typeface.create("normal", Typeface.NORMAL);
        mBoldTypeface = Typeface.create("bold", Typeface.BOLD);
        mShareContent.setTypeface(mBoldTypeface);
        //加载默认背景图片
        GlideApp.with(getApplicationContext()).load(R.mipmap.ic_share_default).original().into(mIvBgImage);
        // The action label doubles as the mode flag. While it reads share, the option list and
        // share buttons are visible and the plain poster group is hidden. The label was just set
        // to share, so this first branch is the mode the screen opens in.
        if (StringUtils.equals(getString(R.string.public_share), mTvAction.getText().toString())) {
            mLLRoot.setVisibility(View.GONE);
            mTvShareBill.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            mLLRoot.setVisibility(View.VISIBLE);
            mTvShareBill.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        }

        // Each tap flips both the label and the visibility of the two groups, keeping the text
        // compared here in step with what is on screen.
        mTvAction.setOnClickListener(v -> {

            if (StringUtils.equals(mTvAction.getText().toString(), getString(R.string.public_change_style))) {
                //改变样式中换分享
                mTvAction.setText(R.string.public_share);
                mLLRoot.setVisibility(View.GONE);
                mTvShareBill.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.VISIBLE);
            } else {
                mTvAction.setText(R.string.public_change_style);
                mLLRoot.setVisibility(View.VISIBLE);
                mTvShareBill.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.GONE);
            }
        });

        mPresenter = new UserContract.Presenter();


        List<TextView> list = new ArrayList<>();
        list.add(mTvTrack);
        list.add(mTvBg);
        list.add(mTvFont);

        // finalI gives each lambda its own copy of the tab number. The order of the list matches
        // the index values 0, 1 and 2 used by onItemClick.
        for (int i = 0; i < list.size(); i++) {
            int finalI = i;
            list.get(i).setOnClickListener(v -> replaceStyle(list, finalI));
        }

        // The share dialog reports success, error or cancel only through this callback manager,
        // which is why onActivityResult forwards every result to it.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                showToastShort(R.string.public_share_success);
            }

            @Override
            public void onError(FacebookException error) {
                showToastShort(R.string.public_share_fail);
            }

            @Override
            public void onCancel() {
                showToastShort(R.string.public_share_cancel);
            }
        });
        fbShareIV.setOnClickListener(v -> {
            faceBookShareImage();
        });
        // The poster is saved only if no cached file exists, and the toast shows only when it was
        // written. path is then cleared so the next share renders the current layout again.
        localSaveIV.setOnClickListener(v -> {
            if (path.equals("")) {
                saveBitmap();
            }
            if (!path.equals("")) {
                showToastShort(R.string.public_save_photo_album);
            }
            path = "";
        });
        twitterShareIV.setOnClickListener(v -> {
            shareImage("com.twitter.android");
        });
        insShareIV.setOnClickListener(v -> {
            insShareImage();
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }

        // White fill paint handed to SVPictureUtil.marginPicture whenever the poster view is drawn
        // to a bitmap.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        mSportModel = (SportModel) getIntent().getSerializableExtra(SPORT_MODEL);
        initData(mSportModel);
        mSportBillStyleAdapter = new SportBillStyleAdapter();
        mSportBillStyleAdapter.setOnItemClickListener(this);
        // Requests the style resources for this sport type. renderShareData is the view callback
        // that receives the three lists and puts the layout list into this adapter.
        mRequestPresenter.getResourceFile(mSportModel.getSportType());
        mRecyclerView.setAdapter(mSportBillStyleAdapter);

        // Adds 40 dp of space below the last option row only.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // This local index is the row's adapter position and shadows the tab field of the
                // same name.
                int index = parent.getChildAdapterPosition(view);

                if (index == mSportBillStyleAdapter.getData().size() - 1) {
                    outRect.bottom = DisplayUtil.dip2px(40);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Highlights the tapped tab (black, 16 sp, bold), resets the others (gray, 14 sp, normal) and
     * swaps the shared adapter to that tab's models. Tapping the tab that is already active
     * returns early, so its list is not replaced.
     */
    private void replaceStyle(List<TextView> list, int tabIndex) {
        if (index == tabIndex) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == tabIndex) {
                list.get(i).setTextColor(getResources().getColor(R.color.public_text_black));
                list.get(i).setTextSize(16);
                list.get(i).setTypeface(mBoldTypeface);
                list.get(i).invalidate();
            } else {
                list.get(i).setTextColor(getResources().getColor(R.color.public_text_gray));
                list.get(i).setTextSize(14);
                list.get(i).setTypeface(mTypeface);
                list.get(i).invalidate();
            }
        }
        switch (tabIndex) {
            case 0:
                mSportBillStyleAdapter.setList(mStyleModels);
                break;
            case 1:
                mSportBillStyleAdapter.setList(mBgModels);
                break;
            case 2:
                mSportBillStyleAdapter.setList(mFontModels);
                break;
            default:
                break;
        }
        index = tabIndex;
    }

    /**
     * Fills both summary cards with the same values, so switching layouts in onItemClick needs no
     * reformatting.
     */
    private void initData(SportModel sportModel) {

        // Keeps at most two decimals and rounds down, and a grouping size of 0 adds no thousands
        // separators. For example, 5 km shown in miles is 5 × 0.62137 = 3.10685, which prints as
        // 3.1 with the locale's decimal separator.
        mDecimalFormat = new DecimalFormat();
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // This default title also covers sport types outside 1–4, which keep the outdoor-run
        // label.
        String type = getString(R.string.public_app_name) + " . " + getString(R.string.public_outdoor_run);
        switch (sportModel.getSportType()) {
            case 1:
                type = getString(R.string.public_app_name) + " . " + getString(R.string.public_outdoor_run);
                break;
            case 2:
                type = getString(R.string.public_app_name) + " . " + getString(R.string.public_riding);
                break;
            case 3:
                type = getString(R.string.public_app_name) + " . " + getString(R.string.public_walk);
                break;
            case 4:
                type = getString(R.string.public_app_name) + " . " + getString(R.string.public_mountain);
                break;
        }

        cardTitleTV.setText(type);
        GlideApp.with(SportBillShareActivity.this).load(SharedPreferencesUtil.getInstance().getUserAvatars()).avatar().into(userPhotoIV);
        nameTV.setText("Hi, " + SharedPreferencesUtil.getInstance().getUserName());
        // Distance is treated as kilometres, and any unit label other than km converts it to miles
        // with the 0.62137 factor before formatting.
        distanceTV.setText(mDecimalFormat.format(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? mSportModel.getDistance() : mSportModel.getDistance() * 0.62137));
        mDistanceLabel1.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        timeTV.setText(DateUtil.secToTime(sportModel.getDuration()));
        // The cast truncates, so 123.9 calories show as 123kcal.
        calorieTV.setText((int) mSportModel.getCalories() + "kcal");
        distanceTV2.setText(mDecimalFormat.format(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? mSportModel.getDistance() : mSportModel.getDistance() * 0.62137));
        mDistanceLabel2.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        timeTV2.setText(DateUtil.secToTime(sportModel.getDuration()));
        calorieTV2.setText((int) mSportModel.getCalories() + "kcal");


    }
    private void addListData() {
    }

    /**
     * Stores the three lists for replaceStyle and shows the layout list. It has to run before
     * renderShareFontData, which appends to mFontModels.
     */
    @Override
    public void renderShareData(List<BillStyleModel> styleModels, List<BillStyleModel> bgModels, List<BillStyleModel> fontModels) {
        mStyleModels = styleModels;
        mBgModels = bgModels;
        mFontModels = fontModels;

        mSportBillStyleAdapter.setList(mStyleModels);
    }

    @Override
    public void renderShareFontData(File file) {
        // Appends one more text option: the slogan2 string with the typeface loaded from the given
        // font file. The adapter is refreshed only while the text tab is showing; otherwise
        // replaceStyle picks up the new entry on the next switch.
        mFontModels.add(new BillStyleModel(null, null, false, StringUtils.getString(R.string.public_sports_slogan2), Typeface.createFromFile(file), 3));

        if (index == 2) {
            mSportBillStyleAdapter.setList(mFontModels);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Branches on the active tab rather than on the adapter, since all three tabs share one
        // adapter and the same positions mean different things per tab.
        switch (index) {
            case 0: //追踪记录
                // Layout position 0 shows the second summary card, and any other position shows
                // the first.
                if (position == 0) {
                    billShareSumRL.setVisibility(View.GONE);
                    billShareSumRL2.setVisibility(View.VISIBLE);
                } else {
                    billShareSumRL.setVisibility(View.VISIBLE);
                    billShareSumRL2.setVisibility(View.GONE);
                }
                mSportBillStyleAdapter.refreshData(mStyleLastPosition, position);
                mStyleLastPosition = position;
                break;
            case 1://背景
                // Background position 0 opens the camera or album chooser without moving the
                // selection mark; the picked image arrives later in onActivityResult.
                if (position == 0) {
                    selectorAvatar();
                } else {
                    // Loads the full-size image of the chosen preset behind the poster.
                    GlideApp.with(getApplicationContext()).load(mSportBillStyleAdapter.getItem(position).getOriginalDrawing()).into(mIvBgImage);
                    mSportBillStyleAdapter.refreshData(mBgLastPosition, position);
                    mBgLastPosition = position;
                }

                break;
            case 2: //文字
                // A text option copies both its slogan and its typeface into the editable field on
                // the poster.
                mShareContent.setText(mSportBillStyleAdapter.getItem(position).getContent());
                mShareContent.setTypeface(mSportBillStyleAdapter.getItem(position).getTypeface());
                mSportBillStyleAdapter.refreshData(mFontLastPosition, position);
                mFontLastPosition = position;
                break;
            default:
                break;
        }
    }

    /**
     * Shares the poster as a decoded bitmap through the Facebook share dialog. The second empty
     * check stops here when saveBitmap could not write the file.
     */
    private void faceBookShareImage() {
        if (isAppMissing("com.facebook.katana")) {
            return;
        }
        if (path.equals("")) {
            saveBitmap();
        }
        if (path.equals("")) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(path);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareDialog.show(content);
    }

    /**
     * Renders the poster afresh instead of using the cached file. It sends the full bitmap to the
     * WeChat timeline scene with a 100×200 scaled copy as the thumbnail.
     */
    private void weChatShareImage() {
        if (isAppMissing("com.tencent.mm")) {
            return;
        }
        Bitmap shareBitmap = SVPictureUtil.marginPicture(mRLRoot, paint, 0, 0);
        LogUtils.d("clx", "shareBitmap:" + shareBitmap);
        WXImageObject imageObject = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(shareBitmap, 100, 200, true);
        LogUtils.d("clx", "shareBitmap:" + thumbBitmap);
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type prefix followed by the current millisecond count.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        LinWearApplication.sWXApi.sendReq(req);
    }

    /**
     * Returns true when the package is NOT installed, after showing an install prompt. Every
     * caller returns early on true.
     */
    private boolean isAppMissing(String packageName) {
        //判断是否未安装该应用
        if (!LinWearUtil.isApkInstalled(this, packageName)) {
            showToastShort(R.string.public_please_install_the_app);
            return true;
        }
        return false;
    }

    /**
     * Sends the cached poster as a file Uri through ACTION_SEND, restricted to the one given
     * package and wrapped in a chooser with an empty title.
     */
    private void shareImage(String packageName) {
        if (isAppMissing(packageName)) {
            return;
        }
        if (path.equals("")) {
            saveBitmap();
        }
        if (path.equals("")) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage(packageName);
        Uri uri = Uri.fromFile(new File(path));
        shareIntent.setType("image/*");//分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Uses the same flow as the other shares (render once if needed, stop if the write failed),
     * then hands the file to the Instagram feed intent.
     */
    private void insShareImage() {
        if (isAppMissing("com.instagram.android")) {
            return;
        }
        if (path.equals("")) {
            saveBitmap();
        }
        if (path.equals("")) {
            return;
        }
        createInstagramIntent("image/*", path);
    }

    /**
     * Builds an ADD_TO_FEED intent bound to the Instagram package that carries the media as a file
     * Uri.
     */
    private void createInstagramIntent(String type, String mediaPath) {
        // Create the new Intent using Instagram's add-to-feed action.
        Intent share = new Intent("com.instagram.share.ADD_TO_FEED");
        // Set the MIME type
        share.setType(type);
        // Create the URI from the media
        File media = new File(mediaPath);
        Uri uri = Uri.fromFile(media);
        // Add the URI to the Intent.
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Show the chooser for the Intent.
        startActivity(Intent.createChooser(share, "Share to"));
    }

    /**
     * Renders mRLRoot to a bitmap and writes it as a JPEG at quality 90 to the first external
     * media directory. It then asks the media scanner to index the file and stores its path. On
     * any write or close failure, path is set to empty so callers treat the save as failed.
     */
    private void saveBitmap() {
        File cachePath;

        Bitmap shareBitmap = SVPictureUtil.marginPicture(mRLRoot, paint, 0, 0);
        // A millisecond name gives each call a new file; files from earlier calls are left in
        // place.
        String filename = System.currentTimeMillis() + ".jpg";
        cachePath = getExternalMediaDirs()[0];
        File file = new File(cachePath, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            LogUtils.d("图片保存成功！");

            Uri uri = Uri.fromFile(file);
            // The scan broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // For a file Uri, getPath returns the absolute file path, which BitmapFactory and new
            // File read later.
            path = uri.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            path = "";
        } catch (IOException e) {
            e.printStackTrace();
            path = "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while closing is treated as a failed save as well.
                    path = "";
                }
            }
        }
    }

    /**
     * Reuses one chooser dialog and sets its callback again on each show. The camera choice first
     * clears the code cache directory, and both choices dismiss the dialog after handing off to
     * the presenter.
     */
    private void selectorAvatar() {
        if (mAvatarsDialog == null) {
            mAvatarsDialog = new SelectorPhotoDialog(this, false);
        }
        mAvatarsDialog.show();
        mAvatarsDialog.setCallback(new Callback() {

            @Override
            public void onClickPicture() {
                FileUtils.delete(getCodeCacheDir());
                mPresenter.openCamera(mRxPermissions, SportBillShareActivity.this);
                mAvatarsDialog.dismiss();

            }

            @Override
            public void onClickAlbum() {
                mPresenter.openAlbum(mRxPermissions, SportBillShareActivity.this);
                mAvatarsDialog.dismiss();
            }
        });
    }

    /**
     * Forwards every result to the Facebook callback manager first, then handles its own three
     * requests. An album pick is loaded directly, a camera shot goes to the cropper at 720×1080,
     * and the crop output becomes the background. Results other than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == UserContract.REQUEST_ALBUM) {
            // 如果是直接从相册获取
            handleImageOnKitKat(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UserContract.REQUEST_CAMERA) {
            // 如果按下用相机拍照后的确定按钮，然后开始剪裁图片
            CameraPhotoHelper.cropImage(SportBillShareActivity.this, UriUtils.file2Uri(CameraPhotoHelper.getThumbUri(SportBillShareActivity.this)), 720, 1080, false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            Uri croppedUri = UCrop.getOutput(data);

            GlideApp.with(SportBillShareActivity.this).load(UriUtils.uri2File(croppedUri)).into(mIvBgImage);
        }

    }

    /**
     * Returns early when the picker sent no intent or no Uri, so a cancelled or empty pick leaves
     * the background unchanged.
     */
    private void handleImageOnKitKat(Intent data) {
        if (null == data || null == data.getData()) {
            return;
        }
        String imagePath = UriUtils.uri2File(data.getData()).getAbsolutePath();//由于返回的并不是图片真实的URI，所以不能直接用，要用UriUtils转换为真实的路径
        GlideApp.with(getApplicationContext()).load(imagePath).into(mIvBgImage);

    }

    /**
     * On each finger-down outside the focused EditText, hides the keyboard and drops focus. The
     * event still goes to super, so the touched view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白位置 隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isHideInput(view, ev)) {
                HideSoftInput(view.getWindowToken());
                view.clearFocus();

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判定是否需要隐藏
    private boolean isHideInput(View view, MotionEvent ev) {
        // Activity-level events carry window-relative coordinates, which match
        // getLocationInWindow. For example, a field at left 40 and top 300 that is 200 wide and 50
        // high spans 40–240 by 300–350, so a touch at (250, 320) fails x < 240 and returns true. A
        // touch exactly on an edge also counts as outside.
        if ((view != null) && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    // 隐藏软键盘
    private void HideSoftInput(IBinder token) {
        // A null token, as from a view not attached to a window, skips the call.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A null type yields only the millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
