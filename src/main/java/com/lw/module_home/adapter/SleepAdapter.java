/*
 * Draws one bar segment per sleep stretch, sizing each item to a fraction of the list's inner
 * width and colouring it by stage type.
 */
package com.lw.module_home.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SleepModel;
import com.lw.module_home.R;

/**
 * Desc: The sleep bar: each stretch as wide as its share of the night, coloured by its stage (1 deep, 2
 * light, 3 awake; grey for none).
 */
public class SleepAdapter extends BaseQuickAdapter<SleepModel, BaseViewHolder> {

    public SleepAdapter() {
        super(R.layout.home_item_sleep);
    }

    @Override
    protected void convert(BaseViewHolder holder, SleepModel item) {
        RecyclerView recyclerView = getRecyclerView();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The width is the RecyclerView's width minus its horizontal padding, times the
        // proportion, rounded. For example, 1000 px wide with 20 px padding on each side and
        // proportion 0.25 gives 240 px.
        params.width = Math.round((recyclerView.getWidth() - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight()) * item.getProportion());
        holder.itemView.setLayoutParams(params);
        int type = item.getType();
        holder.itemView.setBackgroundColor(type == 1 ? Color.parseColor("#5B3FC8") : type == 2
                ? Color.parseColor("#A98BF5") : type == 3 ? Color.parseColor("#F5A623") : Color.parseColor("#E0E0E0"));
    }
}
