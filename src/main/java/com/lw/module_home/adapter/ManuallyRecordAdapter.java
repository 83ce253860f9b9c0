/*
 * Binds manually entered records to two row layouts: type 1 rows are either a date header or a
 * reading, and type 2 rows show an empty-state picture and text. The dataType fixed at
 * construction picks the unit that follows each reading, after any "mmHg" is removed from the
 * stored content.
 */
package com.lw.module_home.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;

public class ManuallyRecordAdapter extends BaseMultiItemQuickAdapter<ManuallyRecordModel, BaseViewHolder> {
    /**
     * Never changed after the constructor, so every reading row gets the same unit; values other
     * than 1, 2, 3, 14 and 18 show the bare content.
     */
    private int dataType;


    public ManuallyRecordAdapter(int dataType) {
        // convert switches on these same numbers, so a new row type needs an entry here and a case
        // there.
        addItemType(1, R.layout.home_manually_record_record);
        addItemType(2, R.layout.public_state_layout_empty);
        this.dataType = dataType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ManuallyRecordModel manuallyRecordModel) {
        switch (manuallyRecordModel.getType()) {
            case 1: {
                // setGone(id, true) hides a view: header rows show only tv_title, reading rows
                // show the rest, and the divider is also hidden on the last index of getData().
                baseViewHolder.setGone(R.id.tv_title, !manuallyRecordModel.isTitle())
                        .setGone(R.id.tv_time, manuallyRecordModel.isTitle())
                        .setGone(R.id.iv_right, manuallyRecordModel.isTitle())
                        .setGone(R.id.tv_content, manuallyRecordModel.isTitle())
                        .setGone(R.id.v_line, manuallyRecordModel.isTitle() || baseViewHolder.getBindingAdapterPosition() == getData().size() - 1)
                        .setText(R.id.tv_title, manuallyRecordModel.isTitle() ? DateUtil.isToday(manuallyRecordModel.getTime()) ? getContext().getString
                                (R.string.public_today) : DateUtil.format(manuallyRecordModel.getTime(), 16) : "")
                        .setText(R.id.tv_time, DateUtil.format(manuallyRecordModel.getTime(), 6));
                // Each branch starts from the content with every "mmHg" removed, so a stored unit
                // is not shown twice.
                SpannableStringBuilder text;
                if (dataType == 1) {
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", "")).append("BPM");
                } else if (dataType == 2) {
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", "")).append("%");
                } else if (dataType == 3) {
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", "")).append("mmHg");
                    // For "120/80mmHg" the text becomes "120/80mmHg" again with length 10, and the
                    // span covers indices 6 to 10, so only the four unit letters are 14sp.
                    text.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.public_font_14sp)), text.length() - 4,
                            text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (dataType == 14) {
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", ""));
                    // Runs for header rows too, so with dataType 14 the visible header dates take
                    // this colour.
                    baseViewHolder.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.public_pressure_blue));
                } else if (dataType == 18) {
                    //体温单位
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", "")).append(SharedPreferencesUtil.getInstance()
                            .isCentigradeUnit() ? "℃" : "℉");
                } else {
                    text = new SpannableStringBuilder(manuallyRecordModel.getContent().replace("mmHg", ""));
                }

                baseViewHolder.setText(R.id.tv_content, text);
                break;
            }
            case 2:
                // The model's fields are not read here; the no-data text and picture are fixed.
                baseViewHolder.setText(R.id.tv_empty_subtitle, R.string.public_not_data).setImageResource(R.id.iv_empty_image, R.mipmap.pic_no_record);
                break;
            default:
        }
    }
}
