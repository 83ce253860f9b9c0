package com.lw.commonsdk.models;

/**
 * Desc: 生理期状态。cycleMode picks the card's grid (0 one cell per period day, 1 one cell, 2 three cells,
 * 10 period days), cycleType the phase (-2 unknown), cycleData the day within it, menstrualState the text
 * shown.
 */
public class MenstrualModel {
    private int cycleMode;
    private int cycleType;
    private int cycleData;
    private String menstrualState;

    public MenstrualModel(int cycleMode, int cycleType, int cycleData, String menstrualState) {
        this.cycleMode = cycleMode;
        this.cycleType = cycleType;
        this.cycleData = cycleData;
        this.menstrualState = menstrualState;
    }

    public int getCycleMode() {
        return cycleMode;
    }

    public int getCycleType() {
        return cycleType;
    }

    public int getCycleData() {
        return cycleData;
    }

    public String getMenstrualState() {
        return menstrualState;
    }
}
