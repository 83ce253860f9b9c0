/*
 * Holds one stress record as a greenDAO entity: a time, a stress value, the measuring device's
 * name and two int flags. Its getter never hands out a null device name.
 */
package com.lw.commonsdk.gen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 压力记录。stress is the 1-99 value, deviceName the watch that measured it ("" for none); isManually 1 marks a
 * manual entry and isDelete 1 a soft-deleted row.
 */
@Entity
public class StressEntity {
    /**
     * Boxed so that null can mean no row id yet. StressEntityDao then lets SQLite assign the id on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private long time;
    private int stress;
    private String deviceName;
    /**
     * isManually and isDelete are plain ints, so any value can be stored. The class comment gives
     * a meaning only for 1.
     */
    private int isManually;
    private int isDelete;

    public StressEntity(Long id, long time, int stress, String deviceName, int isManually, int isDelete) {
        this.id = id;
        this.time = time;
        this.stress = stress;
        this.deviceName = deviceName;
        this.isManually = isManually;
        this.isDelete = isDelete;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStress() {
        return this.stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public String getDeviceName() {
        // Maps a null name to "", so every caller, StressEntityDao.bindValues included, receives a
        // string. The field itself can still be null after setDeviceName(null).
        return this.deviceName == null ? "" : this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getIsManually() {
        return this.isManually;
    }

    public void setIsManually(int isManually) {
        this.isManually = isManually;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
