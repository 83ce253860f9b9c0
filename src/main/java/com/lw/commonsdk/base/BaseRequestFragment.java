package com.lw.commonsdk.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.interfaces.Callback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Desc: Base of the fragments that work through a presenter. Inflates the layout, binds the @BindView
 * fields, creates the presenter {@code P} named by the type argument and then calls
 * {@link #initialize(Bundle)}.
 */
public abstract class BaseRequestFragment<P extends RequestContract.Presenter> extends Fragment {
    /** Permission types of {@link #showPermissionsTipDialog(int[], Callback)}. */
    private static final int PERMISSION_LOCATION = 2;
    private static final int PERMISSION_BACKGROUND_LOCATION = 7;
    private static final int PERMISSION_ACTIVITY_RECOGNITION = 8;

    protected P mRequestPresenter;
    private View mRootView;
    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    /**
     * The View that shows the state of the presenter's requests; none by default, and then the presenter's
     * View (the fragment) shows them (RequestContract.Presenter#requestView()).
     */
    protected RequestContract.View createRequestView() {
        return null;
    }

    /**
     * True for fragments with @Subscribe methods: they are registered with EventBus while their view exists.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestPresenter = (P) RequestPresenters.create(this, BaseRequestFragment.class);
        if (mRequestPresenter != null) {
            mRequestPresenter.mRequestView = createRequestView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mUnbinder.unbind();
        mRootView = null;
        super.onDestroyView();
    }

    /**
     * A view of this fragment's layout; null before the view is created.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    /**
     * Tells which permissions are missing (2 location, 7 background location, 8 physical activity) and
     * calls {@link Callback#onDialogConfirm()} when the user chooses to go to the settings.
     */
    public void showPermissionsTipDialog(int[] types, Callback callback) {
        List<String> names = new ArrayList<>();
        for (int type : types) {
            switch (type) {
                case PERMISSION_LOCATION:
                    names.add("• " + getString(R.string.public_permission_location));
                    break;
                case PERMISSION_BACKGROUND_LOCATION:
                    names.add("• " + getString(R.string.public_permission_background_location));
                    break;
                case PERMISSION_ACTIVITY_RECOGNITION:
                    names.add("• " + getString(R.string.public_permission_activity_recognition));
                    break;
            }
        }
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.public_permission_tip_title)
                .setMessage(getString(R.string.public_permission_tip_message, getString(R.string.app_name),
                        TextUtils.join("\n", names)))
                .setNegativeButton(R.string.public_cancel, null)
                .setPositiveButton(R.string.public_go_setting, (dialog, which) -> callback.onDialogConfirm())
                .show();
    }
}
