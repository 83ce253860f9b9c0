/*
 * Shows a live outdoor run, ride or walk on an AMap map, with its track and a grid of workout
 * figures. At startup it loads the saved track points for the SportEntity passed in the intent and
 * draws them with a start marker. It then asks the presenter to start the sport and watch GPS
 * status, and to start the countdown unless the sport state is 2. The presenter calls back into
 * renderGpsSignal, renderGpsData and renderGpsTime. Event-bus handlers change the shared
 * SportEntity's state, distance, calories and steps, and add location fixes to the track.
 * refreshData turns that entity into the text of each grid cell.
 */
package com.lw.module_sport.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.event.SportRealTimeDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.adapter.GpsSportAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterHub.SPORTS_MAP)
public class SportMapActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View {


    @BindView(4449)
    ImageView mIvRight;
    @BindView(4901)
    TextView mTvTitle;
    @BindView(4846)
    TextView mTvGps;
    @BindView(4847)
    TextView mGpsSignal;
    @BindView(4451)
    ImageView mIvSignal;
    @BindView(4640)
    RecyclerView mRecyclerView;

    /**
     * 定位间隔
     */
    private int mInterval = 1000;
    /**
     * 显示小蓝点
     */
    private boolean mShowLocation = true;
    /**
     * 精度圆圈的宽度, 0 透明
     */
    private int mStrokeWidth = 0;
    /**
     * 可滑动
     */
    private boolean isEnabled = true;
    /**
     * 缩放等级
     */
    private int mZoomLevel = 18;
    /**
     * 缩放
     */
    private boolean isZoom = true;
    /**
     * 滑动
     */
    private boolean isScroll = true;
    /**
     * 旋转
     */
    private boolean isRotate = true;
    /**
     * Map object taken from mMapView in initialize; every polyline, marker and camera move goes
     * through it.
     */
    private AMap mAMap;
    private MapView mMapView;
    /**
     * Track points already stored for this sport, looked up by the sport's id as LId; they are
     * read only once, in initialize.
     */
    private List<LatLngEntity> mLatLngEntities;
    private LatLngEntityDao mLatLngEntityDao;
    /**
     * True when the saved distance label is "km"; otherwise refreshData converts distances to
     * miles.
     */
    private boolean mIsKm;
    private GridLayoutManager mGridLayoutManager;
    private GpsSportAdapter mGpsSportAdapter;
    private TextView mTvDistance;
    private TextView mTvLabel;
    /**
     * 定位管理器
     */
    private LocationManager mLocationManager;
    /**
     * Duration the entity had when the screen opened; renderGpsTime adds elapsed time to this base
     * rather than to the changing entity value.
     */
    private int mDuration;
    /**
     * The one SportEntity that all handlers read and change; refreshData builds every figure from
     * it.
     */
    private SportEntity mSportEntity;
    /**
     * Formatter with a fixed en-US locale, so the decimal separator is always '.' whatever the
     * device locale.
     */
    private DecimalFormat mDecimalFormat;
    /**
     * Speed in distance units per hour; it is set only for type 2 (cycling) and keeps its last
     * value otherwise.
     */
    private float mSpeed;
    /**
     * Average pace text; it is set only for types other than 2.
     */
    private String mAvgPace;
    /**
     * Previous location fix; drawTrack measures movement from it, and it is null until the first
     * fix arrives.
     */
    private Location mLastLocation;
    /**
     * One options object reused for every redraw; its point list is replaced with the whole track
     * each time.
     */
    private PolylineOptions mPolylineOptions;
    /**
     * Points of the track in order: the stored points first, then each accepted live fix.
     */
    private List<LatLng> mLatLngs;
    private MapUtils mapUtils;


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentDarkColorStatus(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_map;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Steps are ordered: mDecimalFormat must exist before renderHeaderView formats the
        // distance, and mSportEntity must be read before anything that uses it.
        mapUtils = new MapUtils();
        StatusBarUtil.addStatusBarHeightPadding(mIvRight);
        StatusBarUtil.addStatusBarHeightPadding(mTvTitle);
        StatusBarUtil.addStatusBarHeightPadding(mTvGps);
        StatusBarUtil.addStatusBarHeightPadding(mIvSignal);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Compared with StringUtils.equals, so a missing label counts as not km and the screen
        // shows miles.
        mIsKm = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // The intent must carry this extra; the next line calls it straight away without a null
        // check.
        mSportEntity = getIntent().getParcelableExtra("sport_entity");
        mDuration = mSportEntity.getDuration();
        // Type 1 is an outdoor run, 2 an outdoor ride and 3 a walk; any other type leaves the
        // title unchanged.
        switch (mSportEntity.getType()) {
            case 1:
                mTvTitle.setText(R.string.public_outdoor_run);
                break;
            case 2:
                mTvTitle.setText(R.string.public_outdoor_cycle);
                break;
            case 3:
                mTvTitle.setText(R.string.public_walk);
                break;
            default:
                break;
        }
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGpsSportAdapter = new GpsSportAdapter();
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);//设置保留位数
        mDecimalFormat.setGroupingSize(0);//取消千分格式化
        // FLOOR rounding cuts values instead of rounding them, so 1.239 is shown as "1.23" and a
        // figure never shows more than was measured.
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mIvRight.setOnClickListener(v -> onBackPressed());
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        //防止item闪烁
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mGpsSportAdapter);
        mGpsSportAdapter.addHeaderView(renderHeaderView(), 0);
        mLatLngEntities = mLatLngEntityDao.queryBuilder().where(LatLngEntityDao.Properties.LId.eq(mSportEntity.getId())).build().list();
        mMapView = findViewById(R.id.map_view);
        // AMap's MapView must get onCreate with the saved state before getMap or any other use.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mLatLngs = new ArrayList<>();
        // Sets the location marker icon, the one-second interval, a zero-width accuracy circle,
        // zoom level 18 and the allowed gestures.
        mapUtils.setLocationStyle(mAMap, 4, mInterval, mShowLocation, BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0, 0,
                mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);
        for (LatLngEntity latLngEntity : mLatLngEntities) {
            mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));
        }
        mPolylineOptions = new PolylineOptions();
        // A polyline is added even when the list is empty, so later calls to drawTrack only add to
        // this same list.
        mPolylineOptions.width(15).color(getResources().getColor(R.color.public_steps_progress));
        mPolylineOptions.setPoints(mLatLngs);
        mAMap.addPolyline(mPolylineOptions);
        // The start marker goes on the first stored point only; with no stored points the route is
        // drawn without a start marker.
        if (mLatLngs.size() > 0) {
            mAMap.addMarker(new MarkerOptions().position(mLatLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_outset)));
        }
        // The first argument is true only when the sport source is 9.
        mRequestPresenter.startSport(mSportEntity.getSportSource() == 9, mSportEntity.getType());
        getPermissions();
        // State 2 is the state the event handlers set when they stop the countdown, so no
        // countdown is started here when the sport opens in that state.
        if (mSportEntity.getSportState() != 2) {
            mRequestPresenter.startCountdown();
        }
    }


    /**
     * Builds the large distance header above the grid. It reads mSportEntity and mDecimalFormat,
     * so it must run after both are set. It always shows the meters value divided by 1000, and the
     * first refreshData call replaces this text with the unit-converted value.
     */
    private View renderHeaderView() {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.sport_header_distance, mRecyclerView, false);
        mTvDistance = contentView.findViewById(R.id.tv_distance);
        mTvDistance.setText(mDecimalFormat.format(mSportEntity.getSmallDistance() / 1000f));
        mTvDistance.setTextSize(48);
        mTvLabel = contentView.findViewById(R.id.tv_label);
        mTvLabel.setTextSize(16);
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        return contentView;
    }

    /**
     * Without the fine location permission it returns early, and mLocationManager stays null;
     * onDestroy still passes that value to the presenter.
     */
    public void getPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mRequestPresenter.gpsSignal(mLocationManager);
    }

    @Override
    public void renderGpsSignal(int status) {
        // Returns without change when the bound view is null.
        if (mIvSignal == null) {
            return;
        }
        // Statuses -1 and 0 show the GPS notice text, statuses 1 and 2 hide it, and each status
        // has its own signal icon; any other value changes nothing.
        switch (status) {
            case -1:
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal);
                break;
            case 0:
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal1);
                break;
            case 1:
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal2);
                break;
            case 2:
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal3);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderGpsData(List<SportDetailsModel> details) {
        // The adapter is filled first, because refreshData only updates items that are already in
        // the adapter's list.
        mGpsSportAdapter.setList(details);
        refreshData(mDuration);
    }

    @Override
    public void renderGpsTime(long time) {
        // The entity stores the base plus the elapsed time, but the cell shows one second more:
        // with mDuration 60 and time 5, the entity stores 65 and the cell shows 66.
        mSportEntity.setDuration(mDuration + (int) time);
        refreshData(mDuration + time + 1);
    }

    /**
     * 更新数据
     *
     * @param time 时间 秒
     */
    private void refreshData(long time) {

        // The distance is stored in meters. For example, 5000 m gives 5.0 km, or 5 × 0.62137 =
        // 3.10685 miles, which is shown as "3.1".
        double distance = mIsKm ? mSportEntity.getSmallDistance() / 1000d : mSportEntity.getSmallDistance() / 1000d * 0.62137;
        mTvDistance.setText(mDecimalFormat.format(distance));
        if (mSportEntity.getType() == 2) {
            // Speed is distance divided by duration in hours: 10 km over 1800 s is 10 / 0.5 = 20
            // per hour. A zero duration gives 0 instead of dividing by zero.
            mSpeed = mSportEntity.getDuration() == 0 ? 0 : (float) (distance / (mSportEntity.getDuration() / 3600f));
        } else {
            if (mSportEntity.getDuration() == 0 || distance == 0) {
                mAvgPace = "0'00''";
            } else {
                // Pace is seconds per distance unit, for example 1800 s / 5 km = 360. The cap of
                // 5999 s (99 minutes 59 seconds) limits very slow paces, such as a tiny distance
                // over a long time.
                long avgPace = (long) (mSportEntity.getDuration() / distance);
                avgPace = Math.min(avgPace, 5999);
                mAvgPace = DateUtil.getMinuteSecond(avgPace);
            }
        }
        List<SportDetailsModel> details = mGpsSportAdapter.getData();
        // Each item is matched by its id, not its position, so the grid can hold any subset of
        // these figures in any order. Heart rate (id 3) is left alone here because the real-time
        // data event sets it.
        for (int i = 0; i < details.size(); i++) {
            SportDetailsModel detailsModel = details.get(i);
            // 0 时间, 1 卡路里, 2 平均配速, 3 心率, 4 速度, 5 步数
            switch (detailsModel.getId()) {
                case 0:
                    detailsModel.setContent(DateUtil.getOnSecond(time));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 1:
                    // Stored calories are divided by 1000 before display.
                    detailsModel.setContent(String.valueOf(mSportEntity.getSmallCalories() / 1000));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 4:
                    detailsModel.setContent(mDecimalFormat.format(mSpeed));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 2:
                    detailsModel.setContent(mAvgPace);
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 3:
                    break;
                case 5:
                    // For source 10 on a device with a step sensor, steps come from the sensor's
                    // running total; otherwise the entity's step count is shown.
                    if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
                        detailsModel.setContent(String.valueOf(SensorStepManager.getInstance().getTotalSportSteps()));
                    } else {
                        detailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                    }

                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
            }

        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AMap's MapView keeps its own state, so save, resume, pause and destroy are each passed
        // on to it.
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Clears the keep-screen-on flag set in initialize, then releases the map and the
        // presenter's work before the base class tears down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mMapView.onDestroy();
        mRequestPresenter.dispose();
        mRequestPresenter.removeGpsStatusListener(mLocationManager);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent event) {
        // State 1 stops the countdown and, for source 9 only, sets sport state 3. State 2 sets
        // sport state 2 and starts the countdown.
        switch (event.getState()) {
            case 1:
                if (mSportEntity.getSportSource() == 9) {
                    mSportEntity.setSportState(3);
                }
                mRequestPresenter.dispose();
                break;
            case 2:
                mSportEntity.setSportState(2);
                mRequestPresenter.startCountdown();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GpsDataEvent event) {
        // For source 10 on a device with no step sensor, steps come from this event; otherwise
        // refreshData or the real-time event supplies them.
        if (mSportEntity.getSportSource() == 10 && !SensorStepManager.getInstance().supportStepSensor()) {
            mSportEntity.setSteps(event.getStep());
        }
        // Distance and calories are ignored while the state is 2, and a zero distance never
        // replaces one already recorded.
        if (mSportEntity.getSportState() != 2 && event.getDistance() != 0) {
            mSportEntity.setSmallDistance(event.getDistance());
            mSportEntity.setSmallCalories(event.getCalories());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeDataEvent event) {
        // The entity's step count is updated first, so the steps cell below shows this event's
        // value.
        mSportEntity.setSteps(event.getStep());
        List<SportDetailsModel> details = mGpsSportAdapter.getData();
        for (int i = 0; i < details.size(); i++) {
            SportDetailsModel detailsModel = details.get(i);
            // Only heart rate (id 3) and steps (id 5) come from this event; the other cells are
            // left to refreshData.
            switch (detailsModel.getId()) {

                case 3:
                    detailsModel.setContent(String.valueOf(event.getHearRate()));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 5:

                    detailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent event) {
        // Status 2 sets state 2 and stops the countdown, 3 sets state 3 and starts it again, and 0
        // closes the screen.
        switch (event.getSportStatus()) {
            case 2:
                mSportEntity.setSportState(2);
                mRequestPresenter.dispose();
                break;
            case 3:
                mSportEntity.setSportState(3);
                mRequestPresenter.startCountdown();
                break;
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        drawTrack(event.getLocation());
    }

    /**
     * The first fix only becomes mLastLocation; nothing is drawn and the camera does not move.
     * Each later fix moves the camera to the new point. The point joins the track only if it lies
     * more than 0.1 m from the previous fix and the state is not 2. Every fix, drawn or not,
     * becomes the new reference point.
     */
    private void drawTrack(Location location) {
        if (mLastLocation != null) {
            LatLng lastLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            float distance = AMapUtils.calculateLineDistance(lastLatLng, latLng);
            if (distance > 0.1f && mSportEntity.getSportState() != 2) {
                mLatLngs.add(latLng);
                mPolylineOptions.setPoints(mLatLngs);
                // Each accepted fix adds one more polyline built from the whole point list, on top
                // of those already on the map.
                mAMap.addPolyline(mPolylineOptions);
            }
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
        mLastLocation = location;
    }


}
