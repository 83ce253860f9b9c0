/*
 * Drives the temperature presenter through one day: a watch reading at 09:00 is inserted directly,
 * a manual 12:00 entry is saved through the picker dialog, then the day view, the week view, the
 * manual record list, a soft delete and the edit of an already synced entry are checked. View
 * callbacks append the figures they receive to mShown and copy the manual list into mRows, which
 * ManuallyRecordAdapter then renders into a RecyclerView.
 */
package com.lw.commonsdk.contracts;

import static org.junit.Assert.*;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.models.*;
import com.lw.module_home.R;
import com.lw.module_home.adapter.ManuallyRecordAdapter;
import com.lw.testing.Rows;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TemperatureContractTest {
    private final List<Object> mShown = new ArrayList<>();
    private final List<ManuallyRecordModel> mRows = new ArrayList<>();

    @Test
    public void entrySavedShownListedAndSoftDeleted() {
        // day is local midnight of a Wednesday and hour is 3,600,000 ms, so every time below is
        // day plus a whole number of hours.
        long day = new GregorianCalendar(2024, Calendar.JUNE, 12).getTimeInMillis(), hour = 3600000L; // a Wednesday
        TemperatureEntityDao dao = DbManager.getDaoSession().getTemperatureEntityDao();
        dao.insert(new TemperatureEntity(null, day + 9 * hour, "36.8", "AA", "Watch", 0, 0, 0));
        // The picker's two wheels; the indexes passed to setTemperatureData pick from them, e.g.
        // index 1 of whole ("36") and index 5 of tenths ("5") give 36.5.
        List<String> whole = Arrays.asList("35", "36", "37"), tenths = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        TemperatureContract.Presenter presenter = new TemperatureContract.Presenter();
        presenter.mView = new TemperatureContract.View() {
            public void renderTemperatureTodayData(List<Float> values, List<String> x, List<Long> t, float last, List<DataRecordModel> models, int type) {
                // Records the chart values, the last value, and the notes of the first and third
                // record models.
                mShown.addAll(Arrays.asList(values, last, Rows.notes(models.get(0)), Rows.notes(models.get(2))));
            }

            public void renderTemperatureRangeData(List<ChartDataModel> charts, int count, List<DataRecordModel> models, float avg) {
                mShown.addAll(Arrays.asList(charts.get(2).getValues(), count, avg));
            }

            public void renderTemperatureManuallyRecordList(List<ManuallyRecordModel> list) {
                mRows.clear();
                mRows.addAll(list);
            }
        };
        // No entry id is passed, so confirming the dialog creates a new row timed at 12:00 rather
        // than editing one.
        presenter.setTemperatureData(Robolectric.setupActivity(Activity.class), whole, tenths, 1, 5, null, day + 12 * hour);
        ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.tv_dialog_confirm).performClick();
        // unique() expects exactly one manual row and throws if there were more, so the confirm
        // must have saved once.
        TemperatureEntity saved = dao.queryBuilder().where(TemperatureEntityDao.Properties.IsManually.eq(1)).unique();
        assertEquals(Arrays.asList("36.5", day + 12 * hour), Arrays.asList(saved.getTemperatureStr(), saved.getTime()));
        // The chart holds only the watch reading, so the manual 36.5 appears only in the first
        // record note, while the third note repeats 36.8 three times.
        assertEquals(Arrays.asList(Arrays.asList(36.8f), 36.8f, "36.5℃", "36.8℃ 36.8℃ 36.8℃"), mShown);
        mShown.clear();
        // Type 1 renders the week: slot 2 of the Monday-first week is the Wednesday, holding the
        // single 36.8 reading, with 36.8 as the average.
        presenter.getTemperatureData(1, day, 18);
        assertEquals(Arrays.asList(Arrays.asList(36.8f), 8, 36.8f), mShown);

        presenter.getTemperatureManuallyData(day, 0);
        ManuallyRecordAdapter adapter = new ManuallyRecordAdapter(18);
        adapter.setList(mRows);
        RecyclerView rv = Rows.bind(adapter);
        // Row 0 is a title row for the day with no content text; row 1 is the 12:00 manual entry
        // showing 36.5℃.
        assertEquals(Arrays.asList("06/12 Wed", null, "12:00", "36.5℃"), Arrays.asList(Rows.text(rv, 0, R.id.tv_title),
                Rows.text(rv, 0, R.id.tv_content), Rows.text(rv, 1, R.id.tv_time), Rows.text(rv, 1, R.id.tv_content)));

        presenter.delManuallyData(saved.getId());
        // detachAll clears greenDAO's identity scope, so load reads the row back from the database
        // instead of returning the cached entity.
        dao.detachAll();
        // Deleting is soft: the row stays, with isDelete set to 1.
        assertEquals(1, dao.load(saved.getId()).getIsDelete());
        presenter.getTemperatureManuallyData(day, 0);
        adapter.setList(mRows);
        // With its only manual entry deleted, the day's list renders the adapter's empty row.
        assertEquals("No data", Rows.text(Rows.bind(adapter), 0, R.id.tv_empty_subtitle));

        // editing a synced entry (sync state 1) goes by its stored state
        long synced = dao.insert(new TemperatureEntity(null, day + 10 * hour, "36.0", null, null, 1, 0, 1));
        // Index 2 of whole ("37") and index 0 of tenths ("0") pick 37.0 for the existing synced
        // row.
        presenter.setTemperatureData(Robolectric.setupActivity(Activity.class), whole, tenths, 2, 0, synced, day + 10 * hour);
        ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.tv_dialog_confirm).performClick();
        dao.detachAll();
        // The text becomes 37.0 and the sync state moves from 1 to 2.
        assertEquals(Arrays.asList("37.0", 2), Arrays.asList(dao.load(synced).getTemperatureStr(), dao.load(synced).getIsSync()));
    }
}
