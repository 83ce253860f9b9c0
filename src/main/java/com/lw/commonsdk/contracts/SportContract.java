package com.lw.commonsdk.contracts;

import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 运动契约: outdoor sport (signal, timer, grid), history and details.
 */
public interface SportContract {

    interface View extends RequestContract.View {
        /** One page of saved sports; a refresh replaces the list, a load-more appends. */
        default void renderSportData(List<SportModel> data, boolean isRefresh) {
        }

        /** The last page has been shown. */
        default void renderNoMore() {
        }

        /** The figures of one saved sport. */
        default void renderSportDetailsData(SportModel sportModel) {
        }

        /** GPS signal: -1 none, 0 weak, 1 fair, 2 strong. */
        default void renderGpsSignal(int status) {
        }

        /** The grid of a running sport (0 time, 1 calories, 2 pace, 3 heart rate, 4 speed, 5 steps). */
        default void renderGpsData(List<SportDetailsModel> details) {
        }

        /** Seconds counted since the countdown started. */
        default void renderGpsTime(long time) {
        }
    }

    class Presenter extends RequestContract.Presenter<View> {
        /** Records on one page of the history. */
        static final int PAGE_SIZE = 10;

        /**
         * Page {@code page} (from 0) of the saved sports of that type, newest first; a short page is the
         * last. {@code time}, when not 0, keeps only the sports started before it.
         */
        public void getSportData(boolean isRefresh, int page, int type, long time) {
            requestView().onRequest();
            QueryBuilder<SportEntity> builder = DbManager.getDaoSession().getSportEntityDao().queryBuilder()
                    .where(SportEntityDao.Properties.Type.eq(type));
            if (time != 0) {
                builder.where(SportEntityDao.Properties.Id.lt(time));
            }
            List<SportModel> models = new ArrayList<>();
            for (SportEntity entity : builder.orderDesc(SportEntityDao.Properties.Id)
                    .offset(page * PAGE_SIZE).limit(PAGE_SIZE).list()) {
                models.add(toSportModel(entity));
            }
            mView.renderSportData(models, isRefresh);
            if (models.size() < PAGE_SIZE) {
                mView.renderNoMore();
            }
            requestView().onSuccess();
        }

        /** The figures of the saved sport with that id; {@code empty} when there is none. */
        public void getSportDetailsData(long sportId) {
            SportEntity entity = DbManager.getDaoSession().getSportEntityDao().load(sportId);
            if (entity == null) {
                mView.empty("");
            } else {
                mView.renderSportDetailsData(toSportModel(entity));
            }
        }

        /**
         * Speed and pace are in the distance unit the user reads (km or mi), as the live map shows them;
         * the pace is capped at 99'59''.
         */
        private static SportModel toSportModel(SportEntity entity) {
            SportModel model = new SportModel();
            model.setId(entity.getId());
            model.setTime(entity.getId());
            model.setSportType(entity.getType());
            model.setSportName(StringUtils.getString(entity.getType() == 2 ? R.string.public_outdoor_cycle
                    : entity.getType() == 3 ? R.string.public_walk : R.string.public_outdoor_run));
            model.setDuration(entity.getDuration());
            model.setDistance(entity.getSmallDistance() / 1000f);
            model.setCalories(entity.getSmallCalories() / 1000f);
            model.setSteps(entity.getSteps());
            float distance = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance())
                    ? model.getDistance() : model.getDistance() * 0.62137f;
            int duration = entity.getDuration();
            model.setSpeed(duration == 0 ? 0 : distance / (duration / 3600f));
            model.setAvgPace(distance == 0 ? 0 : Math.min((long) (duration / distance), 5999));
            return model;
        }

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /** Ticks counted by the countdown; dispose() keeps it, so a restart counts on. */
        private long mSeconds;
        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 1000);
                mView.renderGpsTime(mSeconds++);
            }
        };
        private GnssStatusCompat.Callback mGnssCallback;

        /**
         * The grid of a running sport: time, calories, pace (speed when cycling, type 2), heart rate
         * (only a watch measures it) and steps; the screen fills in the values.
         */
        public void startSport(boolean fromWatch, int type) {
            List<SportDetailsModel> details = new ArrayList<>();
            details.add(new SportDetailsModel(0, "--", StringUtils.getString(R.string.public_time)));
            details.add(new SportDetailsModel(1, "--", StringUtils.getString(R.string.public_calories)));
            details.add(type == 2 ? new SportDetailsModel(4, "--", StringUtils.getString(R.string.public_speed))
                    : new SportDetailsModel(2, "--", StringUtils.getString(R.string.public_avg_pace)));
            if (fromWatch) {
                details.add(new SportDetailsModel(3, "--", StringUtils.getString(R.string.public_pulse)));
            }
            details.add(new SportDetailsModel(5, "--", StringUtils.getString(R.string.sport_steps)));
            mView.renderGpsData(details);
        }

        /** Renders 0, 1, 2... one a second on the main thread, counting on from where dispose() stopped. */
        public void startCountdown() {
            dispose();
            mHandler.postDelayed(mTick, 1000);
        }

        public void dispose() {
            mHandler.removeCallbacks(mTick);
        }

        /** Ends a sport: saves it, forgets the cached running sport and ends the watch's sport (source 9). */
        public void stopSport(SportEntity sportEntity) {
            dispose();
            DbManager.getDaoSession().getSportEntityDao().insertOrReplace(sportEntity);
            CacheDoubleUtils.getInstance().remove("gps_sport");
            if (sportEntity.getSportSource() == 9) {
                SdkManager.getInstance().endSport((int) (sportEntity.getId() / 1000), sportEntity.getDuration());
            }
        }

        /**
         * Renders the signal from the satellites used in the fix: none -1, under 4 weak 0, under 8 fair 1,
         * else strong 2; -1 when the GPS engine stops. Needs the fine location permission.
         */
        public void gpsSignal(LocationManager locationManager) {
            mGnssCallback = new GnssStatusCompat.Callback() {
                @Override
                public void onStopped() {
                    mView.renderGpsSignal(-1);
                }

                @Override
                public void onSatelliteStatusChanged(GnssStatusCompat status) {
                    int used = 0;
                    for (int i = 0; i < status.getSatelliteCount(); i++) {
                        if (status.usedInFix(i)) used++;
                    }
                    mView.renderGpsSignal(used == 0 ? -1 : used < 4 ? 0 : used < 8 ? 1 : 2);
                }
            };
            LocationManagerCompat.registerGnssStatusCallback(locationManager, mGnssCallback, mHandler);
        }

        public void removeGpsStatusListener(LocationManager locationManager) {
            if (locationManager != null && mGnssCallback != null) {
                LocationManagerCompat.unregisterGnssStatusCallback(locationManager, mGnssCallback);
                mGnssCallback = null;
            }
        }
    }
}
