/*
 * Shows a recorded workout's route on an AMap MapView, alongside distance, duration and either
 * pace or speed. initialize loads the sport row and its stored points from the local database
 * using the id from the arguments. With no points it reports an empty state and never creates the
 * map. Otherwise it requests the summary from the presenter, sets up the map, converts the points
 * when needed and draws a smoothed line. When the map finishes loading, a screenshot is taken and
 * cached; getMapsPhoto gives the cached image, or a fresh capture, to the registered callback.
 * Lifecycle methods forward to the MapView only when it exists.
 */
package com.lw.module_sport.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.kt.CoordinateUtils;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.callback.IMapScreenshotCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SportDetailsTrack extends BaseRequestFragment<SportContract.Presenter> implements
        SportContract.View {


    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_distance_label)
    TextView mTvDistanceLabel;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_avg_pace)
    TextView mTvAvgPace;
    @BindView(R2.id.tv_avg_pace_label)
    TextView mTvAvgPaceLabel;
    /**
     * Stays null when the sport has no stored points; every lifecycle forwarder checks for that.
     */
    private MapView mMapView;
    private DecimalFormat mDecimalFormat;
    private AMap mAMap;
    /**
     * Display coordinates in the same order as mLatLngEntities.
     */
    private List<LatLng> mLatLngs;
    private LatLngEntityDao mLatLngEntityDao;
    private List<LatLngEntity> mLatLngEntities;
    private IMapScreenshotCallBack mIMapScreenshotCallBack;
    private long mSportId;
    /**
     * These options are passed unchanged to MapUtils.setLocationStyle, and nothing here reassigns
     * them.
     */
    private int mInterval = 2000;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = false;
    private int mZoomLevel = 16;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    private MapUtils mapUtils;
    /**
     * Filled by each screenshot, so the latest capture wins; getMapsPhoto reuses it instead of
     * capturing again.
     */
    private Bitmap tempMapBitmap;

    public static SportDetailsTrack newInstance(Long sportId) {
        SportDetailsTrack fragment = new SportDetailsTrack();
        Bundle bundle = new Bundle();
        bundle.putLong("sport_id", sportId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_details_track;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
        mSportId = getArguments().getLong("sport_id");
        // This row is used only for its sport source, which decides whether the points below need
        // converting.
        SportEntity sportEntity = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.Id.eq(mSportId)).limit(1).unique();
        // Loads every stored point whose LId equals this sport's id.
        mLatLngEntities = mLatLngEntityDao.queryBuilder().where(LatLngEntityDao.Properties.LId.eq(mSportId)).build().list();
        if (mLatLngEntities.size() != 0) {
            mRequestPresenter.getSportDetailsData(mSportId);
            mMapView = findViewById(R.id.map_view);
            // The MapView must receive onCreate with the saved state before getMap is used;
            // onSaveInstanceState forwards the matching state.
            mMapView.onCreate(savedInstanceState);
            mAMap = mMapView.getMap();
            // The screenshot is taken only after the map has loaded, so the cache holds a drawn
            // map before onMapLoaded is reported.
            mAMap.setOnMapLoadedListener(() -> {
                mapScreenShot();
                if (mIMapScreenshotCallBack != null)
                    mIMapScreenshotCallBack.onMapLoaded();
            });
            mLatLngs = new ArrayList<>();
            mMapView.setVisibility(View.VISIBLE);
            mapUtils.setLocationStyle(mAMap,
                    4,
                    mInterval,
                    mShowLocation,
                    BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center),
                    0,
                    0,
                    mStrokeWidth,
                    isEnabled,
                    mZoomLevel,
                    isZoom,
                    isScroll,
                    isRotate);
            for (LatLngEntity latLngEntity :
                    mLatLngEntities) {
                // Points from this source are WGS-84 and must be converted for AMap
                if (sportEntity.getSportSource() == 2) {
                    double[] doubles = new CoordinateUtils().wgs84ToGcj02(latLngEntity.getLongitude(),
                            latLngEntity.getLatitude());
                    // wgs84ToGcj02 takes longitude then latitude and returns them in that order,
                    // so the indices are swapped to build LatLng(latitude, longitude).
                    mLatLngs.add(new LatLng(doubles[1], doubles[0]));
                } else
                    mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));

            }
            // Receives both the converted points and the raw entities.
            mapUtils.pathSmoothLine(mAMap, mLatLngs, 2,
                    true,
                    getActivity(),
                    mLatLngEntities);
        } else {
            // Reports the empty state through the presenter's view with an empty message, leaving
            // mMapView and mAMap unset.
            mRequestPresenter.mView.empty("");
        }

    }


    @Override
    public void renderSportDetailsData(SportModel sportModel) {
        // A new format is created on each render; "0.00" with FLOOR always shows two decimals,
        // e.g. 10 km becomes 6.2137 mi and is shown as 6.21, and 2 km is shown as 2.00.
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        boolean isKm = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        double distance = new BigDecimal(String.valueOf(sportModel.getDistance())).doubleValue();
        distance = isKm ? distance : distance * 0.62137d;
        mTvDistance.setText(mDecimalFormat.format(distance));
        if (isKm) {
            mTvDistanceLabel.setText(R.string.public_distance_label);
        } else {
            mTvDistanceLabel.setText(R.string.public_distance_label2);
        }
        mTvTime.setText(DateUtil.getHourMinuteSecond(sportModel.getDuration()));
        // As in the data view, types 2 and 17 show the speed truncated to an int, with the unit in
        // full-width parentheses; other types show the average pace formatted by
        // DateUtil.getMinuteSecond.
        if (sportModel.getSportType() == 2 || sportModel.getSportType() == 17) {
            mTvAvgPace.setText(String.valueOf((int) sportModel.getSpeed()));
            String label = isKm ? "（km/h）" : "（mi/h）";
            mTvAvgPaceLabel.setText(getString(R.string.public_speed) + label);
        } else {
            mTvAvgPace.setText(DateUtil.getMinuteSecond(sportModel.getAvgPace()));
            mTvAvgPaceLabel.setText(R.string.public_avg_pace);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the map state lets mMapView.onCreate restore it in initialize after re-creation.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is resumed and paused together with the fragment so the map renders only
        // while visible.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map when the fragment is destroyed.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * 生成截图
     */
    public void getMapsPhoto() {
        // A cached image is returned at once; otherwise a capture starts, and the callback
        // receives the image later from the screenshot listener.
        if (tempMapBitmap != null) {
            if (mIMapScreenshotCallBack != null) {
                mIMapScreenshotCallBack.snapshot(tempMapBitmap);
            }
        } else {
            mapScreenShot();
        }
    }

    private void mapScreenShot() {
        // Only the one-argument overload stores and forwards the image; the overload that also
        // takes an int does nothing.
        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                tempMapBitmap = bitmap;
                if (mIMapScreenshotCallBack != null) {
                    mIMapScreenshotCallBack.snapshot(tempMapBitmap);
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * Register before the map loads to receive onMapLoaded and the first snapshot; a callback
     * registered later gets images only through getMapsPhoto.
     */
    public void setIMapScreenshotCallBack(IMapScreenshotCallBack iMapScreenshotCallBack) {
        this.mIMapScreenshotCallBack = iMapScreenshotCallBack;
    }
}
