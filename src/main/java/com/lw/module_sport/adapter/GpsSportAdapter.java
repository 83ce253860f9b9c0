package com.lw.module_sport.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.module_sport.R;

/**
 * Desc: 运动数据格: one cell per figure of a running sport, its value over its caption.
 */
public class GpsSportAdapter extends BaseQuickAdapter<SportDetailsModel, BaseViewHolder> {

    public GpsSportAdapter() {
        super(R.layout.sport_item_gps_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SportDetailsModel item) {
        holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_unit, item.getUnit());
    }
}
