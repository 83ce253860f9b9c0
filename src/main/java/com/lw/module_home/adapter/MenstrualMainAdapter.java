package com.lw.module_home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.module_home.R;

/**
 * Desc: The cells of the women's-health card. Mode 1: one cell with the cycle data (days to the next
 * period); mode 2: three cells, the one of the cycle data (1 before, 2 on, 3 after the ovulation) lit;
 * modes 0 and 10: one numbered cell per period day, the days up to the cycle data lit. The colour tells
 * the cycle type (1 period, 2 fertile, other).
 */
public class MenstrualMainAdapter extends BaseQuickAdapter<MenstrualModel, BaseViewHolder> {

    public MenstrualMainAdapter() {
        super(R.layout.home_item_menstrual);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenstrualModel item) {
        int position = getItemPosition(item);
        boolean lit;
        String text = "";
        switch (item.getCycleMode()) {
            case 1:
                lit = true;
                text = String.valueOf(item.getCycleData());
                break;
            case 2:
                lit = position == item.getCycleData() - 1;
                break;
            default:
                lit = position < item.getCycleData();
                text = String.valueOf(position + 1);
                break;
        }
        int color = item.getCycleType() == 1 ? Color.parseColor("#F0443C")
                : item.getCycleType() == 2 ? Color.parseColor("#9B59B6") : Color.parseColor("#7BC943");
        holder.setText(R.id.tv_day, text).setBackgroundColor(R.id.tv_day, lit ? color : Color.parseColor("#E0E0E0"));
    }
}
