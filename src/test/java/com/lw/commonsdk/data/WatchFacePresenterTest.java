/*
 * Checks WatchFacePresenter's paging against a local VendorApiServer serving watch_faces.json. The
 * io and main-thread schedulers are replaced by trampoline, so each request and its render finish
 * before requestRefresh or requestLoadMore returns and the assertions can follow straight after.
 * The view logs each callback as an event string and keeps the ids shown, replacing them on a
 * refresh and appending them on a load more; full pages hold 20 faces and a shorter page is
 * followed by "no more".
 */
package com.lw.commonsdk.data;

import static org.junit.Assert.assertEquals;

import com.lw.commonsdk.contracts.RefreshAndLoadMoreContract;
import com.lw.commonsdk.contracts.presemters.WatchFacePresenter;
import com.lw.commonsdk.gen.WatchFaceEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import vendorapi.VendorApiServer;

/** The market's pages from the vendor API stand-in on stubs/vendorapi/watch_faces.json (22 faces of type 1, 3 of type 2). */
@RunWith(RobolectricTestRunner.class)
public class WatchFacePresenterTest {
    private VendorApiServer mServer;
    private final WatchFacePresenter mPresenter = new WatchFacePresenter();
    private final List<String> mEvents = new ArrayList<>();
    private final List<Long> mShown = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        mServer = new VendorApiServer(new File("stubs/vendorapi/watch_faces.json"), 0);
        System.setProperty("vendor.api.url", "http://127.0.0.1:" + mServer.getPort());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        mPresenter.mView = new RefreshAndLoadMoreContract.View<WatchFaceEntity>() {
            @Override
            public void renderData(List<WatchFaceEntity> data, boolean isRefresh) {
                // A refresh replaces what is shown; a load more adds to it.
                if (isRefresh) {
                    mShown.clear();
                }
                for (WatchFaceEntity face : data) {
                    mShown.add(face.getId());
                }
                mEvents.add((isRefresh ? "refresh " : "more ") + data.size());
            }

            @Override
            public void renderNoMore() {
                mEvents.add("no more");
            }

            @Override
            public void onFail() {
                mEvents.add("fail");
            }
        };
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("vendor.api.url");
        RxJavaPlugins.reset();
        // Restores the default schedulers so later tests run their requests asynchronously again.
        RxAndroidPlugins.reset();
    }

    @Test
    public void refreshThenLoadMoreShowsAllFacesOfTheType() {
        mPresenter.requestRefresh(1);
        assertEquals(Arrays.asList("refresh 20"), mEvents);
        assertEquals(typeOneIds().subList(0, 20), mShown);
        mPresenter.requestLoadMore(1);
        // The second page holds the remaining 2 of the 22 type-1 faces and, being shorter than 20,
        // ends the list.
        assertEquals(Arrays.asList("refresh 20", "more 2", "no more"), mEvents);
        assertEquals(typeOneIds(), mShown);
    }

    @Test
    public void shortPageIsTheLastRefreshRestartsAndFailureFails() {
        mPresenter.requestRefresh(2);
        // Type 2 has only 3 faces, so its first page is already short and is followed by "no
        // more".
        assertEquals(Arrays.asList(5L, 12L, 24L), mShown);
        mPresenter.requestRefresh(1);
        mPresenter.requestLoadMore(1);
        // Loading more past the end still requests and renders an empty page ("more 0") followed
        // by another "no more".
        mPresenter.requestLoadMore(1);
        // A refresh starts again from the first page and replaces all 22 shown ids with the first
        // 20.
        mPresenter.requestRefresh(1);
        assertEquals(Arrays.asList("refresh 3", "no more", "refresh 20", "more 2", "no more", "more 0", "no more",
                "refresh 20"), mEvents);
        assertEquals(typeOneIds().subList(0, 20), mShown);
        mServer.stop();
        mPresenter.requestLoadMore(1);
        assertEquals("fail", mEvents.get(mEvents.size() - 1));
        // With the server stopped the request fails, onFail is called, and the 20 shown ids are
        // left untouched.
        assertEquals(20, mShown.size());
    }

    /**
     * Type-1 ids are 1 to 25 without the three type-2 ids 5, 12 and 24, giving 22 in ascending
     * order, the order the pages are expected to return them.
     */
    private static List<Long> typeOneIds() {
        List<Long> ids = new ArrayList<>();
        for (long id = 1; id <= 25; id++) {
            if (id != 5 && id != 12 && id != 24) {
                ids.add(id);
            }
        }
        return ids;
    }
}
