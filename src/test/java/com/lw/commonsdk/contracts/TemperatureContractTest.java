package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.module_home.R;
import com.lw.module_home.adapter.ManuallyRecordAdapter;
import com.lw.testing.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemperatureContractTest {
    private static final long HOUR = 3600000L;
    private final List<Object> mRendered = new ArrayList<>();
    private final List<ManuallyRecordModel> mRows = new ArrayList<>();

    private static String notes(List<PublicEntity> list) {
        StringBuilder sb = new StringBuilder();
        for (PublicEntity e : list) {
            sb.append(e.getNotes()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void entrySavedShownListedAndSoftDeleted() {
        long day = new GregorianCalendar(2024, 5, 12).getTimeInMillis(); // a Wednesday
        TemperatureEntityDao dao = DbManager.getDaoSession().getTemperatureEntityDao();
        dao.insert(new TemperatureEntity(null, day + 9 * HOUR, "36.8", "AA", "Watch", 0, 0, 0));
        TemperatureContract.Presenter presenter = new TemperatureContract.Presenter();
        presenter.mView = new TemperatureContract.View() {
            @Override
            public void renderTemperatureTodayData(List<Float> values, List<String> xAxis, List<Long> timeList, float lastNum, List<DataRecordModel> models, int type) {
                mRendered.addAll(Arrays.asList(values, lastNum, notes(models.get(0).getEntityList()), notes(models.get(2).getEntityList())));
            }

            @Override
            public void renderTemperatureRangeData(List<ChartDataModel> charts, int avgCount, List<DataRecordModel> models, float avg) {
                mRendered.addAll(Arrays.asList(charts.get(2).getValues(), avgCount, avg));
            }

            @Override
            public void renderTemperatureManuallyRecordList(List<ManuallyRecordModel> list) {
                mRows.clear();
                mRows.addAll(list);
            }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        presenter.setTemperatureData(activity, Arrays.asList("35", "36", "37"), Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"),
                1, 5, null, day + 12 * HOUR);
        ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.tv_dialog_confirm).performClick();
        TemperatureEntity saved = dao.queryBuilder().where(TemperatureEntityDao.Properties.IsManually.eq(1)).unique();
        assertEquals("36.5", saved.getTemperatureStr());
        assertEquals(day + 12 * HOUR, saved.getTime());
        assertEquals(Arrays.asList(Arrays.asList(36.8f), 36.8f, "36.5℃", "36.8 36.8 36.8"), mRendered);

        mRendered.clear();
        presenter.getTemperatureData(1, day, 18);
        assertEquals(Arrays.asList(Arrays.asList(36.8f), 8, 36.8f), mRendered);

        presenter.getTemperatureManuallyData(day, 0);
        ManuallyRecordAdapter adapter = new ManuallyRecordAdapter(18);
        adapter.setList(mRows);
        RecyclerView rv = Rows.bind(adapter);
        assertEquals("06/12 Wed", Rows.text(rv, 0, R.id.tv_title));
        assertEquals(null, Rows.text(rv, 0, R.id.tv_content));
        assertEquals("12:00", Rows.text(rv, 1, R.id.tv_time));
        assertEquals("36.5℃", Rows.text(rv, 1, R.id.tv_content));

        presenter.delManuallyData(saved.getId());
        dao.detachAll();
        assertEquals(1, dao.load(saved.getId()).getIsDelete());
        presenter.getTemperatureManuallyData(day, 0);
        adapter.setList(mRows);
        rv = Rows.bind(adapter);
        assertEquals("No data", Rows.text(rv, 0, R.id.tv_empty_subtitle));
    }
}
