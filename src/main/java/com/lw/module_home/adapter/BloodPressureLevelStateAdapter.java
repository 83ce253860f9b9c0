package com.lw.module_home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_home.R;
import com.lw.module_home.entity.BloodPressureLevelEntity;

/**
 * Desc: The blood pressure grid: a cell in the colour of each level, the level of the newest reading in
 * full colour, the others faded.
 */
public class BloodPressureLevelStateAdapter extends BaseQuickAdapter<BloodPressureLevelEntity, BaseViewHolder> {
    private static final int[] LEVEL_COLORS = {Color.parseColor("#7BC943"), Color.parseColor("#3FC1A5"),
            Color.parseColor("#F5A623"), Color.parseColor("#FF7A45"), Color.parseColor("#F0443C")};

    public BloodPressureLevelStateAdapter() {
        super(R.layout.home_item_blood_pressure_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodPressureLevelEntity item) {
        holder.setText(R.id.tv_level, item.getTitle())
                .setBackgroundColor(R.id.tv_level, LEVEL_COLORS[item.getLevel() - 1]);
        holder.itemView.setAlpha(item.isSelected() ? 1f : 0.25f);
    }
}
