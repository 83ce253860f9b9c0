package com.lw.module_sport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.module_sport.R;

/**
 * Desc: 运动详情列表。A row a figure, by the row's id: 0 time, 1 calories, 2 pace, 3 steps, 4 cadence,
 * 5 stride, 6 heart rate; each with its icon and title, then the value and its unit.
 */
public class SportDetailsAdapter extends BaseQuickAdapter<SportDetailsModel, BaseViewHolder> {
    private final int[] mIcons = {R.mipmap.ic_details_time, R.mipmap.ic_details_calories,
            R.mipmap.ic_details_pace, R.mipmap.ic_details_steps, R.mipmap.ic_details_cadence,
            R.mipmap.ic_details_stride, R.mipmap.ic_details_heart_rate};
    private final int[] mTitles = {R.string.public_time, R.string.public_calories, R.string.public_avg_pace,
            R.string.sport_steps, R.string.sport_avg_cadence, R.string.sport_avg_stride,
            R.string.sport_avg_heart_rate};

    public SportDetailsAdapter() {
        super(R.layout.sport_item_details);
    }

    /**
     * The row with id {@code position} shows that icon and title from now on (speed in place of pace, say).
     */
    public void changeItemContent(int position, int iconRes, int titleRes) {
        mIcons[position] = iconRes;
        mTitles[position] = titleRes;
    }

    @Override
    protected void convert(BaseViewHolder holder, SportDetailsModel item) {
        holder.setImageResource(R.id.iv_icon, mIcons[item.getId()])
                .setText(R.id.tv_title, mTitles[item.getId()])
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_unit, item.getUnit());
    }
}
