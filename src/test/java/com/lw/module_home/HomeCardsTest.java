/*
 * Drives the home screen through its card list. Each test seeds shared preferences, the watch
 * singleton and the database before launching, then reads each card's texts and widgets.
 * connectWatch marks a watch as connected with a set of supported configs, and together with the
 * user's sex this decides which cards appear. Cards are found by adapter position, so every
 * expectation depends on the sort and hidden flags of the card rows. Later tests reload the cards
 * through an EventBus event and pull-to-refresh, and drive the card screen's drag, save and reset.
 */
package com.lw.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import com.lw.module_home.adapter.CardSortAdapter;
import com.lw.testing.Rows;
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
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeCardsTest {
    static final long DAY = 86400000L;
    /**
     * Computed once when the class loads, from the current clock. Tests add offsets to it so that
     * seeded records fall on today.
     */
    static final long TODAY = DateUtil.getHourTime(System.currentTimeMillis(), 0);

    /**
     * Edits the same preferences file the app reads through SharedPreferencesUtil. Callers
     * commit() so the app sees the change at once.
     */
    static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, Context.MODE_PRIVATE).edit();
    }

    /** The last device is a connected watch with these configs; user sex 0 female, 1 male. */
    static void connectWatch(int userSex, int... configs) {
        // The last device number and the MAC are both "AA", the same string the temperature helper
        // stores in its records.
        prefs().putString(SharedPreferencesUtil.KEY_LAST_DEVICE_NUM, "AA").putInt(SharedPreferencesUtil.KEY_USER_SEX, userSex).commit();
        WatchDevice.getInstance().setConnected(true);
        WatchDevice.getInstance().setMac("AA");
        // The configs replace the watch's supported list, so a later call overwrites the earlier
        // one. HomeContractTest relies on this when it calls the method several times in one test.
        WatchDevice.getInstance().setSupportConfigs(configs);
    }

    static void temperature(long time, String celsius) {
        // The temperature is stored as a Celsius string, and the card converts it when the unit
        // preference is Fahrenheit.
        DbManager.getDaoSession().getTemperatureEntityDao().insert(new TemperatureEntity(null, time, celsius, "AA", "W", 0, 0, 0));
    }

    /**
     * The watch singleton is static state, so without this a connected watch would carry into
     * later tests.
     */
    @After
    public void disconnect() {
        WatchDevice.getInstance().setConnected(false);
    }

    private static View card(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The tall
        // w360dp-h2400dp screen keeps every card laid out, so this lookup succeeds.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The card's name, value, unit and date. */
    private static String texts(View card) {
        // Appends each field followed by '|' and writes nothing for a field the card lacks, so a
        // sleep card reads "Sleep|6h30min||date|".
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tv_card_name, R.id.tv_data, R.id.tv_label, R.id.tv_date}) {
            TextView view = card.findViewById(id);
            texts.append(view == null ? "" : view.getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void homeTabShowsTheVisibleCardsWithTheirNewestRecords() throws Exception {
        // A female user with configs 1, 2, 3, 16 and 19. HomeContractTest shows this set gives
        // card types 2 to 9, and type 7 needs both the female user and config 3.
        connectWatch(0, 1, 2, 3, 16, 19);
        DaoSession db = DbManager.getDaoSession();
        // t is one hour after midnight. The three sleep segments span 4 h, 2 h 30 min and the last
        // 30 min before t. The card reports 6h30min and lists three entries.
        long t = TODAY + 3600000L;
        db.getHealthDataEntityDao().insertInTx(new HealthDataEntity(null, 1, t + 60000, 0, 80),
                new HealthDataEntity(null, 1, t, 0, 72), new HealthDataEntity(null, 2, t, 0, 97),
                new HealthDataEntity(null, 15, TODAY - 3 * DAY, 0, 0), new HealthDataEntity(null, 4, t - 25200000L, t - 10800000L, 1),
                new HealthDataEntity(null, 4, t - 10800000L, t - 1800000L, 2), new HealthDataEntity(null, 4, t - 1800000L, t, 3));
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, t, 125, 82, 0, 0));
        db.getStressEntityDao().insert(new StressEntity(null, t, 30, "W", 0, 0));
        temperature(t, "36.5");
        // Card rows are loaded by id. Sort 0 moves blood pressure ahead of the rest and the gone
        // flag drops stress, which leaves seven cards with blood pressure at position 0.
        MainCardEntity bloodPressure = db.getMainCardEntityDao().load(6L);
        bloodPressure.setSort(0);
        MainCardEntity stress = db.getMainCardEntityDao().load(9L);
        stress.setIsGoneCard(true);
        db.getMainCardEntityDao().updateInTx(bloodPressure, stress);

        // Launch only after seeding, because the home reads the database while it sets up. Rows
        // inserted later need a refresh, as the next test shows.
        Activity activity = StartScreenshotTest.startLauncher();
        String date = DateUtil.format(t, 4);
        assertEquals("Blood pressure|125/82|mmHg|" + date + "|", texts(card(activity, 0)));
        RecyclerView grid = card(activity, 0).findViewById(R.id.recycler_view);
        // For 125/82, the fourth entry of the card's level list is the one marked selected.
        assertTrue(((BloodPressureLevelStateAdapter) grid.getAdapter()).getData().get(3).isSelected());
        // The two heart-rate rows are a minute apart. The card shows 80 from the later time, not
        // the 72.
        assertEquals("Heart rate|80|bpm|" + date + "|", texts(card(activity, 1)));
        assertNotNull(((LineChart) card(activity, 1).findViewById(R.id.chart)).getData());
        assertEquals("Sleep|6h30min||" + date + "|", texts(card(activity, 2)));
        assertEquals(3, ((RecyclerView) card(activity, 2).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // With no weight record the card shows the "- -" placeholders and "No data" for the date,
        // shows the empty image and hides the chart.
        assertEquals("Weight|- -|- -|No data|", texts(card(activity, 3)));
        assertEquals(View.VISIBLE, card(activity, 3).findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.GONE, card(activity, 3).findViewById(R.id.chart).getVisibility());
        assertEquals("Blood oxygen|97|%|" + date + "|", texts(card(activity, 4)));
        assertNotNull(((BarChart) card(activity, 4).findViewById(R.id.chart)).getData());
        // This card's date comes from the current clock, not from a record, and it has no value or
        // unit text.
        assertEquals("Women's health|||" + DateUtil.format(System.currentTimeMillis(), 4) + "|", texts(card(activity, 5)));
        // The period began three days before today. That counts as day 4, because the start day is
        // day 1.
        assertEquals("Period, day 4", ((TextView) card(activity, 5).findViewById(R.id.tv_menstrual_state)).getText());
        assertEquals(5, ((RecyclerView) card(activity, 5).findViewById(R.id.rcl_menstrual)).getAdapter().getItemCount());
        assertEquals("Body temperature|36.5|℃|" + date + "|", texts(card(activity, 6)));
        assertEquals(50, ((TempIndicatorView) card(activity, 6).findViewById(R.id.indicator_temp)).getProgress());
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void temperatureFollowsTheUnitAndStaysInItsRangeThroughReloads() throws Exception {
        // A male user with only config 16. The three cards present without a watch keep positions
        // 0 to 2, and temperature lands at 3.
        connectWatch(1, 16);
        // Fahrenheit: 37.0 ℃ shows as 98.6 ℉ (37 × 9/5 + 32).
        prefs().putBoolean(SharedPreferencesUtil.KEY_CENTIGRADE_UNIT, false).commit();
        temperature(TODAY + 1000, "37.0");
        Activity activity = StartScreenshotTest.startLauncher();
        String date = DateUtil.format(TODAY, 4);
        assertEquals("Body temperature|98.6|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(29, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());

        temperature(TODAY + 2000, "42.0");
        // The posted RefreshEvent reloads the cards, and idling the main looper lets the reload's
        // work run before reading. 42.0 ℃ is 107.6 ℉, and the indicator stops at 100.
        EventBus.getDefault().post(new RefreshEvent(8, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Body temperature|107.6|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(100, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());

        temperature(TODAY + 3000, "30.0");
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh();
        // autoRefresh animates before it triggers the reload, so the looper runs for three seconds
        // of simulated time. 30.0 ℃ is 86.0 ℉, and the indicator stops at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Body temperature|86.0|℉|" + date + "|", texts(card(activity, 3)));
        assertEquals(0, ((TempIndicatorView) card(activity, 3).findViewById(R.id.indicator_temp)).getProgress());
    }

    @Test
    public void stressCardShowsTheLevelOfItsReading() throws Exception {
        connectWatch(0, 19);
        DbManager.getDaoSession().getStressEntityDao().insert(new StressEntity(null, TODAY + 3600000L, 30, "W", 0, 0));
        // Stress sits at position 3, after the three cards present without a watch.
        View stress = card(StartScreenshotTest.startLauncher(), 3);
        // The reading 30 shows "Normal" in the unit field, which the stress card makes visible.
        assertEquals("Stress|30|Normal|" + DateUtil.format(TODAY + 3600000L, 4) + "|", texts(stress));
        assertEquals(View.VISIBLE, stress.findViewById(R.id.tv_label).getVisibility());
    }

    /** The home's action opens the card screen; a drag reorders, one past the divider hides; save, then reset. */
    @Test
    public void cardScreenReordersHidesAndResets() throws Exception {
        // No watch is connected, so the card screen lists ids 2, 3 and 4 and a divider row with id
        // -1 that starts the hidden cards.
        Activity home = StartScreenshotTest.startLauncher();
        home.findViewById(R.id.iv_action).performClick();
        // The home starts the card screen with startActivity. The captured intent is replayed
        // through start() so the new activity receives it.
        Activity manage = StartScreenshotTest.start(shadowOf(home).getNextStartedActivity());
        RecyclerView rows = manage.findViewById(R.id.recycler_view);
        assertEquals("Heart rate", Rows.text(rows, 0, R.id.tv_content));
        // Row 0 is a card row with no title view, and row 3 is the divider with no content view.
        assertNull(Rows.text(rows, 0, R.id.ll_title));
        assertNull(Rows.text(rows, 3, R.id.ll_content));
        assertEquals("Hidden cards", Rows.text(rows, 3, R.id.tv_title));
        CardSortAdapter adapter = (CardSortAdapter) rows.getAdapter();
        assertTrue(adapter.getDraggableModule().getItemTouchHelperCallback().isLongPressDragEnabled());
        // Starting from [2, 3, 4, -1], the first drag gives [4, 2, 3, -1]. The second drag moves 3
        // past the divider, giving [4, 2, -1, 3].
        drag(rows, 2, 0); // weight to the top
        drag(rows, 2, 3); // sleep below the divider
        assertEquals("[4, 2, -1, 3]", ids(adapter));
        // Saving finishes the screen, and the home reloads on the next looper pass. It shows
        // weight, then heart rate, with sleep now hidden, so only two cards remain.
        manage.findViewById(R.id.tv_action).performClick();
        assertTrue(manage.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weight|- -|- -|No data|", texts(card(home, 0)));
        // Only the name is checked here, because the heart-rate value depends on stored data.
        assertEquals("Heart rate|", texts(card(home, 1)).substring(0, 11));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        home.findViewById(R.id.iv_action).performClick();
        // The reopened screen reads the saved order back from the database.
        manage = StartScreenshotTest.start(shadowOf(home).getNextStartedActivity());
        adapter = (CardSortAdapter) ((RecyclerView) manage.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals("[4, 2, -1, 3]", ids(adapter));
        manage.findViewById(R.id.btn_reset).performClick();
        // Reset puts the screen back to [2, 3, 4, -1]. The loop shows it also writes each row's
        // sort back to its id and clears the gone flag on every row in the table, not just the
        // rows shown.
        assertEquals("[2, 3, 4, -1]", ids(adapter));
        for (MainCardEntity card : DbManager.getDaoSession().getMainCardEntityDao().loadAll()) {
            assertEquals(card.getId().intValue(), card.getSort());
            assertFalse(card.getIsGoneCard());
        }
    }

    /** What a long-press drag hands the draggable module as the row passes over another. */
    private static void drag(RecyclerView rows, int from, int to) {
        ((CardSortAdapter) rows.getAdapter()).getDraggableModule().onItemDragMoving(
                rows.findViewHolderForAdapterPosition(from), rows.findViewHolderForAdapterPosition(to));
        // The draggable module moves the row to the target position and notifies the adapter.
        // Idling lets the layout run, so the next lookup finds rows at their new positions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ids(CardSortAdapter adapter) {
        // Card ids in adapter order, printed by List.toString, for example "[4, 2, -1, 3]".
        List<Long> ids = new ArrayList<>();
        for (MainCardEntity card : adapter.getData()) ids.add(card.getId());
        return ids.toString();
    }
}
