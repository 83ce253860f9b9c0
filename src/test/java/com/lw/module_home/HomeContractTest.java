/*
 * Tests the home presenter with no screen. An anonymous View records what the presenter renders:
 * each card's data keyed by item type, and the latest menstrual model. Each test seeds
 * preferences, the watch singleton and the database, calls a presenter method, and reads back what
 * was recorded. The time constants and seeding helpers come from HomeCardsTest, and the watch is
 * disconnected after each test.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeCardsTest.DAY;
import static com.lw.module_home.HomeCardsTest.TODAY;
import static com.lw.module_home.HomeCardsTest.connectWatch;
import static com.lw.module_home.HomeCardsTest.prefs;
import static org.junit.Assert.assertEquals;

import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.sysadex.wear.sdk.v2.WatchDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeContractTest {
    /**
     * A LinkedHashMap keeps insertion order, so its keys list the cards in render order.
     */
    private final Map<Integer, String> mCards = new LinkedHashMap<>();
    private MenstrualModel mMenstrual;
    private final HomeContract.Presenter mPresenter = new HomeContract.Presenter();

    {
        // records what the presenter hands to its View
        mPresenter.mView = new HomeContract.View() {
            @Override
            public void renderMainCardList(java.util.List<MainCardEntity> cards) {
                // The map is cleared on every render, so it reflects only the latest list. A
                // repeated item type would overwrite the earlier entry.
                mCards.clear();
                for (MainCardEntity card : cards) {
                    mCards.put(card.getItemType(), card.getData());
                }
            }

            @Override
            public void renderMainMenstrual(MenstrualModel model) {
                mMenstrual = model;
            }
        };
    }

    @After
    public void disconnect() {
        WatchDevice.getInstance().setConnected(false);
    }

    private Object[] cardTypes() {
        // The keys are read straight after the call, so this relies on the presenter rendering
        // synchronously.
        mPresenter.getMainCardList();
        return mCards.keySet().toArray();
    }

    @Test
    public void cardsFollowTheWatchTheUserAndTheSavedOrder() {
        // With no watch, only types 2, 3 and 4 appear.
        assertEquals(Arrays.asList(2, 3, 4), Arrays.asList(cardTypes()));
        connectWatch(1, 1, 2, 3, 16, 19);
        // The watch adds types 5, 6, 8 and 9. Type 7 is missing both for the male user and for the
        // female user without config 3.
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 8, 9), Arrays.asList(cardTypes()));
        connectWatch(0, 1, 2, 16, 19);
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 8, 9), Arrays.asList(cardTypes()));
        connectWatch(0, 1, 2, 3, 16, 19);
        MainCardEntityDao dao = DbManager.getDaoSession().getMainCardEntityDao();
        MainCardEntity stress = dao.load(9L);
        stress.setSort(0);
        MainCardEntity sleep = dao.load(3L);
        sleep.setIsGoneCard(true);
        dao.updateInTx(stress, sleep);
        // Stress, sorted to 0, goes first. Hidden sleep (type 3) drops out, and type 7 appears for
        // the female user with config 3.
        assertEquals(Arrays.asList(9, 2, 4, 5, 6, 7, 8), Arrays.asList(cardTypes()));
    }

    @Test
    public void eachCardShowsTheNewestValidRecordOfItsKind() {
        connectWatch(0, 1, 2, 3, 16, 19);
        DaoSession db = DbManager.getDaoSession();
        // The heart-rate rows are 64 at 3000, 90 at 1000 and 0 at 5000. The card shows 64, the
        // newest value that is not zero. The 70 stored as type 12 becomes 154.3 lb (70 × 2.2046).
        db.getHealthDataEntityDao().insertInTx(new HealthDataEntity(null, 1, 3000, 0, 64),
                new HealthDataEntity(null, 1, 1000, 0, 90), new HealthDataEntity(null, 1, 5000, 0, 0),
                new HealthDataEntity(null, 12, 1000, 0, 70), new HealthDataEntity(null, 2, 9000, 0, 98.6f));
        db.getBloodPressureEntityDao().insertInTx(new BloodPressureEntity(null, 1000, 118, 76, 1, 0),
                new BloodPressureEntity(null, 2000, 150, 95, 0, 1));
        db.getStressEntityDao().insertInTx(new StressEntity(null, 1000, 40, "W", 1, 0),
                new StressEntity(null, 2000, 62, "W", 0, 0));
        db.getTemperatureEntityDao().insert(new TemperatureEntity(null, 4000, "36.84", "m", "W", 0, 0, 0));
        prefs().putString(SharedPreferencesUtil.KEY_LABEL_WEIGHT, "lb").commit();
        mPresenter.getMainCardList();
        // Blood pressure shows the earlier 118/76 and passes over the later 150/95. Stress shows
        // the newer 62, oxygen 98.6 rounds to 99, and temperature 36.84 is cut to 36.8.
        assertEquals("{2=64, 3=- -, 4=154.3, 5=99, 6=118/76, 7=- -, 8=36.8, 9=62}", mCards.toString());
        // The flag chooses between the rows timed 2000 and 1000. A result of 0 means no record
        // matched.
        assertEquals(2000, mPresenter.getLastRecordTime(14, false));
        assertEquals(1000, mPresenter.getLastRecordTime(14, true));
        assertEquals(0, mPresenter.getLastRecordTime(18, true));
        assertEquals(0, mPresenter.getLastRecordTime(4, false));
    }

    private String menstrualState(long... periodStarts) {
        // Replaces every health row with period starts of type 15. The result is mode, type, day
        // count and state text, separated by spaces.
        HealthDataEntityDao dao = DbManager.getDaoSession().getHealthDataEntityDao();
        dao.deleteAll();
        for (long start : periodStarts) {
            dao.insert(new HealthDataEntity(null, 15, start, 0, 0));
        }
        mPresenter.getMainMenstrualState();
        return mMenstrual.getCycleMode() + " " + mMenstrual.getCycleType() + " " + mMenstrual.getCycleData() + " "
                + mMenstrual.getMenstrualState();
    }

    @Test
    public void menstrualStateFollowsTheCycleOfTheNewestPeriods() {
        // A single start tomorrow gives no state.
        assertEquals("0 -2 0 - -", menstrualState(TODAY + DAY));
        // With starts 30 days apart, today (day 14 after the last start) falls in the fertile
        // window. With starts 28 days apart, the same day is ovulation day.
        assertEquals("2 2 1 Fertile window", menstrualState(TODAY - 44 * DAY, TODAY - 14 * DAY));
        assertEquals("2 2 2 Ovulation day", menstrualState(TODAY - 42 * DAY, TODAY - 14 * DAY));
        // Both single-start cases fit a 28-day cycle. 30 − 28 = 2 days into a new period is day 3,
        // and 28 − 22 = 6 days until the next one.
        assertEquals("0 1 3 Period, day 3", menstrualState(TODAY - 30 * DAY));
        assertEquals("1 3 6 Next period in 6 days", menstrualState(TODAY - 22 * DAY));
    }
}
