package com.lw.commonsdk.contracts;

import android.location.LocationManager;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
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
            mRequestView.onRequest();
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
            mRequestView.onSuccess();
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

        public void startSport(boolean fromWatch, int type) {
        }

        public void startCountdown() {
        }

        public void dispose() {
        }

        public void gpsSignal(LocationManager locationManager) {
        }

        public void removeGpsStatusListener(LocationManager locationManager) {
        }
    }
}
