/*
 * Holds one sport record as a greenDAO entity that can also travel between Android components as a
 * Parcelable. SportEntityDao builds instances through the field-by-field constructor when it reads
 * rows. The no-argument constructor gives a record with a null id, a null exitTime and zero
 * counters. Parceling writes and reads the fields in one fixed order, so writeToParcel and the
 * Parcel constructor must list them identically.
 */
package com.lw.commonsdk.gen;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 运动记录。id is the start time in ms (the track points' lId); type 1 run, 2 cycle, 3 walk;
 * sportSource 9 recorded by the watch, 10 by the phone; sportState 1 started, 2 paused, 3 resumed;
 * duration in s, smallDistance in m, smallCalories in cal; exitTime is when the watch link was lost
 * (null if it never was).
 */
@Entity
public class SportEntity implements Parcelable {
    /**
     * Boxed so that null can mean no id. The DAO then leaves the key to SQLite on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private int type;
    private int sportSource;
    private int sportState;
    private int duration;
    private int smallDistance;
    private int smallCalories;
    private int steps;
    /**
     * This is the only numeric field besides id that is boxed, so it can be null; both the Parcel
     * code and the DAO carry that null through unchanged.
     */
    private Long exitTime;

    public SportEntity(Long id, int type, int sportSource, int sportState, int duration, int smallDistance,
            int smallCalories, int steps, Long exitTime) {
        this.id = id;
        this.type = type;
        this.sportSource = sportSource;
        this.sportState = sportState;
        this.duration = duration;
        this.smallDistance = smallDistance;
        this.smallCalories = smallCalories;
        this.steps = steps;
        this.exitTime = exitTime;
    }

    public SportEntity() {
    }

    protected SportEntity(Parcel in) {
        // Both Long fields use readValue/writeValue because these record a type tag and so can
        // carry null, which readInt/writeInt cannot. The reads must follow writeToParcel's order
        // exactly, or values shift into the wrong fields.
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readInt();
        sportSource = in.readInt();
        sportState = in.readInt();
        duration = in.readInt();
        smallDistance = in.readInt();
        smallCalories = in.readInt();
        steps = in.readInt();
        exitTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the order that the Parcel constructor reads back: id first, then the seven ints in
        // declaration order, then exitTime.
        dest.writeValue(id);
        dest.writeInt(type);
        dest.writeInt(sportSource);
        dest.writeInt(sportState);
        dest.writeInt(duration);
        dest.writeInt(smallDistance);
        dest.writeInt(smallCalories);
        dest.writeInt(steps);
        dest.writeValue(exitTime);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds parceled SportEntity objects through this CREATOR. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<SportEntity> CREATOR = new Creator<SportEntity>() {
        @Override
        public SportEntity createFromParcel(Parcel in) {
            return new SportEntity(in);
        }

        @Override
        public SportEntity[] newArray(int size) {
            return new SportEntity[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSportSource() {
        return this.sportSource;
    }

    public void setSportSource(int sportSource) {
        this.sportSource = sportSource;
    }

    public int getSportState() {
        return this.sportState;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSmallDistance() {
        return this.smallDistance;
    }

    public void setSmallDistance(int smallDistance) {
        this.smallDistance = smallDistance;
    }

    public int getSmallCalories() {
        return this.smallCalories;
    }

    public void setSmallCalories(int smallCalories) {
        this.smallCalories = smallCalories;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public Long getExitTime() {
        return this.exitTime;
    }

    public void setExitTime(Long exitTime) {
        this.exitTime = exitTime;
    }
}
