package com.lw.commonsdk.gen;

import android.content.Context;

/**
 * Desc: 数据库管理。The application opens the database once with {@link #init(Context)}; everything else
 * reads and writes through {@link #getDaoSession()}.
 */
public class DbManager {
    private static final String DB_NAME = "lin_wear.db";

    private static DaoSession sDaoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }
}
