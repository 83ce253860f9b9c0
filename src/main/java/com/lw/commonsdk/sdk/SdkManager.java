package com.lw.commonsdk.sdk;

import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.sysadex.wear.sdk.v2.WatchDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc: The phone's link to the watch. Answers from the connected watch; with none connected the phone
 * works alone.
 */
public class SdkManager {
    /** Status posted when no watch is connected: the phone records the sport alone. */
    private static final int STATUS_PHONE_ONLY = 9;
    /** Status posted when the connected watch was idle: it starts the sport with the phone. */
    private static final int STATUS_START_WITH_WATCH = 5;
    /** The watch's state while its sport runs. */
    private static final int STATE_RUNNING = 3;

    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the connected watch, if its mac is the given one, supports the config number.
     */
    public boolean isSupportConfig(int configNo, String mac) {
        WatchDevice watch = WatchDevice.getInstance();
        return watch.isConnected() && watch.getMac() != null && watch.getMac().equalsIgnoreCase(mac)
                && watch.isSupportConfig(configNo);
    }

    /**
     * Whether the connected watch is syncing its data now.
     */
    public boolean isSyncData() {
        WatchDevice watch = WatchDevice.getInstance();
        return watch.isConnected() && watch.isSyncing();
    }

    /**
     * Ends the sport on the connected watch.
     *
     * @param sportIdSeconds the sport's id (its start time) in seconds
     * @param duration       the sport's duration in seconds
     */
    public void endSport(int sportIdSeconds, int duration) {
        WatchDevice watch = WatchDevice.getInstance();
        if (watch.isConnected()) {
            watch.endSport(sportIdSeconds, duration);
        }
    }

    /**
     * Posts a {@link SportRealTimeStatusEvent}: 9 with no watch; 5 when the connected watch was idle (its
     * sport then runs); else the watch's sport state.
     */
    public void requestSportRealTimeStatus() {
        WatchDevice watch = WatchDevice.getInstance();
        int status = STATUS_PHONE_ONLY;
        if (watch.isConnected()) {
            status = watch.getSportState() == WatchDevice.SPORT_STATE_IDLE ? STATUS_START_WITH_WATCH : watch.getSportState();
            watch.setSportState(STATE_RUNNING);
        }
        EventBus.getDefault().post(new SportRealTimeStatusEvent(status));
    }
}
