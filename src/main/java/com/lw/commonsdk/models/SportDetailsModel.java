package com.lw.commonsdk.models;

/**
 * Desc: 运动数据格。One cell of a sport's data grid: id says which figure it is (each grid numbers its
 * own figures, e.g. 0 is the time), content the value shown, unit the text after it.
 */
public class SportDetailsModel {
    private int id;
    private String content;
    private String unit;

    public SportDetailsModel(int id, String content) {
        this(id, content, "");
    }

    public SportDetailsModel(int id, String content, String unit) {
        this.id = id;
        this.content = content;
        this.unit = unit;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnit() {
        return unit;
    }
}
