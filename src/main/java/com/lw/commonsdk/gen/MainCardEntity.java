package com.lw.commonsdk.gen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 首页卡片。One row per home card: id is the card (2 heart rate, 3 sleep, 4 weight, 5 blood oxygen,
 * 6 blood pressure, 7 women's health, 8 temperature, 9 stress; 1 is never listed), type is its item type
 * for the card list, sort its position, isGoneCard whether the user hid it. time and data hold the
 * newest record's time (0 = none) and its value ("- -" = none); isGone is the women's-health card's
 * show-data switch (true shows the cycle, false covers it).
 */
@Entity
public class MainCardEntity implements MultiItemEntity {
    @Id(autoincrement = true)
    private Long id;
    private int type;
    private long time;
    private int sort;
    private String name;
    private String data;
    private boolean isGone;
    private boolean isGoneCard;

    public MainCardEntity(Long id, int type, long time, int sort, String name, String data, boolean isGone,
            boolean isGoneCard) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.sort = sort;
        this.name = name;
        this.data = data;
        this.isGone = isGone;
        this.isGoneCard = isGoneCard;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean getIsGone() {
        return this.isGone;
    }

    public void setIsGone(boolean isGone) {
        this.isGone = isGone;
    }

    public boolean getIsGoneCard() {
        return this.isGoneCard;
    }

    public void setIsGoneCard(boolean isGoneCard) {
        this.isGoneCard = isGoneCard;
    }
}
