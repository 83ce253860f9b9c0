/*
 * Lists the home cards in a draggable single-layout list so their order can be changed. Each
 * entity's id selects a card name and icon. Any other id leaves the icon at 0, and that row shows
 * a "hidden card" header with a tip instead of a card.
 */
package com.lw.module_home.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.module_home.R;

import java.util.List;

public class CardSortAdapter extends BaseQuickAdapter<MainCardEntity, BaseViewHolder> implements DraggableModule {

    /**
     * The given list becomes the adapter's data, and the drag module reorders that data.
     */
    public CardSortAdapter(List<MainCardEntity> list) {
        super(R.layout.home_item_drag_card,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainCardEntity item) {

        String cardName = "";
        int cardIconId = 0;
        // The id must be non-null. The cases use the same numbers as the item types in
        // CardAdapter.
        switch (item.getId().intValue()){
            case 2 :
                cardName = StringUtils.getString(R.string.public_pulse);
                cardIconId = R.mipmap.ic_home_bpm;
                break;
            case 4 :
                cardName = StringUtils.getString(R.string.public_weight);
                cardIconId = R.mipmap.ic_home_weight;
                break;

            case 5 :
                cardName = StringUtils.getString(R.string.public_spo);
                cardIconId = R.mipmap.ic_home_spo;
                break;
            case 7 :
                cardName = StringUtils.getString(R.string.public_women_health);
                cardIconId = R.mipmap.ic_home_health;
                break;
            case 3 :
                cardName = StringUtils.getString(R.string.public_sleep);
                cardIconId = R.mipmap.ic_home_sleep;
                break;
            case 8 :
                cardName = StringUtils.getString(R.string.public_temp);
                cardIconId = R.mipmap.ic_home_temperature;
                break;
            case 6 :
                cardName = StringUtils.getString(R.string.public_blood_pressure);
                cardIconId = R.mipmap.ic_home_pressure;
                break;

            case 9 :
                cardName = StringUtils.getString(R.string.public_pressure);
                cardIconId = R.mipmap.ic_home_stress;
                break;


        }

        // An icon id of 0 marks a header row: the content row is hidden and the title row is
        // shown. Otherwise the reverse applies, and the card's icon and name fill the content row.
        holder
                .setGone(R.id.ll_content,cardIconId == 0)
                .setGone(R.id.ll_title,cardIconId != 0)
                .setImageResource(R.id.iv_left,cardIconId)
                .setText(R.id.tv_content,cardName)
                .setText(R.id.tv_title,StringUtils.getString(R.string.public_hidden_card))
                .setText(R.id.tv_title_tip,StringUtils.getString(R.string.public_some_functions_require_watch_support));
    }
}
