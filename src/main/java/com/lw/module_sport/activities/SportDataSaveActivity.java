/*
 * Shows the summary of a finished outdoor run, walk or ride: a title set from its type, the route
 * drawn on an AMap view, and the user's avatar, name and distance in km or miles. The SportEntity
 * arrives as the "sport_entity" intent extra, and its id selects the stored LatLngEntity route
 * points. The map view is created in initialize, and the lifecycle overrides below forward to it.
 * The save button only closes the screen, and the right icon opens SportDetailsActivity for the
 * same record.
 */
package com.lw.module_sport.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = RouterHub.SPORTS_DATA_SAVE)
public class SportDataSaveActivity extends BaseRequestActivity<SportContract.Presenter>
                                                          implements SportContract.View {

    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    //头像
    @BindView(R2.id.iv_avatars)
    ImageView mIvAvatars;
    //距离标签
    @BindView(R2.id.tv_label)
    TextView mTvLabel;
    //用户名
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    //运动来源
    @BindView(R2.id.iv_stem)
    ImageView mIvStem;
    //距离
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    //运动时间
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    //保存
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.tv_sportType)
    TextView mTvSportType;
    /**
     * Created in initialize with onCreate(savedInstanceState); onSaveInstanceState, onResume,
     * onPause and onDestroy all forward to it, so initialize must have run first.
     */
    private MapView mMapView;
    private AMap mAMap;
    // 定位间隔时间(ms)
    private int mInterval = 2000;
    // 设置是否展示实时定位的位置 true 展示 ， false 不展示
    private boolean mShowLocation = false;
    // 描边宽度(px)
    private int mStrokeWidth = 0;
    /**
     * Passed unchanged to MapUtils.setLocationStyle with the other map flags below; their effect
     * is decided there.
     */
    private boolean isEnabled = true;
    // 地图放大等级设置
    private int mZoomLevel = 18;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    /**
     * Set up in initialize and used only to format the distance text.
     */
    private DecimalFormat mDecimalFormat;
    private MapUtils mapUtils;
    private SportEntity mSportEntity;
    /**
     * Holds the route points as AMap LatLng objects, in the same order as mLatLngEntities.
     */
    private List<LatLng> mLatLngs;
    private LatLngEntityDao mLatLngEntityDao;
    private List<LatLngEntity> mLatLngEntities;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentDarkColorStatus(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_data_save;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();

        // Closes the recording screen so that Back from this summary does not lead back into it.
        ActivityUtils.finishActivity(SportGpsActivity.class);

        StatusBarUtil.addStatusBarHeightPadding(mIvRight);
        StatusBarUtil.addStatusBarHeightPadding(mTvTitle);

        // The en-US locale keeps '.' as the decimal separator on any device locale, and a grouping
        // size of 0 leaves out thousands separators. FLOOR with two fraction digits truncates
        // instead of rounding, so 3.459 shows as "3.45".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);


        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();

        // This extra is required; the type and id read from it drive the title, the route query
        // and the details link.
        mSportEntity = getIntent().getParcelableExtra("sport_entity");

        // 1 跑步，3 步行，2 骑行
        switch (mSportEntity.getType()) {
            // Types other than 1, 2 and 3 leave the title and the label unchanged; the label reads
            // app name, then ".", then the sport name.
            case 1:
                mTvTitle.setText(getString(R.string.public_outdoor_run));
                mTvSportType.setText(StringUtils.getString(R.string.app_name)+"."+getString(R.string.public_outdoor_run));
                break;
            case 3:
                mTvTitle.setText(getString(R.string.public_walk));
                mTvSportType.setText(StringUtils.getString(R.string.app_name)+"."+getString(R.string.public_walk));
                break;
            case 2:
                mTvTitle.setText(getString(R.string.public_outdoor_cycle));
                mTvSportType.setText(StringUtils.getString(R.string.app_name)+"."+getString(R.string.public_outdoor_cycle));
                break;
        }

        mLatLngEntities = new ArrayList<>();
        // Replaces the empty list above with every point whose LId matches this sport's id, in the
        // order the query returns them, since no sort is given.
        mLatLngEntities = mLatLngEntityDao.queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(mSportEntity.getId()))
                .build()
                .list();

        // With fewer than two stored points, the details icon stays hidden.
        if (mLatLngEntities.size() >= 2) {
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }

        mMapView = findViewById(R.id.map_view);
        // Has to run before getMap and before any other forwarded lifecycle call.
        mMapView.onCreate(savedInstanceState);

        mLatLngs = new ArrayList<>();

        mAMap = mMapView.getMap();

        //设置蓝点样式
        mapUtils.setLocationStyle(mAMap,
                4, // 定位模式
                mInterval,
                mShowLocation,
                BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), // 蓝点样式
                0,
                0,
                mStrokeWidth,
                isEnabled,
                mZoomLevel,
                isZoom,
                isScroll,
                isRotate);

        // Converts the points one by one while keeping their order; pathSmoothLine receives both
        // the converted list and the original entities.
        for (LatLngEntity entity : mLatLngEntities) {
            mLatLngs.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
        }
        mapUtils.pathSmoothLine(mAMap, mLatLngs, 2, true, this, mLatLngEntities);

        // 设置图像
        GlideApp.with(this)
                .load(SharedPreferencesUtil.getInstance().getUserAvatars())
                .avatar()
                .into(mIvAvatars);
        // 设置距离单位
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        // 设置用户姓名
        mTvUserName.setText("Hi," + SharedPreferencesUtil.getInstance().getUserName());
        // 设置运动设备，9 为手表
        mIvStem.setImageResource(mSportEntity.getSportSource() == 9 ? R.mipmap.ic_record_watch : R.mipmap.ic_record_phone);
        // 设置运动里程
        boolean isKm = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // Any label other than "km" is treated as miles. For example, 5432 gives 5.432 and shows
        // "5.43" in km, or 5.432 × 0.62137 = 3.375… and shows "3.37" in miles.
        mTvDistance.setText(mDecimalFormat.format(isKm ? mSportEntity.getSmallDistance() / 1000d : mSportEntity.getSmallDistance() / 1000d * 0.62137));
        //当前时间
        mTvTime.setText(DateUtil.format(System.currentTimeMillis(), 10));

        // 保存按钮点击事件
        mBtnKeep.setOnClickListener(view -> finish());

        // Passes the type and id from the entity, so the details screen opens the same record.
        mIvRight.setOnClickListener(view -> startActivity(SportDetailsActivity.newInstance(this, mSportEntity.getType(),
                mSportEntity.getId())));
    }

    /*
     *地图生命周期管理调用
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Calls super first, then the map adds its state to the same bundle.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // The map is destroyed before super.onDestroy runs.
        super.onDestroy();
    }
}
