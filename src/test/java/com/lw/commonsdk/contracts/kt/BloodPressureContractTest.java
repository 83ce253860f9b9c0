/*
 * Checks the blood pressure presenter's day and week figures, its grading of the latest reading,
 * the manual record list and soft delete. add inserts a reading at DAY plus some minutes and
 * returns its id; render installs a view that records the latest systolic and diastolic values,
 * the level, the slot count, the non-zero systolic slots and two record notes, then asks the
 * presenter for the view around noon of DAY.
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
public class BloodPressureContractTest {
    private static final long DAY = new GregorianCalendar(2024, Calendar.JUNE, 12).getTimeInMillis(); // a Wednesday
    private final BloodPressureEntityDao mDao = DbManager.getDaoSession().getBloodPressureEntityDao();
    private final List<Object> mShown = new ArrayList<>();
    private final BloodPressureContract.Presenter mPresenter = new BloodPressureContract.Presenter();

    /**
     * minutes is counted from DAY's midnight, e.g. 485 is 08:05; manually 1 marks a reading
     * entered by hand.
     */
    private long add(int minutes, int sb, int db, int manually) {
        return mDao.insert(new BloodPressureEntity(null, DAY + minutes * 60000L, sb, db, manually, 0));
    }

    private List<Object> render(int dateType) {
        mShown.clear();
        mPresenter.mView = new BloodPressureContract.View() {
            public void renderListBpData(List<Float> listDb, List<Float> listSb, int db, int sb, String level, List<? extends DataRecordModel> models, int type) {
                // Empty slots hold 0, so removing zeros leaves only the measured systolic values
                // in slot order.
                List<Float> measured = new ArrayList<>(listSb);
                measured.removeAll(Collections.singleton(0f));
                mShown.addAll(Arrays.asList(sb, db, level, listSb.size(), measured, Rows.notes(models.get(1)), Rows.notes(models.get(2))));
            }

            public void renderRangeBpData(List<Float> listDb, List<Float> listSb, int db, int sb, String level, List<? extends DataRecordModel> models, int type) {
                // Range views first record their type, then reuse the list view's recording so
                // both produce the same fields.
                mShown.add("range " + type);
                renderListBpData(listDb, listSb, db, sb, level, models, type);
            }
        };
        // 43,200,000 ms is 12 hours, so the request is for noon of DAY.
        mPresenter.getData(DAY + 43200000L, dateType);
        return mShown;
    }

    @Test
    public void dayAndWeekFiguresManualListAndSoftDelete() {
        add(485, 118, 78, 0);
        long manualId = add(425, 130, 85, 1);
        add(545, 150, 95, 0);
        // Readings at 07:05, 08:05 and 09:05 fill day slots in that order; 150/95 is the last one,
        // graded Mild. The average note 132/86 comes from (130+118+150)/3 = 132.67 and
        // (85+78+95)/3 = 86, cut to whole numbers.
        assertEquals(Arrays.asList(150, 95, "Mild", 48, Arrays.asList(130f, 118f, 150f), "130/85mmHg", "132/86mmHg 150/95mmHg 118/78mmHg"), render(0));
        // The week view has 7 slots with only the Wednesday filled; its figure for the same three
        // readings is 133/86, graded High normal.
        assertEquals(Arrays.asList("range 1", 133, 86, "High normal", 7, Arrays.asList(133f), "130/85mmHg", "133/86mmHg 133/86mmHg 133/86mmHg"), render(1));
        List<ManuallyRecordModel> rows = mPresenter.getManuallyRecord(DAY, 0);
        // The manual list is a title row followed by the one manual reading.
        assertEquals(Arrays.asList(2, true, "130/85mmHg"), Arrays.asList(rows.size(), rows.get(0).isTitle(), rows.get(1).getContent()));
        mPresenter.deleteBloodPressure(manualId);
        mDao.detachAll();
        assertEquals(1, mDao.load(manualId).getIsDelete());
        // Once the manual reading is gone, the list is a single row of type 2.
        assertEquals(2, mPresenter.getManuallyRecord(DAY, 0).get(0).getType());
        // The day average now covers the two watch readings: (118+150)/2 = 134 and (78+95)/2 =
        // 86.5, shown as 86.
        assertEquals("134/86mmHg 150/95mmHg 118/78mmHg", render(0).get(6));
    }

    @Test
    public void gradingOfTheLastReading() {
        // Pairs just at or past each grading edge: 119/79 stays Normal, while systolic 120, 140,
        // 160, 180 or diastolic 80, 90, 100, 110 each reach the next level alone.
        int[][] readings = {{119, 79}, {120, 70}, {110, 80}, {140, 70}, {110, 90}, {160, 70}, {110, 100}, {180, 70}, {110, 110}};
        String[] levels = {"Normal", "High normal", "High normal", "Mild", "Mild", "Moderate", "Moderate", "Severe", "Severe"};
        for (int i = 0; i < readings.length; i++) {
            // Each reading is one minute later than the one before, so it is the last reading that
            // render(0) grades.
            add(60 + i, readings[i][0], readings[i][1], 0);
            assertEquals(levels[i], render(0).get(2));
        }
    }
}
