/*
 * Checks the connection timeout: connectOutTime makes the presenter call outTime on its view after
 * 90 seconds, a second call restarts that count, and dispose cancels it. The computation scheduler
 * is swapped for a TestScheduler so virtual time drives the timer, and after() advances that time
 * and then drains the main looper before reading the count.
 */
package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectContractTest {
    private final TestScheduler mScheduler = new TestScheduler();
    private int mOutTimes;

    private int after(int seconds) {
        mScheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Idling the main looper runs any work the timer posted to the main thread, so the count
        // is read after outTime has had its chance to run.
        shadowOf(Looper.getMainLooper()).idle();
        return mOutTimes;
    }

    @Test
    public void outTimeAfter90sUnlessDisposed() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> mScheduler);
        try {
            ConnectContract.Presenter presenter = new ConnectContract.Presenter();
            presenter.mView = new ConnectContract.View() {
                public void outTime() {
                    mOutTimes++;
                }
            };
            presenter.connectOutTime();
            after(60);
            presenter.connectOutTime(); // again before the first fired (a reconnect): the 90 s start over
            // 149 seconds have passed since the first call but only 89 since the restart, so
            // nothing has fired yet.
            assertEquals(0, after(89));
            // One more second reaches 90 since the restart and outTime fires once; the first,
            // replaced timer never adds a second call.
            assertEquals(1, after(1));
            presenter.connectOutTime();
            after(60);
            presenter.dispose();
            // Disposing 60 seconds into the third timer means the 90 s mark passes at 120 s with
            // no call, so the count stays 1.
            assertEquals(1, after(60));
        } finally {
            // Restores the default scheduler handler so later tests do not run on the frozen
            // virtual clock.
            RxJavaPlugins.reset();
        }
    }
}
