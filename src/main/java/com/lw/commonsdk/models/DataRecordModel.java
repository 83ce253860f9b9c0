/*
 * Holds one statistics section as plain fields filled through setters after the implicit
 * no-argument constructor; nothing checks that type agrees with which list is set.
 */
package com.lw.commonsdk.models;

import com.lw.commonsdk.entities.PublicEntity;

import java.util.List;

/**
 * Desc: 数据记录分组。One section under a statistics chart: a title and its rows (entityList), or the
 * stress bands (stressPercentModels); type 1 is a title-only section, 2 a section with rows.
 */
public class DataRecordModel {
    private String title;
    /**
     * Both flags are false until their setters run.
     */
    private boolean progress;
    private boolean rightIcon;
    private int type;
    /**
     * entityList and stressPercentModels stay null until set, so code reading a section must not
     * assume either list exists.
     */
    private List<PublicEntity> entityList;
    private List<StressPercentModel> stressPercentModels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isProgress() {
        return progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public boolean isRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(boolean rightIcon) {
        this.rightIcon = rightIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PublicEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<PublicEntity> entityList) {
        this.entityList = entityList;
    }

    public List<StressPercentModel> getStressPercentModels() {
        return stressPercentModels;
    }

    public void setStressPercentModels(List<StressPercentModel> stressPercentModels) {
        this.stressPercentModels = stressPercentModels;
    }
}
