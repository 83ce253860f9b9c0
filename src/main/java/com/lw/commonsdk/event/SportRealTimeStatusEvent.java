package com.lw.commonsdk.event;

/**
 * Desc: 运动实时状态事件。The watch's sport state: 0 idle, 2 paused, 3 resumed, 5 a watch sport to resume,
 * 7 the watch is busy with a sport, 8/9 the phone may start recording.
 */
public class SportRealTimeStatusEvent {
    private int sportStatus;

    public SportRealTimeStatusEvent(int sportStatus) {
        this.sportStatus = sportStatus;
    }

    public int getSportStatus() {
        return sportStatus;
    }
}
