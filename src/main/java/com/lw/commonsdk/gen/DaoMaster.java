package com.lw.commonsdk.gen;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Desc: 数据库主类 (schema version 1): knows all DAOs, in the shape greenDAO's generator emits. A new
 * database also gets the home cards 1..9.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MainCardEntityDao.createTable(db, ifNotExists);
        TemperatureEntityDao.createTable(db, ifNotExists);
        BloodPressureEntityDao.createTable(db, ifNotExists);
        StressEntityDao.createTable(db, ifNotExists);
        LatLngEntityDao.createTable(db, ifNotExists);
        SportEntityDao.createTable(db, ifNotExists);
        HealthDataEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MainCardEntityDao.dropTable(db, ifExists);
        TemperatureEntityDao.dropTable(db, ifExists);
        BloodPressureEntityDao.dropTable(db, ifExists);
        StressEntityDao.dropTable(db, ifExists);
        LatLngEntityDao.dropTable(db, ifExists);
        SportEntityDao.dropTable(db, ifExists);
        HealthDataEntityDao.dropTable(db, ifExists);
    }

    /**
     * Inserts one row per home card: id and item type 1..9, sort = id (the reset order), no record yet
     * (time 0, data "- -"), every card shown. The women's-health card (7) starts with its data shown.
     */
    private static void insertMainCards(Database db) {
        String[] names = {"Activity", "Heart rate", "Sleep", "Weight", "Blood oxygen", "Blood pressure",
                "Women's health", "Temperature", "Stress"};
        List<MainCardEntity> cards = new ArrayList<>();
        for (int i = 1; i <= names.length; i++) {
            cards.add(new MainCardEntity((long) i, i, 0L, i, names[i - 1], "- -", i == 7, false));
        }
        new MainCardEntityDao(new DaoConfig(db, MainCardEntityDao.class)).insertInTx(cards);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MainCardEntityDao.class);
        registerDaoClass(TemperatureEntityDao.class);
        registerDaoClass(BloodPressureEntityDao.class);
        registerDaoClass(StressEntityDao.class);
        registerDaoClass(LatLngEntityDao.class);
        registerDaoClass(SportEntityDao.class);
        registerDaoClass(HealthDataEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} and seeds the home cards in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
            insertMainCards(db);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
