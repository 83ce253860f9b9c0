package com.lw.commonsdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.lw.commonsdk.contracts.RequestContract;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Desc: Base of the screens that work through a presenter. Sets the content (an optional title layout
 * above the screen's layout), binds the @BindView fields, creates the presenter {@code P} named by the
 * type argument and then calls {@link #initialize(Bundle)}.
 */
public abstract class BaseRequestActivity<P extends RequestContract.Presenter> extends AppCompatActivity {
    protected P mRequestPresenter;
    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutID();

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    /**
     * A title layout shown above the screen's layout; 0 for none.
     */
    @LayoutRes
    protected int getTitleLayoutRes() {
        return 0;
    }

    /**
     * Called before the content is set, for screens that style the status bar.
     */
    protected void initStatusBar() {
    }

    /**
     * The View that shows the state of the presenter's requests; none by default, and then the presenter's
     * View (the screen) shows them (RequestContract.Presenter#requestView()).
     */
    protected RequestContract.View createRequestView() {
        return null;
    }

    /**
     * True for screens with @Subscribe methods: they are registered with EventBus while they exist.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setScreenContent();
        mUnbinder = ButterKnife.bind(this);
        mRequestPresenter = (P) RequestPresenters.create(this, BaseRequestActivity.class);
        if (mRequestPresenter != null) {
            mRequestPresenter.mRequestView = createRequestView();
        }
        initialize(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    private void setScreenContent() {
        int titleRes = getTitleLayoutRes();
        if (titleRes == 0) {
            setContentView(getLayoutID());
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(titleRes, root, true);
        View content = inflater.inflate(getLayoutID(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    public void showToastShort(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
