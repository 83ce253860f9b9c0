package com.lw.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.TempIndicatorView;
import com.lw.linwear.StartScreenshotTest;
import com.lw.module_home.adapter.BloodPressureLevelStateAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysadex.wear.sdk.v2.WatchDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeCardsTest {
    static final long DAY = 86400000L;
    static final long TODAY = DateUtil.getHourTime(System.currentTimeMillis(), 0);

    static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, 0).edit();
    }

    /** The last device is a connected watch with these configs; user sex 0 female, 1 male. */
    static void connectWatch(int userSex, int... configs) {
        prefs().putString(SharedPreferencesUtil.KEY_LAST_DEVICE_NUM, "AA").putInt(SharedPreferencesUtil.KEY_USER_SEX, userSex).commit();
        WatchDevice.getInstance().setConnected(true);
        WatchDevice.getInstance().setMac("AA");
        WatchDevice.getInstance().setSupportConfigs(configs);
    }

    static void temperature(long time, String celsius) {
        DbManager.getDaoSession().getTemperatureEntityDao().insert(new TemperatureEntity(null, time, celsius, "AA", "W", 0, 0, 0));
    }

    @After
    public void disconnect() {
        WatchDevice.getInstance().setConnected(false);
    }

    private static View card(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The card's name, value, unit and date. */
    private static String texts(View card) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tv_card_name, R.id.tv_data, R.id.tv_label, R.id.tv_date}) {
            TextView view = card.findViewById(id);
            texts.append(view == null ? "" : view.getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void homeTabShowsTheVisibleCardsWithTheirNewestRecords() throws Exception {
        connectWatch(0, 1, 2, 3, 16, 19);
        DaoSession db = DbManager.getDaoSession();
        long t = TODAY + 3600000L;
        db.getHealthDataEntityDao().insertInTx(new HealthDataEntity(null, 1, t + 60000, 0, 80),
                new HealthDataEntity(null, 1, t, 0, 72), new HealthDataEntity(null, 2, t, 0, 97),
                new HealthDataEntity(null, 15, TODAY - 3 * DAY, 0, 0), new HealthDataEntity(null, 4, t - 25200000L, t - 10800000L, 1),
                new HealthDataEntity(null, 4, t - 10800000L, t - 1800000L, 2), new HealthDataEntity(null, 4, t - 1800000L, t, 3));
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, t, 125, 82, 0, 0));
        db.getStressEntityDao().insert(new StressEntity(null, t, 30, "W", 0, 0));
        temperature(t, "36.5");
        MainCardEntity bloodPressure = db.getMainCardEntityDao().load(6L);
        bloodPressure.setSort(0);
        MainCardEntity stress = db.getMainCardEntityDao().load(9L);
        stress.setIsGoneCard(true);
        db.getMainCardEntityDao().updateInTx(bloodPressure, stress);

        Activity activity = StartScreenshotTest.startLauncher();
        String date = DateUtil.format(t, 4);
        assertEquals("Blood pressure|125/82|mmHg|" + date + "|", texts(card(activity, 0)));
        RecyclerView grid = card(activity, 0).findViewById(R.id.recycler_view);
        assertTrue(((BloodPressureLevelStateAdapter) grid.getAdapter()).getData().get(3).isSelected());
        assertEquals("Heart rate|80|bpm|" + date + "|", texts(card(activity, 1)));
        assertNotNull(((LineChart) card(activity, 1).findViewById(R.id.chart)).getData());
        assertEquals("Sleep|6h30min||" + date + "|", texts(card(activity, 2)));
        assertEquals(3, ((RecyclerView) card(activity, 2).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Weight|- -|- -|No data|", texts(card(activity, 3)));
        assertEquals(View.VISIBLE, card(activity, 3).findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.GONE, card(activity, 3).findViewById(R.id.chart).getVisibility());
        assertEquals("Blood oxygen|97|%|" + date + "|", texts(card(activity, 4)));
        assertNotNull(((BarChart) card(activity, 4).findViewById(R.id.chart)).getData());
        assertEquals("Women's health|||" + DateUtil.format(System.currentTimeMillis(), 4) + "|", texts(card(activity, 5)));
        assertEquals("Period, day 4", ((TextView) card(activity, 5).findViewById(R.id.tv_menstrual_state)).getText());
        assertEquals(5, ((RecyclerView) card(activity, 5).findViewById(R.id.rcl_menstrual)).getAdapter().getItemCount());
        assertEquals("Body temperature|36.5|℃|" + date + "|", texts(card(activity, 6)));
        assertEquals(50, ((TempIndicatorView) card(activity, 6).findViewById(R.id.indicator_temp)).getProgress());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void temperatureFollowsTheUnitAndStaysInItsRangeThroughReloads() throws Exception {
        connectWatch(1, 16);
        prefs().putBoolean(SharedPreferencesUtil.KEY_CENTIGRADE_UNIT, false).commit();
        temperature(TODAY + 1000, "37.0");
        Activity activity = StartScreenshotTest.startLauncher();
        String date = DateUtil.format(TODAY, 4);
        assertEquals("Body temperature|98.6|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(29, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());

        temperature(TODAY + 2000, "42.0");
        EventBus.getDefault().post(new RefreshEvent(8, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Body temperature|107.6|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(100, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());

        temperature(TODAY + 3000, "30.0");
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Body temperature|86.0|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(0, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());
    }
}
