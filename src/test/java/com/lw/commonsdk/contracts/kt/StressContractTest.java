/*
 * Checks the stress presenter's day and range figures, its band percentages, the manual record
 * list and soft delete. seed inserts watch readings ten minutes apart from 08:05, render installs
 * a view that records the figures and record notes for the requested view around noon of DAY, and
 * percents wipes the table, seeds the given readings and returns the day's four band percentages.
 */
package com.lw.commonsdk.contracts.kt;

import static org.junit.Assert.*;

import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.models.*;
import com.lw.testing.Rows;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StressContractTest {
    private static final long DAY = new GregorianCalendar(2024, Calendar.JUNE, 12).getTimeInMillis(); // a Wednesday
    private final StressEntityDao mDao = DbManager.getDaoSession().getStressEntityDao();
    private final List<Object> mShown = new ArrayList<>();
    private final StressContract.Presenter mPresenter = new StressContract.Presenter();

    /** Watch readings 10 minutes apart from 08:05. */
    private void seed(int... stress) {
        for (int i = 0; i < stress.length; i++) mDao.insert(new StressEntity(null, DAY + 29100000L + i * 600000L, stress[i], "Watch", 0, 0));
    }

    private List<Object> render(int dateType) {
        mShown.clear();
        mPresenter.mView = new StressContract.View() {
            public void renderListStressData(List<Float> list, int max, int min, int avg, int last, List<? extends DataRecordModel> models, int type) {
                List<Integer> percents = new ArrayList<>();
                // The second record model carries one percent per stress band, in the order
                // Relaxed, Normal, Medium, High as the cases below show.
                for (StressPercentModel model : models.get(1).getStressPercentModels()) percents.add(model.getPercent());
                mShown.addAll(Arrays.asList(max, min, avg, last, Rows.notes(models.get(0)), percents, Rows.notes(models.get(3))));
            }

            public void renderRangeStressData(List<? extends ChartDataModel> charts, int count, List<? extends DataRecordModel> models, int avg) {
                // Only chart slots that hold values are recorded, each as its index followed by
                // its values.
                for (ChartDataModel chart : charts) if (!chart.getValues().isEmpty()) mShown.addAll(Arrays.asList(chart.getIndex(), chart.getValues()));
                mShown.addAll(Arrays.asList(count, models.get(1).getTitle(), Rows.notes(models.get(2))));
            }
        };
        // 43,200,000 ms is 12 hours, so the request is for noon of DAY.
        mPresenter.getData(DAY + 43200000L, dateType);
        return mShown;
    }

    private Object percents(int... stress) {
        mDao.deleteAll();
        seed(stress);
        return render(0).get(5);
    }

    @Test
    public void dayAndWeekFiguresManualListAndSoftDelete() {
        long manualId = mDao.insert(new StressEntity(null, DAY + 43500000L, 80, null, 1, 0)); // 12:05, no watch
        seed(20, 40, 60);
        // With 20, 40, 60 from the watch and the manual 80 at 12:05: max 80, min 20, average
        // (20+40+60+80)/4 = 50, last 80. One reading lands in each band, hence 25% each.
        assertEquals(Arrays.asList(80, 20, 50, 80, "50Normal 80High 20Relaxed", Arrays.asList(25, 25, 25, 25), "80"), render(0));
        // In the week view only slot 2, the Wednesday, holds values, listing the manual 80 before
        // the watch readings.
        assertEquals(Arrays.asList(2, Arrays.asList(80f, 20f, 40f, 60f), 11, "Watch", "50Normal 80High 20Relaxed"), render(1));
        List<ManuallyRecordModel> rows = mPresenter.getManuallyRecord(DAY, 0);
        assertEquals(Arrays.asList(2, true, "80"), Arrays.asList(rows.size(), rows.get(0).isTitle(), rows.get(1).getContent()));
        mPresenter.deleteStress(manualId);
        mDao.detachAll();
        assertEquals(1, mDao.load(manualId).getIsDelete());
        assertEquals(2, mPresenter.getManuallyRecord(DAY, 0).get(0).getType());
        // Without the manual 80 the day is 20, 40, 60: max 60, min 20, average 40, last 60.
        assertEquals(Arrays.asList(60, 20, 40, 60), render(0).subList(0, 4));
    }

    @Test
    public void bandsPercentagesAndRanges() {
        assertEquals(Arrays.asList(34, 32, 34, 0), percents(20, 40, 60)); // 102 rounded up, fixed on the second band
        // 25 is Relaxed, one of five readings (20%); the other four fall between 26 and 50, all
        // Normal (80%).
        assertEquals(Arrays.asList(20, 80, 0, 0), percents(25, 26, 50, 26, 50));
        // 50 is Normal, 51 and 75 are Medium and 76 is High, so the band edges are 25/26, 50/51
        // and 75/76.
        assertEquals(Arrays.asList(0, 25, 50, 25), percents(50, 51, 75, 76));
        // With no readings every band is 0 rather than failing on a division by zero.
        assertEquals(Arrays.asList(0, 0, 0, 0), percents());
        seed(30);
        // A single reading at 08:05 lands in slot 2 for the week, 11 for the month and 5 for the
        // year: the Wednesday in a Monday-first week, the day within its month and the month
        // within its year, all counted from zero; index 0 of the array is unused.
        for (int type = 1; type <= 3; type++) assertEquals(new int[]{0, 2, 11, 5}[type], render(type).get(0));
    }
}
