/*
 * Tests for the history list of saved sport records, plus the helpers that the other details tests
 * import. save() inserts a record whose id is also its time, and text() reads a TextView under a
 * parent. One test opens SportHistoryActivity for type 1 and checks order, formatting, the end of
 * paging and the tap into details. The other drives SportContract.Presenter with a view that logs
 * each callback, to check how a full page and the short page after it are reported.
 */
package com.lw.module_sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_sport.activities.SportDetailsActivity;
import com.lw.module_sport.activities.SportHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportHistoryTest {
    /**
     * A fixed base time; records are saved at offsets from it so that they sort in a known order.
     */
    static final long T = 1_700_000_000_000L;

    /**
     * Stores a record with the given id, type, seconds, metres, calories and steps; the id doubles
     * as the record's time, since the list shows DateUtil.format(T, 10) for record T. The id is
     * returned so that callers can pass it straight on.
     */
    static long save(long id, int type, int duration, int meters, int calories, int steps) {
        DbManager.getDaoSession().getSportEntityDao()
                .insert(new SportEntity(id, type, 10, 0, duration, meters, calories, steps, null));
        return id;
    }

    /**
     * Reads the text of the TextView with the given id under parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The saved runs, newest first, the short page ends the paging, a tap opens that run's details. */
    @Test
    public void historyListsSavedRunsNewestFirst() {
        // Two type 1 records a day apart and one type 2 record; only the two type 1 records are
        // listed, the newer one first.
        save(T, 1, 1800, 5000, 300000, 6000);
        save(T + 86_400_000L, 1, 600, 1200, 80000, 1500);
        save(T + 1000, 2, 600, 3000, 0, 0);
        SportHistoryActivity activity = Robolectric.buildActivity(SportHistoryActivity.class,
                SportHistoryActivity.newInstance(RuntimeEnvironment.getApplication(), 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Outdoor run", text(list.getChildAt(0), R.id.tv_title));
        // 1200 m is shown as "1.20 km" next to 600 s as 00:10:00.
        assertEquals("1.20 km    00:10:00", text(list.getChildAt(0), R.id.tv_distance));
        assertEquals("5.00 km    00:30:00", text(list.getChildAt(1), R.id.tv_distance));
        assertEquals(DateUtil.format(T, 10), text(list.getChildAt(1), R.id.tv_time));
        // Two rows make a short page, so the refresh footer is set to "no more data", read here
        // through reflection.
        assertEquals(true, ReflectionHelpers.getField(activity.findViewById(R.id.smartRefresh), "mFooterNoMoreData"));

        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(T, details.getLongExtra("sport_id", 0));
    }

    /** Full pages of the type go on; the page after the last full one is short and ends the paging. */
    @Test
    public void pagingEndsOnShortPage() {
        // Ten type 1 records fill the first page; the type 2 record at T + 99 is never counted.
        for (int i = 0; i < 10; i++) {
            save(T + i, 1, 60, 100, 0, 0);
        }
        save(T + 99, 2, 60, 100, 0, 0);
        List<String> calls = new ArrayList<>();
        SportContract.View view = new SportContract.View() {
            @Override
            public void onRequest() {
                calls.add("request");
            }

            @Override
            public void renderSportData(List<SportModel> data, boolean isRefresh) {
                // Logs the size, the refresh flag and, when rows exist, the first id's offset from
                // T; "10 true 9" means the newest record, T + 9, comes first.
                calls.add(data.size() + " " + isRefresh + (data.isEmpty() ? "" : " " + (data.get(0).getId() - T)));
            }

            @Override
            public void renderNoMore() {
                calls.add("no more");
            }

            @Override
            public void onSuccess() {
                calls.add("success");
            }
        };
        SportContract.Presenter presenter = new SportContract.Presenter();
        presenter.mView = view;
        // The first call returns the full page as a refresh; the second gets an empty page, which
        // leads to renderNoMore.
        presenter.getSportData(true, 0, 1, 0);
        presenter.getSportData(false, 1, 1, 0);
        assertEquals(Arrays.asList("request", "10 true 9", "success", "request", "0 false", "no more", "success"), calls);
    }
}
