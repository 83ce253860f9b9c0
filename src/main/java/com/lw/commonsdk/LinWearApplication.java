package com.lw.commonsdk;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class LinWearApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
