package com.lw.commonsdk.models;

/**
 * Desc: 压力区间占比。One stress band: its state name, its value range ("1-25"...) and the share of the
 * day's readings in it, in percent; type is the band's kind (0 as the presenters build it).
 */
public class StressPercentModel {
    private int type;
    private String state;
    private String range;
    private int percent;

    public StressPercentModel(int type, String state, String range, int percent) {
        this.type = type;
        this.state = state;
        this.range = range;
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
