package com.lw.module_sport.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Desc: 运动记录列表。One saved sport a row: its name, distance and duration, and its start.
 */
public class SportAdapter extends BaseQuickAdapter<SportModel, BaseViewHolder> {

    public SportAdapter() {
        super(R.layout.sport_item_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, SportModel item) {
        String unit = SharedPreferencesUtil.getInstance().getLabelDistance();
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.FLOOR);
        // through the printed float, as the details screens do, so 2.3 km does not floor to 2.29
        double distance = new BigDecimal(String.valueOf(item.getDistance())).doubleValue();
        holder.setText(R.id.tv_title, item.getSportName())
                .setText(R.id.tv_distance, format.format(StringUtils.equals("km", unit) ? distance : distance * 0.62137)
                        + " " + unit + "    " + DateUtil.getHourMinuteSecond(item.getDuration()))
                .setText(R.id.tv_time, DateUtil.format(item.getTime(), 10));
    }
}
