package com.lw.commonsdk.models;

import java.util.List;

/**
 * Desc: 图表数据。The values of one chart slot (a day of a week or month, a month of a year); index is
 * the slot.
 */
public class ChartDataModel {
    private int index;
    private List<Float> values;

    public ChartDataModel(int index, List<Float> values) {
        this.index = index;
        this.values = values;
    }

    public int getIndex() {
        return index;
    }

    public List<Float> getValues() {
        return values;
    }
}
