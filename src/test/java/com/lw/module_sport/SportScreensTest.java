/*
 * End-to-end tests of the sport screens, built on SportTestBase helpers that start the sport tab,
 * post location fixes, advance the clock and launch activities with a SportEntity extra. A phone
 * run goes from the recording screen through pause and stop to a saved record, the cached
 * "gps_sport" entry being cleared and the summary screen opening. Other tests open the live map
 * and the summary directly from a stored track, then check how status events, GPS events, the
 * distance unit and the pace cap change what they show. The database, the cache and the
 * preferences are shared between the steps of each test.
 */
package com.lw.module_sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Polyline;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HealthDataEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.module_sport.activities.SportDataSaveActivity;
import com.lw.module_sport.activities.SportGpsActivity;
import com.lw.module_sport.activities.SportMapActivity;
import com.lw.module_sport.adapter.GpsSportAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

public class SportScreensTest extends SportTestBase {

    /** A phone run from the sport tab, two 30 m segments, a pause, then stop. */
    @Test
    public void recordThenStop() throws Exception {
        // Every fix in these tests is 30 m from the one before it.
        SportGpsActivity gps = startPhoneRun();
        fix(0);
        fix(1);
        fix(2);
        // Two 30 m segments make 60 m, shown as 0.06 km.
        assertEquals("0.06", text(gps, R.id.tv_distance));
        // Three seconds pass; both the timer and the cached entry's duration follow them.
        idle(3);
        assertEquals("00:00:03", text(gps, R.id.tv_time));
        assertEquals(3, CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR).getDuration());
        gps.findViewById(R.id.btn_pause).performClick();
        assertEquals(gps.getString(R.string.public_continue), text(gps, R.id.btn_pause));
        // Five paused seconds are not added, so the saved duration is 3 + 1 = 4 s.
        idle(5);
        fix(3); // paused: not counted
        gps.findViewById(R.id.btn_pause).performClick();
        idle(1);
        gps.findViewById(R.id.btn_stop).performClick();

