package com.lw.commonsdk.contracts;

import android.location.LocationManager;

import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;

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

        public void getSportData(boolean isRefresh, int page, int type, long time) {
        }

        public void getSportDetailsData(long sportId) {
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
