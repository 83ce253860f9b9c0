package com.lw.commonsdk.event;

/**
 * Desc: 刷新事件。type says what changed (8 the home card order, 18 the chosen sport type, 23 the sport
 * name of the details shown).
 */
public class RefreshEvent {
    private int type;
    private boolean refresh;
    private String sportName;
    private int sportType;

    public RefreshEvent(int type, boolean refresh) {
        this.type = type;
        this.refresh = refresh;
    }

    public RefreshEvent(int type, String sportName) {
        this.type = type;
        this.sportName = sportName;
    }

    public RefreshEvent(int type, int sportType) {
        this.type = type;
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public int getSportType() {
        return sportType;
    }
}
