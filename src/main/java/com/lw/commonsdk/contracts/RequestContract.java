package com.lw.commonsdk.contracts;

/**
 * Desc: 请求契约。Every screen's View extends {@link View}; every presenter extends {@link Presenter}.
 */
public interface RequestContract {

    /**
     * Callbacks of a request. All are default methods: a screen overrides only those it shows.
     */
    interface View {
        /** A request has started. */
        default void onRequest() {
        }

        /** The request succeeded. */
        default void onSuccess() {
        }

        /** The request failed. */
        default void onFail() {
        }

        /** The request gave no data. */
        default void empty(String message) {
        }

        /** Waiting for an answer took too long. */
        default void outTime() {
        }
    }

    /**
     * The base classes create the presenter, set {@link #mView} to the screen and {@link #mRequestView}
     * to the screen's request-status view.
     */
    class Presenter<V extends View> {
        public V mView;

        /** Shows the state of a request (a loading dialog, say); the screen itself when it has none. */
        public View mRequestView;

        /** The view that shows the state of a request: {@link #mRequestView}, else {@link #mView}. */
        protected View requestView() {
            return mRequestView != null ? mRequestView : mView;
        }
    }
}
