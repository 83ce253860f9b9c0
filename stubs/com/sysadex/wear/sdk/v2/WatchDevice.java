// Stand-in for the watch, a device: it is not part of the phone app. It holds what the phone would learn
// from a real watch over Bluetooth (whether one is connected, its mac, the config numbers it supports, its
// sport state and whether a data sync runs). Tests and runs set these; SdkManager reads them.
package com.sysadex.wear.sdk.v2;

import java.util.HashSet;
import java.util.Set;

public class WatchDevice {
    /** Sport state of a watch with no sport running. */
    public static final int SPORT_STATE_IDLE = 0;

    private static final WatchDevice INSTANCE = new WatchDevice();

    private boolean mConnected;
    private String mMac;
    private final Set<Integer> mSupportConfigs = new HashSet<>();
    private int mSportState = SPORT_STATE_IDLE;
    private boolean mSyncing;

    public static WatchDevice getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }

    public synchronized void setConnected(boolean connected) {
        mConnected = connected;
    }

    public synchronized String getMac() {
        return mMac;
    }

    public synchronized void setMac(String mac) {
        mMac = mac;
    }

    public synchronized boolean isSupportConfig(int configNo) {
        return mSupportConfigs.contains(configNo);
    }

    /** Replaces the config numbers the watch supports. */
    public synchronized void setSupportConfigs(int... configNos) {
        mSupportConfigs.clear();
        for (int configNo : configNos) {
            mSupportConfigs.add(configNo);
        }
    }

    /** The sport status code the watch answers with when the phone asks for it. */
    public synchronized int getSportState() {
        return mSportState;
    }

    public synchronized void setSportState(int sportState) {
        mSportState = sportState;
    }

    public synchronized boolean isSyncing() {
        return mSyncing;
    }

    public synchronized void setSyncing(boolean syncing) {
        mSyncing = syncing;
    }

    /** Ends the watch's sport (its id in seconds, the duration it ran): the watch goes back to idle. */
    public synchronized void endSport(int sportIdSeconds, int duration) {
        mSportState = SPORT_STATE_IDLE;
    }
}
