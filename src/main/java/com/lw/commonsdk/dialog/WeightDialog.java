package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Desc: Picks a value as a whole part and a decimal part. Confirm hands "whole.decimal" plus the unit of
 * the data type to {@link Callback#renderContent(String)}, e.g. "36.5℃".
 */
public class WeightDialog extends Dialog {
    /** Data type of a body temperature. */
    private static final int TYPE_TEMPERATURE = 18;

    private final List<String> mFirstList;
    private final List<String> mSecondList;
    private final int mType;
    private final NumberPicker mNpFirst;
    private final NumberPicker mNpSecond;
    private Callback mCallback;

    /**
     * @param firstList   the whole parts
     * @param secondList  the decimal digits, without the point
     * @param title       the title
     * @param firstIndex  the whole part picked at first
     * @param secondIndex the decimal digit picked at first
     * @param type        the data type of the value (18 temperature)
     */
    public WeightDialog(Context context, List<String> firstList, List<String> secondList, String title,
                        int firstIndex, int secondIndex, int type) {
        super(context);
        mFirstList = firstList;
        mSecondList = secondList;
        mType = type;
        setContentView(R.layout.public_dialog_weight);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvUnit = findViewById(R.id.tv_dialog_unit);
        tvUnit.setText(getUnit());
        mNpFirst = findViewById(R.id.np_dialog_first);
        mNpSecond = findViewById(R.id.np_dialog_second);
        setValues(mNpFirst, firstList, firstIndex);
        setValues(mNpSecond, secondList, secondIndex);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.renderContent(mFirstList.get(mNpFirst.getValue()) + "."
                        + mSecondList.get(mNpSecond.getValue()) + getUnit());
            }
            dismiss();
        });
    }

    private static void setValues(NumberPicker picker, List<String> values, int index) {
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setValue(index);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private String getUnit() {
        if (mType == TYPE_TEMPERATURE) {
            return SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉";
        }
        return "";
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
