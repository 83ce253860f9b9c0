package com.lw.module_home.entity;

/**
 * Desc: One cell of the blood pressure grid: level 1 (normal) to 5 (heavy hypertension), its title and
 * range text, and whether the newest reading has this level.
 */
public class BloodPressureLevelEntity {
    private final int level;
    private final String title;
    private final String range;
    private final boolean selected;

    public BloodPressureLevelEntity(int level, String title, String range, boolean selected) {
        this.level = level;
        this.title = title;
        this.range = range;
        this.selected = selected;
    }

    public int getLevel() { return level; }
    public String getTitle() { return title; }
    public String getRange() { return range; }
    public boolean isSelected() { return selected; }
}
