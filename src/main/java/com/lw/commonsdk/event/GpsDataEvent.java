package com.lw.commonsdk.event;

/**
 * Desc: GPS运动数据事件。The running totals of a phone-recorded sport: distance in m, steps, calories in cal.
 */
public class GpsDataEvent {
    private int distance;
    private int step;
    private int calories;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
