package com.lw.commonsdk.models;

import java.util.List;

/**
 * Desc: 体重数据。The weight readings of a chart.
 */
public class WeightModel {
    private List<Float> list;

    public List<Float> getList() {
        return list;
    }

    public void setList(List<Float> list) {
        this.list = list;
    }
}
