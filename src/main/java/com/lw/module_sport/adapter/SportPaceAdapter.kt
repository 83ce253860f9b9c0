/*
 * Binds each PaceModel to a sport pace list row by putting its title and time into two text views
 * and drawing its percent on a bar, which is hidden at zero and colored by rank.
 */
package com.lw.module_sport.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.weight.BarPercentView
import com.lw.module_sport.R
import com.lw.module_sport.entity.PaceModel

class SportPaceAdapter (data: MutableList<PaceModel>) : BaseQuickAdapter<PaceModel, BaseViewHolder>(R.layout.sport_pace_list_item,
    data) {

    override fun convert(holder: BaseViewHolder, item: PaceModel) {
        holder.setText(R.id.tv_rank, item.title)
            .setText(R.id.tv_time, item.time)

        // recycled rows must be shown again when the percent is not zero
        holder.setGone(R.id.bar_percent, item.percent == 0.0f)
        holder.getView<BarPercentView>(R.id.bar_percent).setPercentage(item.percent)

        // Rank 0 gets the normal color, 1 the high color and any other value the relax color, so a
        // recycled row never keeps the previous item's bar color.
        when(item.rank){
            0 -> holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(ColorUtils.getColor(R.color.public_pressure_normal))
            1 -> holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(ColorUtils.getColor(R.color.public_pressure_high))
            else -> holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(ColorUtils.getColor(R.color.public_pressure_relax))
        }

    }
}
