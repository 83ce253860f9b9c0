package com.lw.commonsdk.contracts;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 刷新与加载更多契约。A paged list: a refresh asks for page 1, a load-more for the next page.
 */
public interface RefreshAndLoadMoreContract {

    interface View<T> extends RequestContract.View {
        /** One page: a refresh replaces the list, a load-more appends to it. */
        void renderData(List<T> data, boolean isRefresh);

        /** The last page has been shown. */
        void renderNoMore();
    }

    abstract class Presenter<T> extends RequestContract.Presenter<View<T>> {
        /** Items asked for per page; a shorter page is the last. */
        public static final int PAGE_SIZE = 20;

        public abstract void requestRefresh(int type);

        public abstract void requestLoadMore(int type);

        /** Runs the request of {@code page} off the main thread and hands its answer to the View on it. */
        public void setData(Observable<List<T>> observable, int page) {
            requestView().onRequest();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        mView.renderData(data, page == 1);
                        if (data.size() < PAGE_SIZE) {
                            mView.renderNoMore();
                        }
                        requestView().onSuccess();
                    }, throwable -> requestView().onFail());
        }
    }
}
