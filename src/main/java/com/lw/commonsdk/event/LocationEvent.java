/*
 * Wraps one location fix for listeners, storing the passed Location reference without copying it.
 */
package com.lw.commonsdk.event;

import android.location.Location;

/**
 * Desc: 定位事件。A new location fix.
 */
public class LocationEvent {
    private Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
