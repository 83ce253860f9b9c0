package com.lw.module_sport.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.SportRealTimeDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.HealthDataEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.service.LocationService;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Desc: 运动记录页. Records the sport that OutdoorRunFragment starts ("sport_entity"): running time and
 * distance, pause/resume and stop go out as status events (2, 3, 0) so every sport screen follows them;
 * stop saves the sport and opens the summary. While it runs the sport is kept under "gps_sport".
 */
@Route(path = RouterHub.SPORTS_GPS)
public class SportGpsActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View {
    /** Calories (cal) per metre and kg of body weight when running or walking; about a third when cycling. */
    private static final float CAL_PER_M_KG = 1.036f;
    /** Body weight assumed, kg, while there is no weight record. */
    private static final int BODY_WEIGHT = 60;

    private SportEntity mSportEntity;
    private int mBaseDuration;
    private int mBaseDistance;
    private int mBaseSteps;
    private float mBodyWeight = BODY_WEIGHT;
    private TextView mTvTime;
    private TextView mTvDistance;
    private Button mBtnPause;
    private Intent mLocationIntent;
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_gps;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mSportEntity = getIntent().getParcelableExtra("sport_entity");
        // A resumed sport (state 3) counts on from what it had.
        mBaseDuration = mSportEntity.getDuration();
        mBaseDistance = mSportEntity.getSmallDistance();
        mBaseSteps = mSportEntity.getSteps();
        // The newest weight record (data type 12, kg), the one the home's weight card shows.
        HealthDataEntity weight = HomeContract.Presenter.getLastHealthData(12);
        if (weight != null) {
            mBodyWeight = weight.getValue();
        }
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mTvTime = findViewById(R.id.tv_time);
        mTvDistance = findViewById(R.id.tv_distance);
        mBtnPause = findViewById(R.id.btn_pause);
        ((TextView) findViewById(R.id.tv_label)).setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        mBtnPause.setOnClickListener(v -> EventBus.getDefault()
                .post(new SportRealTimeStatusEvent(mSportEntity.getSportState() == 2 ? 3 : 2)));
        findViewById(R.id.btn_stop).setOnClickListener(v -> EventBus.getDefault().post(new SportRealTimeStatusEvent(0)));
        findViewById(R.id.btn_map).setOnClickListener(v -> ARouter.getInstance().build(RouterHub.SPORTS_MAP)
                .withParcelable("sport_entity", mSportEntity).navigation(this));
        mLocationIntent = new Intent(this, LocationService.class);
        SensorStepManager.getInstance().startCount();
        run();
        render();
    }

    private void run() {
        startService(mLocationIntent);
        mRequestPresenter.startCountdown();
        mBtnPause.setText(R.string.sport_pause);
        keep();
    }

    /** Caches the sport under "gps_sport", stamped with the time, so a killed app can resume it. */
    private void keep() {
        if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
            mSportEntity.setSteps(mBaseSteps + SensorStepManager.getInstance().getTotalSportSteps());
        }
        mSportEntity.setExitTime(System.currentTimeMillis());
        CacheDoubleUtils.getInstance().put("gps_sport", mSportEntity);
    }

    private void render() {
        // In double: a float 0.06 floors to "0.05".
        double distance = mSportEntity.getSmallDistance() / 1000d;
        if (!StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance())) {
            distance *= 0.62137;
        }
        mTvDistance.setText(mDecimalFormat.format(distance));
        mTvTime.setText(DateUtil.getOnSecond(mSportEntity.getDuration()));
    }

    @Override
    public void renderGpsTime(long time) {
        // time counts the ticks from 0, so time + 1 seconds have passed.
        mSportEntity.setDuration(mBaseDuration + (int) time + 1);
        keep();
        render();
    }

    /**
     * OutdoorRunFragment's distance since this screen opened becomes the sport's; the totals are put back
     * on the event for the live map, which is registered later and so gets it after this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEvent(GpsDataEvent event) {
        int distance = mBaseDistance + event.getDistance();
        int calories = (int) (distance * mBodyWeight * CAL_PER_M_KG / (mSportEntity.getType() == 2 ? 3 : 1));
        event.setDistance(distance);
        event.setCalories(calories);
        mSportEntity.setSmallDistance(distance);
        mSportEntity.setSmallCalories(calories);
        render();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeDataEvent event) {
        mSportEntity.setSteps(event.getStep());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent event) {
        switch (event.getSportStatus()) {
            case 2:
                mSportEntity.setSportState(2);
                mRequestPresenter.dispose();
                stopService(mLocationIntent);
                mBtnPause.setText(R.string.public_continue);
                break;
            case 3:
                mSportEntity.setSportState(3);
                run();
                break;
            case 0:
                stopService(mLocationIntent);
                keep();
                SensorStepManager.getInstance().stopCount();
                mRequestPresenter.stopSport(mSportEntity);
                // SportDataSaveActivity closes this screen.
                ARouter.getInstance().build(RouterHub.SPORTS_DATA_SAVE)
                        .withParcelable("sport_entity", mSportEntity).navigation(this);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        mRequestPresenter.dispose();
        super.onDestroy();
    }
}
