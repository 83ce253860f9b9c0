/*
 * Robolectric tests for the details of one saved sport record. Each test stores records with
 * SportHistoryTest.save and either opens SportDetailsActivity for a record id, then reads the
 * track and data fragments by container id, or calls SportContract.Presenter directly with a stub
 * view that records every model it gets. rows() flattens the data list into one string so that one
 * assertion checks a whole table. The database and the "linwear_config" preferences are shared
 * state: tests set "label_distance" to "mi" partway through, so the assertions before that line
 * still see kilometres.
 */
package com.lw.module_sport;

import static com.lw.module_sport.SportHistoryTest.T;
import static com.lw.module_sport.SportHistoryTest.save;
import static com.lw.module_sport.SportHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.MapView;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_sport.activities.SportDetailsActivity;
import com.lw.module_sport.adapter.SportDetailsAdapter;
import com.lw.module_sport.fragment.SportDetailsData;
import com.lw.module_sport.fragment.SportDetailsTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall 1200dp screen gives the data list room for every row, which rows() needs because it
 * reads the titles from laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SportDetailsTest {
    /**
     * The application context, used to build the launch intent and to write preferences.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); fragment() and every view lookup depend on it, so start() must run first.
     */
    private SportDetailsActivity mActivity;

    /**
     * Returns the fragment hosted in a container such as R.id.fl_data or R.id.fl_track of the
     * current activity.
     */
    private Fragment fragment(int containerId) {
        return mActivity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * Launches the details screen for type 1 and the given record id, then drains the main looper
     * so that work posted during setup has run before any assertion.
     */
    private void start(long id) {
        mActivity = Robolectric.buildActivity(SportDetailsActivity.class,
                SportDetailsActivity.newInstance(mContext, 1, id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows as "id content unit", and the titles the list shows. */
    private String rows() {
        RecyclerView list = fragment(R.id.fl_data).getView().findViewById(R.id.recycler_view);
        // Flushes pending adapter updates into child views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        // Each row becomes "id content unit", trimmed so that a row with an empty unit, such as
        // the time row "0 00:30:00", has no trailing space.
        for (SportDetailsModel row : ((SportDetailsAdapter) list.getAdapter()).getData()) {
            rows.append((row.getId() + " " + row.getContent() + " " + row.getUnit()).trim()).append('|');
        }
        // Child 0 is skipped: the titles that follow match the adapter rows one for one from child
        // 1, and no comma is added after the last title.
        for (int i = 1; i < list.getChildCount(); i++) {
            rows.append(text(list.getChildAt(i), R.id.tv_title)).append(i + 1 < list.getChildCount() ? "," : "");
        }
        return rows.toString();
    }

    /** A saved run shows its track on the map, its figures and rows; share is offered once the map loaded. */
    @Test
    public void detailsShowTrackAndFigures() {
        // Stores a type 1 record of 1800 s, 5000 m, 300000 calories and 6250 steps; the header
        // later shows 300 kcal.
        long id = save(T, 1, 1800, 5000, 300000, 6250);
        // Three track points step north by 0.001 degrees at one longitude, so the map should draw
        // them as a single polyline.
        for (int i = 0; i < 3; i++) {
            DbManager.getDaoSession().getLatLngEntityDao().insert(new LatLngEntity(null, id, 22.5 + i * 0.001, 113.9, 1, 0));
        }
        start(id);

        assertEquals("Outdoor run", text(mActivity.getWindow().getDecorView(), R.id.tv_title));
        View track = fragment(R.id.fl_track).getView();
        // The pace is 1800 s over 5 km, which is 360 s per km, shown as 6'00''.
        assertEquals("5.00 Distance (km) 00:30:00 6'00'' Avg pace", text(track, R.id.tv_distance) + " "
                + text(track, R.id.tv_distance_label) + " " + text(track, R.id.tv_time) + " "
                + text(track, R.id.tv_avg_pace) + " " + text(track, R.id.tv_avg_pace_label));
        MapView map = track.findViewById(R.id.map_view);
        assertEquals(View.VISIBLE, map.getVisibility());
        // Reads the map's polylines through reflection; the three stored points form one line.
        assertEquals(1, ((List<?>) ReflectionHelpers.callInstanceMethod(map.getMap(), "polylines")).size());
        View data = fragment(R.id.fl_data).getView();
        assertEquals("5 km ", text(data, R.id.tv_distance) + text(data, R.id.tv_label));
        // Cadence is 6250 steps over 30 min, 208.3, shown as 208; stride is 5000 m over 6250
        // steps, 0.8 m, shown as 80 cm.
        assertEquals("0 00:30:00|1 300 kcal|2 6'00'' /km|3 6250|4 208 steps/min|5 80 cm|"
                + "Time,Calories,Avg pace,Steps,Avg cadence,Avg stride", rows());

        View share = mActivity.findViewById(R.id.tv_action);
        assertEquals(View.VISIBLE, share.getVisibility());
        // No assertion follows; the share click and the looper drain only have to finish without
        // throwing.
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The model of a saved record: name, km and kcal, speed and pace in the user's unit (pace capped). */
    @Test
    public void detailsModelFromSavedRecord() {
        // Collects each rendered model in order; a null entry stands for an empty() call.
        List<SportModel> models = new ArrayList<>();
        // The presenter runs without any activity; its view is assigned directly.
        SportContract.Presenter presenter = new SportContract.Presenter();
        presenter.mView = new SportContract.View() {
            @Override
            public void renderSportDetailsData(SportModel sportModel) {
                models.add(sportModel);
            }

            @Override
            public void empty(String message) {
                models.add(null);
            }
        };
        // Type 2: 5 km in half an hour gives 10 km/h, with 300 kcal.
        presenter.getSportDetailsData(save(T, 2, 1800, 5000, 300000, 0));
        // 10 m in 3600 s would be a pace of 360000 s per km, so it is capped at 5999 s, which is
        // 99'59''.
        presenter.getSportDetailsData(save(T + 1, 1, 3600, 10, 0, 0));
        // With no distance the pace stays 0 rather than being divided out.
        presenter.getSportDetailsData(save(T + 2, 3, 600, 0, 0, 0));
        mContext.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("label_distance", "mi").commit();
        // Record T read again in miles: 5 km is 3.10685 mi, so the speed is 6.2137 mi/h and the
        // pace is 1800 / 3.10685 = 579 s per mi.
        presenter.getSportDetailsData(T);
        // No record T + 3 was saved, so the view gets empty() and a null is added.
        presenter.getSportDetailsData(T + 3);

        SportModel cycle = models.get(0);
        assertEquals(Arrays.asList("Outdoor cycling", T, 1800, 5f, 300f, 10f), Arrays.asList(cycle.getSportName(),
                cycle.getTime(), cycle.getDuration(), cycle.getDistance(), cycle.getCalories(), cycle.getSpeed()));
        assertEquals(Arrays.asList(5999L, 0L), Arrays.asList(models.get(1).getAvgPace(), models.get(2).getAvgPace()));
        assertEquals("Walk", models.get(2).getSportName());
        assertEquals(6.2137f, models.get(3).getSpeed(), 0.001f);
        assertEquals(579L, models.get(3).getAvgPace());
        assertNull(models.get(4));
    }

    /**
     * Rows: a record without distance has the time only (calories in the header); types 2 and 17 show
     * speed and no steps; cadence from the watch or as steps per minute; stride in cm or in; heart rate
     * from the average or the mean of the samples, none without either.
     */
    @Test
    public void rowsFollowTheRecord() {
        // No distance and no stored track points: the header falls back to 50 kcal and only the
        // time row is listed.
        start(save(T, 1, 600, 0, 50000, 0));
        View data = fragment(R.id.fl_data).getView();
        assertEquals("50 kcal ", text(data, R.id.tv_distance) + text(data, R.id.tv_label));
        assertEquals("0 00:10:00|Time", rows());
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_action).getVisibility());

        // A model built by hand is rendered straight into both fragments, without going through
        // the database.
        SportModel model = new SportModel();
        model.setSportType(17);
        model.setDuration(1800);
        model.setDistance(12.3f);
        model.setCalories(400.9f);
        model.setSpeed(24.6f);
        // Samples with no average: their mean, 70.5, is shown as 70; 400.9 kcal is shown as 400
        // and 24.6 km/h as 24.
        model.setHeartRate(Arrays.asList(70, 71));
        ((SportDetailsData) fragment(R.id.fl_data)).renderSportDetailsData(model);
        ((SportDetailsTrack) fragment(R.id.fl_track)).renderSportDetailsData(model);
        assertEquals("0 00:30:00|1 400 kcal|2 24 km/h|6 70  bpm|Time,Calories,Speed,Avg heart rate", rows());
        View track = fragment(R.id.fl_track).getView();
        // For type 17 the track fragment shows speed where a run shows the average pace.
        assertEquals("24 Speed（km/h）", text(track, R.id.tv_avg_pace) + " " + text(track, R.id.tv_avg_pace_label));

        mContext.getSharedPreferences("linwear_config", Context.MODE_PRIVATE).edit().putString("label_distance", "mi").commit();
        model.setSportType(1);
        model.setDistance(5f);
        // 579 s is shown as 9'39''; the stride is 5 km over 6250 steps, 0.8 m, which is 31.5 in
        // and is shown as 31.
        model.setAvgPace(579);
        model.setSteps(6250);
        // A cadence set on the model is shown as is, in place of steps per minute.
        model.setAvgCadence(95);
        model.setAvgHeartRate(88);
        ((SportDetailsData) fragment(R.id.fl_data)).renderSportDetailsData(model);
        // The regex removes the titles after the last '|', so only the rows are compared.
        assertEquals("0 00:30:00|1 400 kcal|2 9'39'' /mi|3 6250|4 95 steps/min|5 31 in|6 88  bpm|", rows().replaceAll("\\|[^|]*$", "|"));
    }
}
