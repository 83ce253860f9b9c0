package com.lw.commonsdk.gen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 运动轨迹点。id is the fix time in ms, lId the id of the sport it belongs to; type is the point's
 * kind (0 a track point) and isSync its sync state (0 not synced).
 */
@Entity
public class LatLngEntity {
    @Id(autoincrement = true)
    private Long id;
    private long lId;
    private double latitude;
    private double longitude;
    private int type;
    private int isSync;

    public LatLngEntity(Long id, long lId, double latitude, double longitude, int type, int isSync) {
        this.id = id;
        this.lId = lId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.isSync = isSync;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }
}
