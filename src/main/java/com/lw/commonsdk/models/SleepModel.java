package com.lw.commonsdk.models;

/**
 * Desc: 睡眠数据。One stretch of a night's sleep: type the sleep stage (-1 none), startTime and endTime,
 * duration its length, proportion its share of the bar. totalSleep is the night's total sleep, set on
 * the night's summary model (0 = no sleep recorded).
 */
public class SleepModel {
    private int type;
    private long startTime;
    private long endTime;
    private int duration;
    private float proportion;
    private long totalSleep;

    public SleepModel(int type, long startTime, long endTime, int duration, float proportion) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.proportion = proportion;
    }

    public int getType() {
        return type;
    }

    public float getProportion() {
        return proportion;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getTotalSleep() {
        return totalSleep;
    }

    public void setTotalSleep(long totalSleep) {
        this.totalSleep = totalSleep;
    }
}
