package com.lw.commonsdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.Utils;

/**
 * Desc: Counts a sport's steps with the phone's step-counter sensor: the steps between
 * {@link #startCount()} and now (or {@link #stopCount()}).
 */
public class SensorStepManager implements SensorEventListener {
    private static final SensorStepManager INSTANCE = new SensorStepManager();

    private SensorManager mSensorManager;
    private boolean isCounting;
    /** The sensor's total (steps since boot) at the first reading after the start; -1 before it. */
    private float mStartSteps = -1;
    private int mTotalSportSteps;

    public static SensorStepManager getInstance() {
        return INSTANCE;
    }

    private Sensor getStepSensor() {
        mSensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        return mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
    }

    public boolean supportStepSensor() {
        return getStepSensor() != null;
    }

    /**
     * Starts counting a sport's steps from 0.
     */
    public synchronized void startCount() {
        stopCount();
        mStartSteps = -1;
        mTotalSportSteps = 0;
        Sensor sensor = getStepSensor();
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            isCounting = true;
        }
    }

    /**
     * Stops counting; the count so far stays.
     */
    public synchronized void stopCount() {
        if (isCounting) {
            mSensorManager.unregisterListener(this);
            isCounting = false;
        }
    }

    /**
     * The steps counted since {@link #startCount()}.
     */
    public synchronized int getTotalSportSteps() {
        return mTotalSportSteps;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        float steps = event.values[0];
        if (mStartSteps < 0) {
            mStartSteps = steps;
        }
        mTotalSportSteps = (int) (steps - mStartSteps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
