package com.lw.commonsdk.gen;

/**
 * Desc: 表盘。A watch face of the market as the vendor API sends it.
 */
public class WatchFaceEntity {
    private long id;
    private int classifyType;
    private String name;

    public long getId() {
        return id;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public String getName() {
        return name;
    }
}
