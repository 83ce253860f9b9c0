package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Desc: 手动录入记录。A row of a manual-record list: type 1 a record (or, with isTitle, the date header
 * before a day's records), type 2 the empty row. id is the record's row id, -1 for headers and the empty
 * row.
 */
public class ManuallyRecordModel implements MultiItemEntity {
    private long id;
    private int type;
    private boolean isTitle;
    private long time;
    private String content;

    public ManuallyRecordModel(long id, int type, boolean isTitle, long time, String content) {
        this.id = id;
        this.type = type;
        this.isTitle = isTitle;
        this.time = time;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
