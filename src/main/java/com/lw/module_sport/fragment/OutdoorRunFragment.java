/*
 * Shows a map centred on the user and controls the start of an outdoor GPS run, allowing it only
 * with location permission, the GPS provider on, no watch data sync running and a usable signal
 * (or the user's consent despite a weak one). A tap on the start button goes through
 * authorizeHint, then authorizeGuide, then authorize, and ends in either signalWeakHint or a
 * real-time status request to SdkManager. The SportRealTimeStatusEvent that comes back drives
 * startSport, which builds a SportEntity and routes to the GPS sport screen. While the fragment is
 * resumed, LocationService runs, and each LocationEvent recentres the map and, through
 * saveLocationData, adds to the distance and buffers track points for the LatLngEntity table. A
 * SportEntity cached under "gps_sport" at startup triggers a prompt to resume or end that session.
 */
package com.lw.module_sport.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.service.LocationService;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 户外跑步
 */
@Route(path = RouterHub.SPORTS_OUTDOOR_RUN)
public class OutdoorRunFragment extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View {
    @BindView(4451)
    ImageView mIvSignal;

    @BindView(4847)
    TextView mGpsSignal;

    @BindView(4455)
    ImageView mIvStartSport;

    private MapView mMapView;
    private AMap mAMap;
    private CircleOptions mCircleOptions;

    /**
     * Time in ms of the last flush of mLatLngEntities to the database; starting at 0 lets the
     * first non-empty buffer flush at once.
     */
    private long mLastLocationTime;
    /**
     * Sport type stamped on each new SportEntity; RefreshEvent type 18 replaces it.
     */
    private int mSportType = 1;
    /**
     * One instance reused for every distance post, so subscribers all receive the same object with
     * its distance overwritten.
     */
    private   GpsDataEvent mGpsDataEvent;
    /**
     * Interval argument, in ms, passed to MapUtils.setLocationStyle together with the fields
     * below.
     */
    private int mInterval = 2000;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = true;
    private LocationManager mLocationManager;

    private int mZoomLevel = 14;
    private boolean isZoom = false;
    private boolean isScroll = false;
    private boolean isRotate = false;
    private MapUtils mapUtils;
    /**
     * Track points of the current session, buffered in memory; they are rewritten to the database
     * on each flush and cleared only on status 0.
     */
    private List<LatLngEntity> mLatLngEntities;
    private LatLngEntityDao mLatLngEntityDao;
    /**
     * Id of the active session, taken from the start time in ms; 0 means no session, and
     * saveLocationData then adds no distance or points.
     */
    private long mSid;

