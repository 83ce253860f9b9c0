package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConnectContractTest {
    private int mOutTimes;

    private void advance(TestScheduler scheduler, int seconds) {
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outTimeAfter90sUnlessDisposed() {
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        try {
            ConnectContract.Presenter presenter = new ConnectContract.Presenter();
            presenter.mView = new ConnectContract.View() {
                @Override
                public void outTime() {
                    mOutTimes++;
                }
            };
            presenter.connectOutTime();
            advance(scheduler, 89);
            assertEquals(0, mOutTimes);
            advance(scheduler, 1);
            assertEquals(1, mOutTimes);

            presenter.connectOutTime();
            advance(scheduler, 60);
            presenter.dispose();
            advance(scheduler, 60);
            assertEquals(1, mOutTimes);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
