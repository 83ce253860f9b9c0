package com.lw.module_home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CardSortContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.module_home.R;
import com.lw.module_home.adapter.CardSortAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 卡片管理。The visible cards, the hidden-cards divider and the hidden cards; a long press drags a
 * card, across the divider to hide or show it. The title's action saves the order and closes, reset puts
 * every card back in the default order.
 */
@Route(path = RouterHub.HOME_CARD_MANAGE)
public class CardManageActivity extends BaseRequestActivity<CardSortContract.Presenter> implements CardSortContract.View {
    private final CardSortAdapter mAdapter = new CardSortAdapter(new ArrayList<>());

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_card_manage;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.home_card_manage);
        TextView action = findViewById(R.id.tv_action);
        action.setText(R.string.public_save);
        action.setOnClickListener(v -> {
            mRequestPresenter.updateSortMainCard(mAdapter.getData());
            finish();
        });
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            mRequestPresenter.resetSortMainCard();
            mRequestPresenter.getSortMainCard();
        });
        mAdapter.getDraggableModule().setDragEnabled(true);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(mAdapter);
        mRequestPresenter.getSortMainCard();
    }

    @Override
    public void renderCardList(List<MainCardEntity> mainCardEntityList) {
        mAdapter.setList(mainCardEntityList);
    }
}
