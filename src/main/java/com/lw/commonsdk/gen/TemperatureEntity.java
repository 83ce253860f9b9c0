/*
 * Holds one body-temperature record as a greenDAO entity. It keeps the reading as text and
 * converts it to a float only when asked. getTemperature carries the class's only logic: it parses
 * temperatureStr and falls back to 0 instead of throwing, so callers never need to handle a parse
 * error.
 */
package com.lw.commonsdk.gen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 体温记录。temperatureStr is the reading in ℃ as text; a watch reading carries the watch's mac and
 * name, a manual entry has isManually 1. isDelete 1 marks a soft-deleted row, isSync its sync state.
 */
@Entity
public class TemperatureEntity {
    @Id(autoincrement = true)
    private Long id;
    private long time;
    /**
     * Stored as text. Numeric use goes through getTemperature.
     */
    private String temperatureStr;
    private String deviceMac;
    private String deviceName;
    private int isManually;
    private int isDelete;
    private int isSync;

    public TemperatureEntity(Long id, long time, String temperatureStr, String deviceMac, String deviceName,
            int isManually, int isDelete, int isSync) {
        this.id = id;
        this.time = time;
        this.temperatureStr = temperatureStr;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.isManually = isManually;
        this.isDelete = isDelete;
        this.isSync = isSync;
    }

    /**
     * Leaves id null, time and the flags at 0 and every string null, so getTemperature returns 0
     * until a reading is set.
     */
    public TemperatureEntity() {
    }

    /**
     * The reading as a number; 0 when there is none or it is not a number.
     */
    public float getTemperature() {
        // A missing reading gives 0, the same result as unparsable text, so 0 cannot be told apart
        // from a real reading of 0.
        if (temperatureStr == null) {
            return 0;
        }
        try {
            // Float.parseFloat trims surrounding whitespace, so " 36.5 " gives 36.5f. Text with a
            // decimal comma, such as "36,5", throws and yields 0.
            return Float.parseFloat(temperatureStr);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    public String getTemperatureStr() {
        return this.temperatureStr;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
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

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }
}
