package com.lw.commonsdk.models;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 运动详情。One saved sport as the screens show it: distance in km, calories in kcal, time the start
 * in ms, duration in s, speed in km/h and avgPace in s per km (mi/h and s per mi when the user reads miles),
 * avgCadence in steps per minute, heartRate the samples in bpm.
 */
public class SportModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String sportName;
    private int sportType;
    private long time;
    private int duration;
    private float distance;
    private float calories;
    private float speed;
    private long avgPace;
    private int steps;
    private int avgCadence;
    private int avgHeartRate;
    private List<Integer> heartRate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(long avgPace) {
        this.avgPace = avgPace;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }
}
