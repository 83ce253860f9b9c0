package com.lw.commonsdk.event;

import java.util.List;

/**
 * Desc: 同步数据事件。Asks for the data of the given card types (8 temperature, ...) to be synced; type is
 * the kind of sync (1 local changes).
 */
public class SyncDataEvent {
    private int type;
    private List<Integer> dataTypes;

    public SyncDataEvent(int type, List<Integer> dataTypes) {
        this.type = type;
        this.dataTypes = dataTypes;
    }
}