    /**
     * While true, saveLocationData drops fixes entirely, including the update of mLastLocation.
     */
    private boolean isPause;
    /**
     * Start point of the next distance segment; null after a start or reset, so the next fix only
     * seeds it.
     */
    private Location mLastLocation;
    /**
     * Metres added up for the session, since AMapUtils.calculateLineDistance returns metres.
     */
    private float mDistance;
    /**
     * Time of the last accepted startSport call, used to drop repeat starts within 1 s.
     */
    private long mLastTime;
    /**
     * Kept so stopLocationService can stop the same service; it stays null until the first
     * startLocationService.
     */
    private Intent mIntent;
    private RxPermissions mRxPermissions;
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Permissions requested together by authorize; the list is longer from Android Q on.
     */
    private String[] mPermissionStr;
    /**
     * Either restored from the "gps_sport" cache or created by startSport; handed as a parcelable
     * to the GPS route.
     */
    private SportEntity mSportEntity;
    private CustomPopupWindow mQuitUnexpectedlyPopupWindow;
    private CustomPopupWindow mAuthorizePopupWindow;
    private SportEntityDao mSportEntityDao;
    private CustomPopupWindow mSignalPopupWindow;//gps信号弱提醒
    private CustomPopupWindow mAuthorizeGuidePopupWindow;
    /**
     * Set by renderGpsSignal; while true, authorize routes through signalWeakHint instead of
     * requesting the sport status directly.
     */
    private boolean isSignalWeak = true;//默认信号弱

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_outdoor_run;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        mMapView = findViewById(R.id.map_view);
        // The MapView needs the fragment lifecycle passed on to it; this onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy calls further down.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mapUtils.setLocationStyle(mAMap, 0, mInterval, mShowLocation, BitmapDescriptorFactory
                .fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0, 0, mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);
        // Marks the location SDK's privacy notice as shown and agreed for this context before any
        // location use.
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);
        mRxPermissions = new RxPermissions(this);
        mLatLngEntities = new ArrayList<>();
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        mGpsDataEvent = new GpsDataEvent();
        // Q is API 29, where background location and activity recognition became separate runtime
        // permissions, so they are added to the request only there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest
                    .permission.ACTIVITY_RECOGNITION};
        } else {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                    .permission.ACCESS_COARSE_LOCATION};
        }

        // A non-null entity cached under gps_sport is treated as an interrupted session, and the
        // resume-or-quit prompt is shown at once.
        mSportEntity = CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR);
        if (mSportEntity != null) {
            //恢复
            quitUnexpectedly();
        }
        // Repeated taps within 3000 ms run only once; users who granted access before go straight
        // to the permission request, others first see the explanation prompt.
        ClickUtils.applySingleDebouncing(mIvStartSport,3000L,(view)->{
            if (SharedPreferencesUtil.getInstance().isAuthorize()) {
                authorize();
            } else {
                authorizeHint();
            }
        });

    }

    /**
     * 获取定位权限
     */
    private void authorize() {
        // RxPermissions emits true only when every permission in mPermissionStr is granted, so one
        // denial takes the else branch.
        mRxPermissions.request(mPermissionStr).subscribe(aBoolean -> {
            //是否开启定位服务 ——》跳到运动实时页
            if (aBoolean) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context
                        .LOCATION_SERVICE);
                // A permission grant is not enough; if the GPS provider is off, prompt type 10
                // sends the user to location settings with request code 12.
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps) {
                    //GPS定位服务 同步数据的时候不能开始运动
                    if(SdkManager.getInstance().isSyncData()){
                        ToastUtils.showLong(R.string.public_sync_data_start_exercise_later);
                    }else{
                        // The flag is set only after permissions are granted and GPS is on, so
                        // later taps skip authorizeHint.
                        SharedPreferencesUtil.getInstance().setAuthorize(true);
                        if (isSignalWeak) {
                            signalWeakHint();
                        } else {
                            // Nothing starts here; the watch's reply arrives as a
                            // SportRealTimeStatusEvent, and onEvent then decides whether to call
                            // startSport.
                            SdkManager.getInstance().requestSportRealTimeStatus();
                        }
                    }
                } else {
                    //gps服务没开启
                    gpsHintPopupWindows(10);
                }
            } else {
                // On denial, a tip dialog offers the app's detail settings page, where the user
                // can grant the permissions by hand.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showPermissionsTipDialog(new int[]{2, 7},
                            new Callback() {
                                @Override
                                public void onDialogConfirm() {
                                    PermissionUtilSetting.openAppDetailSetting(getActivity());
                                }
                            });
                } else {
                    showPermissionsTipDialog(new int[]{2}, new Callback() {
                        @Override
                        public void onDialogConfirm() {
                            PermissionUtilSetting.openAppDetailSetting(getActivity());
                        }
                    });
                }
            }
        }, throwable -> {
        });
    }

    /**
     * 获取传感器权限
     */
    private void authorizeSensor() {
        // Does nothing below Q; startSport calls it only on Q and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mRxPermissions.request(Manifest.permission.ACTIVITY_RECOGNITION).subscribe(aBoolean -> {
                // The GPS route opens only after activity recognition is granted; on denial the
                // new mSportEntity is not navigated to.
                if (aBoolean) {
                    //重新开始
                    ARouter.getInstance().build(RouterHub.SPORTS_GPS).withParcelable("sport_entity", mSportEntity).navigation();
                } else {
                    showPermissionsTipDialog(new int[]{8}, new Callback() {
                        @Override
                        public void onDialogConfirm() {
                            //打开权限设置
                            PermissionUtilSetting.openAppDetailSetting(getActivity());
                        }
                    });
                }
            }, throwable -> {

            });
        }
    }

    /**
     * 有定位权限时监听gps信号
     */
    public void getPermissions() {
        // Without fine location no signal monitoring is registered, so isSignalWeak keeps its last
        // value, which is true by default.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            return;
        } else {
            mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // mLocationManager is kept for removeGpsStatusListener in stopLocationService, which
            // detaches what the presenter registers here.
            mRequestPresenter.gpsSignal(mLocationManager);
        }
    }

    /**
     * gps信号
     */
    @Override
    public void renderGpsSignal(int status) {
        // Returns early when the bound views are absent, so a late signal callback does nothing.
        if (mIvSignal == null) return;
        // Statuses -1 and 0 count as weak and show the warning text, while 1 and 2 count as usable
        // and hide it; each sets its own icon, and any other value changes nothing.
        switch (status) {
            case -1:
                isSignalWeak = true;
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal);
                break;
            case 0:
                isSignalWeak = true;
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal1);
                break;
            case 1:
                isSignalWeak = false;
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal2);
                break;
            case 2:
                isSignalWeak = false;
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal3);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 comes from prompt type 10 opening location settings; if GPS is still off
        // the prompt reappears, and otherwise the user must tap start again.
        if (requestCode == 12) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context
                    .LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps) {
                LogUtils.d("获取到GPS权限查询运动状态");
            } else {
                //gps服务没开启
                gpsHintPopupWindows(10);
            }
        }
    }

    private void startSport(int sportSource) {
        // Status events 5, 8 and 9 and prompt type 9 can each call this, so a second call within
        // 1000 ms is ignored.
        if(System.currentTimeMillis()-mLastTime<1000){
            return;
        }
        mLastTime = System.currentTimeMillis();
        // Resets per-session state so the distance starts from 0 and the first fix only seeds
        // mLastLocation.
        mSportEntity = new SportEntity();
        isPause = false;
        mLastLocation = null;
        mDistance = 0.0f;
        // The start time in ms is both the session id used for track points and the entity id;
        // quitUnexpectedly later divides it by 1000 for endSport.
        mSid = System.currentTimeMillis();
        mSportEntity.setId(mSid);
        mSportEntity.setType(mSportType);
        mSportEntity.setSportState(1);
        mSportEntity.setSportSource(sportSource);
        // With a step sensor on Q and above, navigation waits for the activity recognition grant
        // in authorizeSensor; otherwise it happens at once.
        if (SensorStepManager.getInstance().supportStepSensor()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                authorizeSensor();
            } else {
                ARouter.getInstance().build(RouterHub.SPORTS_GPS).withParcelable("sport_entity", mSportEntity).navigation();
            }
        } else {
            ARouter.getInstance().build(RouterHub.SPORTS_GPS).withParcelable("sport_entity", mSportEntity).navigation();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle it later reads in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent sportRealTimeStatusEvent) {
        LogUtils.d("clx", "运动状态：" + sportRealTimeStatusEvent.getSportStatus());
        // 5 starts with source 9, 8 and 9 start with source 10, and 7 shows a prompt with only a
        // confirm button; statuses not listed are ignored.
        switch (sportRealTimeStatusEvent.getSportStatus()) {
            // Clears the session: mSid = 0 stops distance accumulation and the point buffer is
            // written out and emptied.
            case 0://空闲
                stopLocationService();
                mSid = 0;
                mDistance = 0.0f;
                mLastLocation = null;
                mLatLngEntityDao.insertOrReplaceInTx(mLatLngEntities);
                mLatLngEntities.clear();
                break;
            case 2://停止运动 点击暂停 pause
                // Stopping the service and setting isPause means no fixes count while paused, and
                // the buffered points are kept.
                stopLocationService();
                isPause = true;
                break;
            case 3://恢复运动 点击继续 recover
                // Restarts updates; the first fix after resuming is measured from the last fix
                // before the pause, and is counted if under 100 m.
                startLocationService();
                isPause = false;
                break;
            case 5://去开始运动 重连恢复接口
                startSport(9);
                break;
            case 7:
                gpsHintPopupWindows(7);
                break;
            case 8:
            case 9://开启运动
                startSport(10);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Only type 18 is handled; the new sport type applies to the next startSport and leaves an
        // existing mSportEntity unchanged.
        switch (refreshEvent.getType()) {
            case 18:
                mSportType = refreshEvent.getSportType();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent locationEvent) {
        // A null location is dropped before it can reach the map or the distance calculation.
        if (locationEvent.getLocation() == null) return;
        LatLng latLng = new LatLng(locationEvent.getLocation().getLatitude(), locationEvent.getLocation().getLongitude());
        // changeLatLng moves the centre while keeping the current zoom level.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        saveLocationData(locationEvent.getLocation());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the weak-signal text until renderGpsSignal reports a status.
        mGpsSignal.setVisibility(View.GONE);
        // The service starts before getPermissions registers signal monitoring; both are undone in
        // onPause through stopLocationService.
        startLocationService();
        getPermissions();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // No location or signal updates arrive while the fragment is not in the foreground.
        stopLocationService();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears the fragment down.
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void startLocationService() {
        // A new Intent replaces the stored one each time; startService on a running service only
        // delivers another start command.
        mIntent = new Intent(getActivity(), LocationService.class);
        // The application context ties the start to the app rather than to the activity.
        getActivity().getApplicationContext().startService(mIntent);
    }

    private void stopLocationService() {
        // mIntent is null if the service was never started, so stopService is skipped then.
        if (mIntent != null) {
            getActivity().getApplicationContext().stopService(mIntent);
        }
        mRequestPresenter.removeGpsStatusListener(mLocationManager);
    }

    /**
     * 处理定位数据
     *
     * @param loc
     */
    private void saveLocationData(Location loc) {
        // While paused, the fix is dropped before mLastLocation moves, so the gap is measured from
        // the pre-pause fix once resumed.
        if (isPause) return;
        //loc定位成功回调信息，设置相关消息 计算距离
        //判断location对象是否为空
        if (mLastLocation != null) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(mLastLocation.getLatitude(),
                    mLastLocation.getLongitude()), new LatLng(loc.getLatitude(), loc.getLongitude()));
            // A segment counts only when over 0.02 m, under 100 m and within an active session;
            // for example, a 30 m step is added, while a 150 m jump is dropped but still becomes
            // the next start point.
            if (distance > 0.02f && mSid != 0 && distance < 100) {
                mDistance += distance;
                // The cast truncates, so 12.9 m total is posted as 12.
                mGpsDataEvent.setDistance((int)mDistance);
                EventBus.getDefault().post(mGpsDataEvent);
                // Each accepted fix is stored with the current time and the session id.
                LatLngEntity latLngEntity = new LatLngEntity(System.currentTimeMillis()
                        , mSid, loc.getLatitude(), loc.getLongitude(), 0, 0);
                mLatLngEntities.add(latLngEntity);
            }
        }
        // Flushes at most once every 3000 ms and only with a non-empty buffer; the buffer is not
        // cleared, so each flush writes every point since the start, and insertOrReplaceInTx
        // replaces rows whose key already exists, in one transaction.
        if (System.currentTimeMillis() - mLastLocationTime > 3000 && mLatLngEntities.size() > 0) {
            mLatLngEntityDao.insertOrReplaceInTx(mLatLngEntities);
            mLastLocationTime = System.currentTimeMillis();
        }
        // Updated whether or not the segment was accepted, so each fix is measured against the one
        // just before it.
        mLastLocation = loc;
    }

    private void gpsHintPopupWindows(int gpsType) {

        // An open prompt blocks a new one, so repeated status 7 events or GPS checks do not stack
        // windows.
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) return;
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(view -> {
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    View verticalView = view.findViewById(R.id.vertical_line);
                    TextView tvOk = view.findViewById(R.id.tv_ok);

                    // Both buttons show by default; type 7 hides cancel and its divider, leaving a
                    // single confirm button.
                    verticalView.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    int resMessage = 0;
                    int resOkStr = 0;
                    // Types 7, 9 and 10 each choose a message and a confirm label.
                    switch (gpsType) {
                        case 7:
                            //gps信号差
                            verticalView.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.GONE);
                            resMessage = R.string.public_watch_sport_ing;
                            resOkStr = R.string.public_confirm;
                            break;
                        case 9:
                            resMessage = R.string.public_not_support_gps;
                            resOkStr = R.string.public_open;
                            break;
                        case 10:
                            //GPS未开启
                            resMessage = R.string.public_please_open_location_service;
                            resOkStr = R.string.public_go_setting;
                            break;
                    }
                    tvMessage.setText(resMessage);
                    tvOk.setText(resOkStr);
                    tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                    int finalGpsType = gpsType;
                    // Confirm does nothing more for type 7, starts a run with source 10 for type
                    // 9, and opens location settings for type 10; onActivityResult handles the
                    // return.
                    tvOk.setOnClickListener(v -> {
                        switch (finalGpsType) {
                            case 7:
                                break;
                            case 9:
                                startSport(10);
                                break;
                            case 10:
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
                                break;
                        }
                        mCustomPopupWindow.dismiss();
                    });

                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mCustomPopupWindow.isShowing()) return;
        mCustomPopupWindow.show();
    }

    private void quitUnexpectedly() {
        // Built on each call, and shown only when initialize finds a cached gps_sport entity.
        mQuitUnexpectedlyPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(view -> {
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    View verticalView = view.findViewById(R.id.vertical_line);
                    TextView tvOk = view.findViewById(R.id.tv_ok);

                    verticalView.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(StringUtils.getString(R.string.public_keep_exercising,
                            StringUtils.getString(R.string.app_name)));
                    tvOk.setText(R.string.public_continue);
                    tvCancel.setText(R.string.public_quit);
                    tvCancel.setOnClickListener(v -> {
                        // A source-9 session is ended on the SDK side with the id in seconds and
                        // its duration before the cache entry is removed, so the prompt is not
                        // offered again.
                        if(mSportEntity.getSportSource()==9){
                            //结束运动
                            SdkManager.getInstance().endSport((int) ((mSportEntity.getId())/1000), mSportEntity.getDuration());
                        }
                        CacheDoubleUtils.getInstance().remove("gps_sport");
                        mQuitUnexpectedlyPopupWindow.dismiss();
                    });
                    tvOk.setOnClickListener(v -> {
                        //同步数据时不能开始运动
                        if(SdkManager.getInstance().isSyncData()){
                            ToastUtils.showLong(R.string.public_sync_data_start_exercise_later);
                        }else{
                            mSportEntity.setSportState(3);
                            // A source-9 session whose disconnect is older than the drop window is
                            // switched to source 10, where the window is 10 s for SDK type 1 and
                            // 32 s otherwise; for example, with type 2, an exit 40 s ago gives
                            // 40000 > 32000, so source 10, while one 20 s ago stays 9.
                            if(mSportEntity.getSportSource()==9){
                                //判断断开链接的时间与当前时间大于丟包心跳时间 跳GPS运动
                                int dropPackTime = 0;
                                if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                                    dropPackTime = 10000;
                                } else {
                                    dropPackTime = 32000;
                                }
                                // A missing exit time counts as too old.
                                if (mSportEntity.getExitTime() == null || System.currentTimeMillis() - mSportEntity.getExitTime() > dropPackTime) {
                                    mSportEntity.setSportSource(10);
                                }
                            }
                            // Restoring mSid lets this fragment keep adding distance and points
                            // under the resumed session's id.
                            mSid = mSportEntity.getId();
                            ARouter.getInstance().build(RouterHub.SPORTS_GPS).withParcelable("sport_entity", mSportEntity).navigation();
                            mQuitUnexpectedlyPopupWindow.dismiss();
                        }

                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mQuitUnexpectedlyPopupWindow.isShowing()) return;
        mQuitUnexpectedlyPopupWindow.show();
    }

    private void authorizeHint() {
        // Explains why location access is needed; cancel only dismisses, and because the authorize
        // flag stays false the prompt returns on the next tap.
        mAuthorizePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(view -> {
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    View verticalView = view.findViewById(R.id.vertical_line);
                    TextView tvOk = view.findViewById(R.id.tv_ok);

                    verticalView.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(StringUtils.getString(R.string.public_authorize_location,
                            StringUtils.getString(R.string.app_name)));
                    tvOk.setText(R.string.public_authorization);
                    tvCancel.setOnClickListener(v -> {
                        mAuthorizePopupWindow.dismiss();
                    });
                    tvOk.setOnClickListener(v -> {
                        // From Q on, the illustrated guide comes before the system request; below
                        // Q the request runs directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            authorizeGuide();
                        } else {
                            authorize();
                        }
                        mAuthorizePopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mAuthorizePopupWindow.isShowing()) return;
        mAuthorizePopupWindow.show();
    }

    private void signalWeakHint() {
        //gps信号弱提醒
        mSignalPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(view -> {
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    View verticalView = view.findViewById(R.id.vertical_line);
                    TextView tvOk = view.findViewById(R.id.tv_ok);

                    verticalView.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(getString(R.string.public_gps_signal_weak_not_track));
                    tvOk.setText(R.string.public_open);
                    tvCancel.setOnClickListener(v -> {
                        mSignalPopupWindow.dismiss();
                    });
                    tvOk.setOnClickListener(v -> {
                        SdkManager.getInstance().requestSportRealTimeStatus();
                        mSignalPopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mSignalPopupWindow.isShowing()) return;
        mSignalPopupWindow.show();

    }

    private void authorizeGuide() {
        mAuthorizeGuidePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_authorize_popup))
                .customListener(view -> {
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    Button btnKeep = view.findViewById(R.id.btn_keep);
                    ImageView ivLocationGuide = view.findViewById(R.id.iv_location_guide);
                    // The guide image is chosen by language, with the Chinese image when
                    // DateUtil.isChinese is true and the English one otherwise.
                    if (DateUtil.isChinese()) {
                        GlideApp.with(this).load(R.mipmap.pic_permission_location_zh).original().into(ivLocationGuide);
                    } else {
                        GlideApp.with(this).load(R.mipmap.pic_permission_location_en).original().into(ivLocationGuide);
                    }
                    tvMessage.setText(StringUtils.getString(R.string.public_location_authorize_notes,
                            StringUtils.getString(R.string.app_name)));
                    // The only listener set on this prompt: it runs the permission request and
                    // then dismisses the guide.
                    btnKeep.setOnClickListener(v -> {
                        authorize();
                        mAuthorizeGuidePopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mAuthorizeGuidePopupWindow.isShowing()) return;
        mAuthorizeGuidePopupWindow.show();

    }

}
