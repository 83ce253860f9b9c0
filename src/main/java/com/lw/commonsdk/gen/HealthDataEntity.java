package com.lw.commonsdk.gen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 健康数据。A record of dataType: 1 heart rate (value in bpm), 2 SpO2 (value in %), 4 a stretch of
 * sleep from time to endTime (value its stage: 1 deep, 2 light, 3 awake), 12 weight (value in kg), 15 the
 * first day of a period. endTime is 0 except for sleep.
 */
@Entity
public class HealthDataEntity {
    @Id(autoincrement = true)
    private Long id;
    private int dataType;
    private long time;
    private long endTime;
    private float value;

    public HealthDataEntity(Long id, int dataType, long time, long endTime, float value) {
        this.id = id;
        this.dataType = dataType;
        this.time = time;
        this.endTime = endTime;
        this.value = value;
    }

    public HealthDataEntity() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }

    public float getValue() { return value; }
    public void setValue(float value) { this.value = value; }
}
