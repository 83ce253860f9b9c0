package com.lw.commonsdk.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc: Takes GPS fixes from the platform LocationManager while it runs and posts each as a
 * {@link LocationEvent}.
 */
public class LocationService extends Service {
    private static final long MIN_TIME_MS = 1000L;
    private static final float MIN_DISTANCE_M = 0f;

    private LocationManager mLocationManager;
    private boolean isRequesting;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            EventBus.getDefault().post(new LocationEvent(location));
        }

        // Abstract below API 30: implemented so older systems can call them; nothing to do.
        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start asks again, so a start after the permission was granted begins the updates.
        if (!isRequesting && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M,
                    mLocationListener, Looper.getMainLooper());
            isRequesting = true;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (isRequesting) {
            mLocationManager.removeUpdates(mLocationListener);
            isRequesting = false;
        }
        super.onDestroy();
    }
}