        long id = entityOf(gps.getIntent()).getId();
        SportEntity saved = DbManager.getDaoSession().getSportEntityDao().load(id);
        assertEquals(4, saved.getDuration());
        assertEquals(60, saved.getSmallDistance());
        // 60 m × 60 kg × 1.036 is 3729.6, stored as 3729.
        assertEquals(3729, saved.getSmallCalories()); // 60 m, 60 kg, 1.036 cal/(m kg)
        assertEquals(1, saved.getType());
        assertEquals(10, saved.getSportSource());
        // Stopping removes the cached entry, so no recovery prompt follows.
        assertNull(CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR));
        Intent summary = shadowOf(gps).getNextStartedActivity();
        assertEquals(SportDataSaveActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(60, entityOf(summary).getSmallDistance());
        SportDataSaveActivity save = start(SportDataSaveActivity.class, summary);
        // The recording screen finishes once the summary screen has started.
        assertTrue(gps.isFinishing());
        assertEquals("0.06", text(save, R.id.tv_distance));
        assertEquals(2, DbManager.getDaoSession().getLatLngEntityDao().queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(id)).count());
    }

    /** The calories of a phone run follow the newest weight record (75 kg, not the older 80). */
    @Test
    public void caloriesFromTheNewestWeight() throws Exception {
        // Two weight records of type 12; the one at time 2000 is newer, so 60 m × 75 kg × 1.036
        // gives 4662.
        DbManager.getDaoSession().getHealthDataEntityDao().insertInTx(new HealthDataEntity(null, 12, 1000L, 0, 80),
                new HealthDataEntity(null, 12, 2000L, 0, 75));
        SportGpsActivity gps = startPhoneRun();
        fix(0);
        fix(1);
        fix(2);
        gps.findViewById(R.id.btn_stop).performClick();
        assertEquals(4662, DbManager.getDaoSession().getSportEntityDao().load(entityOf(gps.getIntent()).getId()).getSmallCalories());
    }

    /** The stored track, the grid, new fixes, and the status events 2, 3, 0. */
    @Test
    public void liveMap() throws Exception {
        // Three stored track points for sport 1000, which the map draws as its latest line.
        storeTrack(1000L, 3);
        SportMapActivity map = start(SportMapActivity.class, withSport(SportMapActivity.class,
                sport(1000L, 1, 10, 600, 2000, 5000)));
        assertEquals(map.getString(R.string.public_outdoor_run), text(map, R.id.tv_title));
        assertEquals("2", text(map, R.id.tv_distance));
        assertEquals("00:10:00 5 5'00'' 0", grid(map)); // time, calories, pace, steps: no heart rate off a watch
        com.amap.api.maps.MapView mapView = map.findViewById(R.id.map_view);
        assertEquals(3, lastLine(mapView).getPoints().size());
        assertEquals(1, onMap(mapView, "markers").size());

        // The timer continues from the record's 600 s.
        idle(2);
        assertEquals("00:10:02", grid(map).split(" ")[0]);
        EventBus.getDefault().post(new SportRealTimeStatusEvent(2));
        // The five seconds spent paused are not counted: the timer then shows 600 + 2 + 1 s.
        idle(5);
        GpsDataEvent moved = new GpsDataEvent();
        moved.setDistance(3000);
        EventBus.getDefault().post(moved); // paused: kept out
        EventBus.getDefault().post(new SportRealTimeStatusEvent(3));
        // Only the GPS event posted after resuming, status 3, sets the distance to 3 km.
        EventBus.getDefault().post(moved);
        idle(1);
        assertEquals("00:10:03", grid(map).split(" ")[0]);
        assertEquals("3", text(map, R.id.tv_distance));
        fix(2);
        fix(3);
        // The new fixes extend the line from three points to four.
        assertEquals(4, lastLine(mapView).getPoints().size());
        // Status 0 ends the session and closes the map.
        EventBus.getDefault().post(new SportRealTimeStatusEvent(0));
        assertTrue(map.isFinishing());
    }

    /** A watch run's summary, its track, the details action and save. */
    @Test
    public void summary() throws Exception {
        storeTrack(2000L, 3);
        SportDataSaveActivity save = start(SportDataSaveActivity.class, withSport(SportDataSaveActivity.class,
                sport(2000L, 1, 9, 600, 5230, 0)));
        assertEquals(save.getString(R.string.public_outdoor_run), text(save, R.id.tv_title));
        assertEquals("LinWear." + save.getString(R.string.public_outdoor_run), text(save, R.id.tv_sportType));
        assertEquals("5.23", text(save, R.id.tv_distance));
        assertEquals("km", text(save, R.id.tv_label));
        assertEquals(R.mipmap.ic_record_watch,
                shadowOf(((ImageView) save.findViewById(R.id.iv_stem)).getDrawable()).getCreatedFromResId());
        com.amap.api.maps.MapView mapView = save.findViewById(R.id.map_view);
        assertEquals(3, lastLine(mapView).getPoints().size());
        // The summary map places two markers on the three-point track.
        assertEquals(2, onMap(mapView, "markers").size());
        save.findViewById(R.id.iv_right).performClick();
        Intent details = shadowOf(save).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith(".SportDetailsActivity"));
        save.findViewById(R.id.btn_keep).performClick();
        assertTrue(save.isFinishing());
    }

    /** Miles (× 0.62137, floored to 2 places), the 99'59'' pace cap, and no details under two points. */
    @Test
    public void milesAndPaceCap() {
        // With miles, 5.23 km × 0.62137 is 3.2497, floored to 3.24 rather than rounded.
        app.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("label_distance", "mi").commit();
        storeTrack(3000L, 1);
        SportDataSaveActivity save = start(SportDataSaveActivity.class, withSport(SportDataSaveActivity.class,
                sport(3000L, 1, 10, 600, 5230, 0)));
        assertEquals("3.24", text(save, R.id.tv_distance));
        // A single stored point hides the details action.
        assertEquals(View.GONE, save.findViewById(R.id.iv_right).getVisibility());
        SportMapActivity map = start(SportMapActivity.class, withSport(SportMapActivity.class,
                sport(3001L, 1, 10, 6000, 500, 0)));
        assertEquals("0.31", text(map, R.id.tv_distance));
        assertEquals("99'59''", grid(map).split(" ")[2]);
        assertFalse(grid(map).contains("--"));
    }

    /**
     * Joins the content of each grid cell with spaces, in adapter order: time, calories, pace,
     * steps.
     */
    private static String grid(SportMapActivity map) {
        List<SportDetailsModel> data = ((GpsSportAdapter) ((RecyclerView) map.findViewById(R.id.recycler_view))
                .getAdapter()).getData();
        StringBuilder text = new StringBuilder();
        for (SportDetailsModel model : data) text.append(text.length() == 0 ? "" : " ").append(model.getContent());
        return text.toString();
    }

    /**
     * Returns the most recently added polyline.
     */
    private static Polyline lastLine(com.amap.api.maps.MapView mapView) throws Exception {
        List<?> lines = onMap(mapView, "polylines");
        return (Polyline) lines.get(lines.size() - 1);
    }

    /** The recording screen of a phone run started from the sport tab, with no watch connected. */
    private SportGpsActivity startPhoneRun() {
        sportTab();
        EventBus.getDefault().post(new SportRealTimeStatusEvent(9));
        Intent start = nextStarted();
        controllers.get(0).pause(); // the recording screen covers the launcher
        return start(SportGpsActivity.class, start);
    }
}
