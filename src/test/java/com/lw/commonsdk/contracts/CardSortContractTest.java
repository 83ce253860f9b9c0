/*
 * Checks that the card-sort presenter's list of home cards follows the seeded card table and the
 * state of the shared watch singleton. shownIds installs a view that copies whatever
 * renderCardList receives into mCards, runs getSortMainCard and returns the ids in the order
 * shown. The test first checks the seeded rows, then stores user preferences, connects the watch
 * and compares the id lists as its support configs and MAC change.
 */
package com.lw.commonsdk.contracts;

import static org.junit.Assert.*;

import android.content.Context;
import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.sysadex.wear.sdk.v2.WatchDevice;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardSortContractTest {
    private final List<MainCardEntity> mCards = new ArrayList<>();
    private final CardSortContract.Presenter mPresenter = new CardSortContract.Presenter();

    /**
     * The view is reinstalled on every call and mCards is cleared inside renderCardList, so the
     * ids come from the latest render only; if getSortMainCard rendered later than it returns, the
     * loop would read the previous list.
     */
    private List<Long> shownIds() {
        mPresenter.mView = new CardSortContract.View() {
            public void renderCardList(List<MainCardEntity> list) {
                mCards.clear();
                mCards.addAll(list);
            }
        };
        mPresenter.getSortMainCard();
        List<Long> ids = new ArrayList<>();
        for (MainCardEntity card : mCards) ids.add(card.getId());
        return ids;
    }

    @Test
    public void seededCardsAndWatchFilters() {
        List<MainCardEntity> seeded = DbManager.getDaoSession().getMainCardEntityDao().loadAll();
        // The database starts with nine cards, each with id, sort and item type equal and "- -" as
        // its data.
        assertEquals(9, seeded.size());
        for (MainCardEntity card : seeded) {
            assertEquals(card.getId().intValue(), card.getSort());
            assertEquals(card.getSort(), card.getItemType());
            assertEquals("- -", card.getData());
        }
        // commit() writes synchronously, so the stored last device "AA" matches the MAC set on the
        // watch below before the presenter reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putInt("user_sex", 0).putString("last_device_num", "AA").commit();
        WatchDevice watch = WatchDevice.getInstance();
        watch.setMac("AA");
        watch.setConnected(true);
        try {
            watch.setSupportConfigs(1, 2, 3, 16, 19);
            // With all five configs, cards 2 to 9 are shown with -1 last; card 1 is absent from
            // every list in this test.
            assertEquals(Arrays.asList(2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, -1L), shownIds());
            watch.setSupportConfigs(2, 19);
            // Keeping only configs 2 and 19 drops cards 6, 7 and 8.
            assertEquals(Arrays.asList(2L, 3L, 4L, 5L, 9L, -1L), shownIds());
            watch.setMac("BB");
            // A MAC that differs from the stored "AA" also drops cards 5 and 9, leaving 2, 3, 4
            // and -1.
            assertEquals(Arrays.asList(2L, 3L, 4L, -1L), shownIds());
        } finally {
            // WatchDevice.getInstance() is shared by every test in the JVM, so its connection, MAC
            // and configs are reset even when an assertion fails.
            watch.setConnected(false);
            watch.setMac(null);
            watch.setSupportConfigs();
        }
    }
}
