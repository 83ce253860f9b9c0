/*
 * Holds one blood pressure reading as a greenDAO row. Its DAO maps each field to a same-named
 * column, and manual or soft-deleted readings differ only by their flag values.
 */
package com.lw.commonsdk.gen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 血压记录。sb systolic and db diastolic pressure in mmHg; isManually 1 marks a manual entry and
 * isDelete 1 a soft-deleted row.
 */
@Entity
public class BloodPressureEntity {
    /**
     * Null until the row is first inserted, when the DAO writes SQLite's new rowid back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private long time;
    private int sb;
    private int db;
    private int isManually;
    private int isDelete;

    /**
     * Takes every column in table order; the DAO's readEntity builds rows through it.
     */
    public BloodPressureEntity(Long id, long time, int sb, int db, int isManually, int isDelete) {
        this.id = id;
        this.time = time;
        this.sb = sb;
        this.db = db;
        this.isManually = isManually;
        this.isDelete = isDelete;
    }

    /**
     * Leaves id null and every number 0, so inserting it unchanged adds a new row.
     */
    public BloodPressureEntity() {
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

    public int getSb() {
        return this.sb;
    }

    public void setSb(int sb) {
        this.sb = sb;
    }

    public int getDb() {
        return this.db;
    }

    public void setDb(int db) {
        this.db = db;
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
