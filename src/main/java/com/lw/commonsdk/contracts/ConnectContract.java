package com.lw.commonsdk.contracts;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public interface ConnectContract {
    interface View extends RequestContract.View {
    }

    class Presenter extends RequestContract.Presenter<View> {
        private Disposable mDisposable;

        /**
         * 90,000 ms, which is 90 seconds.
         */
        private static final int OUT_TIME = 90000;

        /**
         * One-shot timer that runs outTime on the main thread after 90 s unless dispose() is
         * called first. A new call replaces the earlier timer. Errors are ignored.
         */
        public void connectOutTime() {
            dispose();
            mDisposable = Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mView.outTime(), throwable -> {
                    });
        }

        public void dispose() {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }
    }
}
