package com.lw.module_sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.activities.SportGpsActivity;
import com.lw.module_sport.fragment.OutdoorRunFragment;
import com.sysadex.wear.sdk.v2.WatchDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

public class OutdoorRunFragmentTest extends SportTestBase {

    /** Start tapped on the sport tab, every hint confirmed, a strong signal so no weak-signal hint; no watch (status 9), so the phone records (source 10). */
    @Test
    public void startFlowOpensTheRecordingScreen() {
        OutdoorRunFragment fragment = sportTab();
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        for (int i = 1; i <= 8; i++) {
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 40, 45, 90, true, true, true, false, 0, false, 0);
        }
        shadowOf(locationManager()).simulateGnssStatus(satellites.build());
        idle(0);
        ImageView signal = fragment.requireView().findViewById(R.id.iv_signal);
        assertEquals(R.mipmap.ic_gps_signal3, shadowOf(signal.getDrawable()).getCreatedFromResId());

        fragment.requireView().findViewById(R.id.iv_start_sport).performClick();
        clickPopup(R.id.tv_ok);    // authorize hint
        clickPopup(R.id.btn_keep); // authorize guide: permissions, GPS provider, sync check
        assertTrue(SharedPreferencesUtil.getInstance().isAuthorize());
        Intent intent = nextStarted();
        assertEquals(SportGpsActivity.class.getName(), intent.getComponent().getClassName());
        SportEntity entity = entityOf(intent);
        assertEquals(10, entity.getSportSource());
        assertEquals(1, entity.getType());
        assertEquals(1, entity.getSportState());
    }

    @Test
    public void statusEvents() throws Exception {
        OutdoorRunFragment fragment = sportTab();
        WatchDevice.getInstance().setConnected(true); // an idle watch starts the sport with the phone: source 9
        SdkManager.getInstance().requestSportRealTimeStatus();
        assertEquals(9, entityOf(nextStarted()).getSportSource());
        EventBus.getDefault().post(new SportRealTimeStatusEvent(8)); // within 1 s of a start: dropped
        assertNull(nextStarted());
        Thread.sleep(1001);
        EventBus.getDefault().post(new SportRealTimeStatusEvent(8));
        assertEquals(10, entityOf(nextStarted()).getSportSource());
        EventBus.getDefault().post(new SportRealTimeStatusEvent(7)); // the watch is busy: a hint with OK only
        View hint = topPopup();
        assertEquals(fragment.getString(R.string.public_watch_sport_ing),
                ((TextView) hint.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, hint.findViewById(R.id.tv_cancel).getVisibility());
        assertNull(nextStarted());
    }

    /** Segments over 0.02 m and under 100 m count; paused fixes are skipped; 0 ends the session. */
    @Test
    public void distanceFilterAndPause() throws Exception {
        sportTab();
        EventBus.getDefault().post(new SportRealTimeStatusEvent(9));
        long sportId = entityOf(nextStarted()).getId();
        Distances distances = recordDistances();
        fix(0);
        fix(1);         // +30 m
        fix(8);         // a 210 m jump: dropped, but the next segment starts there
        fix(8.00005);   // 0.0015 m: dropped
        EventBus.getDefault().post(new SportRealTimeStatusEvent(2));
        fix(9);         // paused: ignored
        EventBus.getDefault().post(new SportRealTimeStatusEvent(3));
        fix(10);        // 60 m from the last fix before the pause
        EventBus.getDefault().post(new SportRealTimeStatusEvent(0));
        fix(11);
        fix(12);        // no session
        assertEquals(Arrays.asList(30, 90), distances.values);
        assertEquals(2, DbManager.getDaoSession().getLatLngEntityDao().queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(sportId)).count());
    }

    /** A cached "gps_sport": continue resumes it (a watch sport left longer than the drop-pack time goes to the phone); quit ends it. */
    @Test
    public void recoveryContinueAndQuit() {
        assertEquals(10, resumedSource(0, 40_000)); // sdk type 0: 32 s
        assertEquals(9, resumedSource(0, 20_000));
        assertEquals(10, resumedSource(1, 20_000)); // sdk type 1: 10 s
        assertTrue(CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR) != null);

        WatchDevice.getInstance().setConnected(true);
        WatchDevice.getInstance().setSportState(1);
        CacheDoubleUtils.getInstance().put("gps_sport", sport(5_000_123L, 1, 9, 60, 100, 0));
        sportTab();
        clickPopup(R.id.tv_cancel);
        assertEquals(0, WatchDevice.getInstance().getSportState());
        assertNull(CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR));
        assertNull(nextStarted());
    }

    private int resumedSource(int sdkType, long exitedAgo) {
        app.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putInt("sdk_type", sdkType).commit();
        SportEntity left = sport(7_000L, 1, 9, 60, 100, 0);
        left.setExitTime(System.currentTimeMillis() - exitedAgo);
        CacheDoubleUtils.getInstance().put("gps_sport", left);
        sportTab();
        clickPopup(R.id.tv_ok);
        SportEntity resumed = entityOf(nextStarted());
        assertEquals(3, resumed.getSportState());
        assertEquals(100, resumed.getSmallDistance());
        return resumed.getSportSource();
    }
}
