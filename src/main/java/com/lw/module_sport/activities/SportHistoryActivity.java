/*
 * Shows a paged list of sport records of one type, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Every request goes through mRequestPresenter.getSportData(isRefresh, page,
 * type, 0L). Results come back through renderSportData and renderNoMore, and onSuccess or onFail
 * then ends the refresh or load animation. The page counter is shared by onRefresh, onLoadMore and
 * renderSportData. Tapping a row opens SportDetailsActivity with the type and the row's id.
 */
package com.lw.module_sport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.adapter.SportAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SportHistoryActivity extends BaseRequestActivity<SportContract.Presenter>
        implements SportContract.View, OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private SportAdapter mSportAdapter;
    /**
     * The next page that load-more will ask for; reset to 1 on refresh and advanced only in
     * renderSportData.
     */
    private int page;
    /**
     * The sport type used for every request and passed on to the details screen.
     */
    private int type;

    /**
     * The "sport_type" key must match the one read in initialize.
     */
    public static Intent newInstance(Context context, int type) {
        Intent intent = new Intent(context, SportHistoryActivity.class);
        intent.putExtra("sport_type", type);
        return intent;
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.public_layout_smart_refresh_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());

        // Falls back to 1 when the extra is missing.
        type = getIntent().getIntExtra("sport_type", 1);

        mTvTitle.setText(R.string.public_history);

        mSportAdapter = new SportAdapter();
        mSportAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mSportAdapter);

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // 没有更多数据时底部跟随内容，内容不满一页时不启用上拉加载
        mSmartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);

        // The first request below uses page 0, so the first load-more asks for page 1.
        page = 1;

        LogUtils.d(System.currentTimeMillis());
        // The first load is sent as a refresh, so its result replaces the list.
        mRequestPresenter.getSportData(true, 0, type, 0L);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the current page, 1, 2, 3 and so on. The counter moves on only when the page
        // arrives (renderSportData), so a failed page is asked for again.
        mRequestPresenter.getSportData(false, page, type, 0L);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request means the next load-more asks for page 1 again after the
        // list is replaced.
        page = 1;
        mRequestPresenter.getSportData(true, 0, type, 0L);
    }

    @Override
    public void renderSportData(List<SportModel> data, boolean isRefresh) {
        LogUtils.d(System.currentTimeMillis());
        // A refresh replaces the whole list and leaves page as it is; an appended page moves it
        // on. For example, after a refresh page is 1, and loading page 1 sets it to 2.
        if (isRefresh) {
            mSportAdapter.setList(data);
        } else {
            mSportAdapter.addData(data);
            page++;
        }
    }

    @Override
    public void renderNoMore() {
        mSmartRefresh.setNoMoreData(true);
    }

    @Override
    public void onSuccess() {
        // Both are finished because the callback does not say whether a refresh or a load-more
        // started the request.
        mSmartRefresh.finishRefresh(true);
        mSmartRefresh.finishLoadMore(true);
    }

    @Override
    public void onFail() {
        mSmartRefresh.finishRefresh(false);
        mSmartRefresh.finishLoadMore(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the details of the tapped row, using the row's id and this screen's type.
        startActivity(SportDetailsActivity.newInstance(this, type, mSportAdapter.getItem(position).getId()));
    }
}
