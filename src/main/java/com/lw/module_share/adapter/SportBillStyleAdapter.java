/*
 * Shows a list of BillStyleModel items as selectable style tiles. For each row, convert loads the
 * item's image with Glide, sizes the icon box by the item's type, shows a text sample only for
 * type 3, and marks the checked item. refreshData moves the checked flag between two models and
 * asks for only those rows to be redrawn, and convert then renders them from the updated flags.
 */
package com.lw.module_share.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.BillStyleModel;
import com.lw.module_share.R;

public class SportBillStyleAdapter extends BaseQuickAdapter<BillStyleModel, BaseViewHolder> {

    public SportBillStyleAdapter() {
        super(R.layout.sport_item_bill_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillStyleModel item) {
        LogUtils.d("model.getImage：" + item.getImage());

        GlideApp
                .with(getContext())
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.bg_share_iv));

        // Types 2 and 3 get an 80 by 80 dp box and every other type gets 80 by 120 dp. dp2px turns
        // dp into pixels, so the box scales with screen density.
        RelativeLayout.LayoutParams params;
        switch (item.getType()) {
            case 2:
                params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(80f), ConvertUtils.dp2px(80f));
                helper.setGone(R.id.tv_content, true);
                break;

            case 3:
                params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(80f), ConvertUtils.dp2px(80f));

                // Type 3 draws the content text in the item's own typeface, so the tile previews
                // that font.
                helper.<TextView>getView(R.id.tv_content).setTypeface(item.getTypeface());

                helper.setVisible(R.id.tv_content, true);
                break;

            default:
                params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(80f), ConvertUtils.dp2px(120f));
                helper.setGone(R.id.tv_content, true);
                break;
        }

        helper.getView(R.id.rl_icon).setLayoutParams(params);

        // The content text is set for every type, but only type 3 leaves tv_content visible.
        // rl_checked shows only on the row whose model is checked.
        helper
                .setVisible(R.id.rl_checked, item.isChecked())
                .setText(R.id.tv_content, item.getContent());
    }

    /**
     * Unchecks oldPosition, checks newPosition and redraws only those rows. Both must be valid
     * indices. If they are equal, the item ends up checked.
     */
    public void refreshData(int oldPosition, int newPosition) {
        getData().get(oldPosition).setChecked(false);
        getData().get(newPosition).setChecked(true);

        notifyItemChanged(oldPosition);
        notifyItemChanged(newPosition);
    }
}
