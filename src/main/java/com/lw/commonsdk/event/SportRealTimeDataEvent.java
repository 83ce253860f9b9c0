package com.lw.commonsdk.event;

/**
 * Desc: 运动实时数据事件。The watch's live figures during a sport: steps so far and the heart rate in bpm.
 */
public class SportRealTimeDataEvent {
    private int step;
    private int hearRate;

    public SportRealTimeDataEvent(int step, int hearRate) {
        this.step = step;
        this.hearRate = hearRate;
    }

    public int getStep() {
        return step;
    }

    public int getHearRate() {
        return hearRate;
    }
}
