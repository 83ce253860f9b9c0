/*
 * Shows the home card list from the presenter in a pull-to-refresh RecyclerView. The list is
 * loaded on startup and reloaded on pull and on a matching RefreshEvent. renderMainCardList is the
 * only place here where loaded cards reach the adapter and the refresh indicator is closed. A tap
 * on an item child flips that card's isGone flag, writes it straight to the database and redraws
 * only that row.
 */
package com.lw.module_home.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.module_home.R;
import com.lw.module_home.adapter.CardAdapter;
import com.lw.module_home.databinding.HomeFragmentHomeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Desc: 首页: the visible health cards in saved order; pull to refresh and a new card order reload them,
 * the eye of the women's-health card shows or hides its cycle, the action icon opens the card management screen.
 */
@Route(path = RouterHub.HOME_FRAGMENT)
public class HomeFragment extends BaseRequestFragment<HomeContract.Presenter> implements HomeContract.View {
    private HomeFragmentHomeBinding mBinding;
    private final CardAdapter mAdapter = new CardAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // requireView throws if the fragment's view has not been created yet, so this binding
        // needs the layout already inflated.
        mBinding = HomeFragmentHomeBinding.bind(requireView());
        mBinding.tvTitle.setText(R.string.app_tab_home);
        mBinding.ivAction.setOnClickListener(v -> ARouter.getInstance().build(RouterHub.HOME_CARD_MANAGE).navigation(requireActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MainCardEntity card = mAdapter.getItem(position);
            // The change is stored before the row is redrawn. The list itself is not reloaded, so
            // the card stays where it is.
            card.setIsGone(!card.getIsGone());
            DbManager.getDaoSession().getMainCardEntityDao().update(card);
            mAdapter.notifyItemChanged(position);
        });
        mBinding.smartRefresh.setOnRefreshListener(layout -> mRequestPresenter.getMainCardList());
        mRequestPresenter.getMainCardList();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 8 reloads the cards; every other RefreshEvent type is ignored here.
        if (event.getType() == 8) {
            mRequestPresenter.getMainCardList();
        }
    }

    @Override
    public void renderMainCardList(List<MainCardEntity> cards) {
        mAdapter.setList(cards);
        // Closes the pull-to-refresh indicator whichever path started the load.
        mBinding.smartRefresh.finishRefresh();
    }
}
