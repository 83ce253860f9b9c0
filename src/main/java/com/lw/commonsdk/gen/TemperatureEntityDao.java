/*
 * Maps TemperatureEntity objects to rows of the TEMPERATURE_ENTITY table and back, for greenDAO's
 * AbstractDao. Properties gives each field a column ordinal and name; createTable declares the
 * columns in that same order, the two bindValues methods write them to statement parameters 1 to
 * 8, and the two readEntity methods read them from cursor columns offset+0 to offset+7. These four
 * orderings must stay in step, so adding or moving a field means changing all of them together.
 * The id is the key: null until the row is inserted, then set from the new row id.
 */
package com.lw.commonsdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPERATURE_ENTITY" (body temperature records), in the shape greenDAO's generator emits.
 */
public class TemperatureEntityDao extends AbstractDao<TemperatureEntity, Long> {

    public static final String TABLENAME = "TEMPERATURE_ENTITY";

    /**
     * Properties of entity TemperatureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in "_id"; ordinal 0 here is bind index
         * 1 and cursor column offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property TemperatureStr = new Property(2, String.class, "temperatureStr", false, "TEMPERATURE_STR");
        public final static Property DeviceMac = new Property(3, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property IsManually = new Property(5, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(6, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsSync = new Property(7, int.class, "isSync", false, "IS_SYNC");
    }


    public TemperatureEntityDao(DaoConfig config) {
        super(config);
    }

    public TemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL sits on the columns behind primitive fields (long, int), which can never be
        // null; the text columns and _id accept NULL, and AUTOINCREMENT lets SQLite pick the id
        // when parameter 1 is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TEMPERATURE_STR\" TEXT," + // 2: temperatureStr
                "\"DEVICE_MAC\" TEXT," + // 3: deviceMac
                "\"DEVICE_NAME\" TEXT," + // 4: deviceName
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 5: isManually
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 6: isDelete
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 7: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureEntity entity) {
        // Null fields skip their bind, so clearing first makes those slots SQL NULL; without it a
        // reused statement would keep the previous entity's value, e.g. a deviceMac of "x" carried
        // into the next entity whose deviceMac is null.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so an insert gets a fresh id from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based: property ordinal plus one, so time (ordinal 1) binds at 2.
        stmt.bindLong(2, entity.getTime());

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
        stmt.bindLong(6, entity.getIsManually());
        stmt.bindLong(7, entity.getIsDelete());
        stmt.bindLong(8, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureEntity entity) {
        // Same binding as the DatabaseStatement form, over Android's own statement; any change
        // must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(4, deviceMac);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(5, deviceName);
        }
        stmt.bindLong(6, entity.getIsManually());
        stmt.bindLong(7, entity.getIsDelete());
        stmt.bindLong(8, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null for a row whose id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TemperatureEntity readEntity(Cursor cursor, int offset) {
        // offset lets the row start partway into the cursor, as when these columns follow another
        // entity's; with offset 0, time is column 1 and isSync column 7.
        TemperatureEntity entity = new TemperatureEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // temperatureStr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceMac
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceName
                cursor.getInt(offset + 5), // isManually
                cursor.getInt(offset + 6), // isDelete
                cursor.getInt(offset + 7) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TemperatureEntity entity, int offset) {
        // Refills an existing object in place rather than creating one, with the same column order
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setTemperatureStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsManually(cursor.getInt(offset + 5));
        entity.setIsDelete(cursor.getInt(offset + 6));
        entity.setIsSync(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(TemperatureEntity entity, long rowId) {
        // Writes the new row id back into the entity so a later update or delete addresses that
        // row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TemperatureEntity entity) {
        // A null entity gives a null key instead of an exception; hasKey below has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemperatureEntity entity) {
        // True only once an id is set, i.e. after insert or when the caller assigned one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite existing rows.
        return true;
    }
}
