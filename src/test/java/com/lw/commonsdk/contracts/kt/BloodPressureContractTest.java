package com.lw.commonsdk.contracts.kt;

import static org.junit.Assert.assertEquals;

import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureContractTest {
    private static final long DAY = new GregorianCalendar(2024, 5, 12).getTimeInMillis(); // a Wednesday
    private final BloodPressureEntityDao mDao = DbManager.getDaoSession().getBloodPressureEntityDao();
    private final List<Object> mRendered = new ArrayList<>();
    private final BloodPressureContract.Presenter mPresenter = new BloodPressureContract.Presenter();

    {
        mPresenter.mView = new BloodPressureContract.View() {
            @Override
            public void renderListBpData(List<Float> listDb, List<Float> listSb, int db, int sb, String level, List<? extends DataRecordModel> models, int dataType) {
                List<Float> measured = new ArrayList<>(listSb);
                measured.removeAll(Collections.singleton(0f));
                mRendered.addAll(Arrays.asList(sb, db, level, listSb.size(), measured, notes(models.get(1)), notes(models.get(2))));
            }

            @Override
            public void renderRangeBpData(List<Float> listDb, List<Float> listSb, int db, int sb, String level, List<? extends DataRecordModel> models, int dataType) {
            }
        };
    }

    private static String notes(DataRecordModel model) {
        StringBuilder sb = new StringBuilder();
        for (PublicEntity e : model.getEntityList()) {
            sb.append(e.getNotes()).append(' ');
        }
        return sb.toString().trim();
    }

    private long add(int minutes, int sb, int db, int manually) {
        return mDao.insert(new BloodPressureEntity(null, DAY + minutes * 60000L, sb, db, manually, 0));
    }

    private List<Object> render(int dateType) {
        mRendered.clear();
        mPresenter.getData(DAY + 43200000L, dateType);
        return mRendered;
    }

    @Test
    public void dayAndWeekFiguresManualListAndSoftDelete() {
        add(485, 118, 78, 0);
        long manualId = add(425, 130, 85, 1);
        add(545, 150, 95, 0);
        assertEquals(Arrays.asList(150, 95, "Mild", 48, Arrays.asList(130f, 118f, 150f), "130/85mmHg", "132/86 150/95 118/78"), render(0));
        assertEquals(Arrays.asList(133, 86, "High normal", 7, Arrays.asList(133f), "130/85mmHg", "133/86 133/86 133/86"), render(1));
        List<ManuallyRecordModel> rows = mPresenter.getManuallyRecord(DAY, 0);
        assertEquals(Arrays.asList(true, "130/85mmHg", 2), Arrays.asList(rows.get(0).isTitle(), rows.get(1).getContent(), rows.size()));

        mPresenter.deleteBloodPressure(manualId);
        mDao.detachAll();
        assertEquals(1, mDao.load(manualId).getIsDelete());
        assertEquals(2, mPresenter.getManuallyRecord(DAY, 0).get(0).getType());
        assertEquals("134/86 150/95 118/78", render(0).get(6));
    }

    @Test
    public void gradingOfTheLastReading() {
        int[][] readings = {{119, 79}, {120, 70}, {110, 80}, {140, 70}, {110, 90}, {160, 70}, {110, 100}, {180, 70}, {110, 110}};
        String[] levels = {"Normal", "High normal", "High normal", "Mild", "Mild", "Moderate", "Moderate", "Severe", "Severe"};
        for (int i = 0; i < readings.length; i++) {
            add(60 + i, readings[i][0], readings[i][1], 0);
            assertEquals(levels[i], render(0).get(2));
        }
    }
}
