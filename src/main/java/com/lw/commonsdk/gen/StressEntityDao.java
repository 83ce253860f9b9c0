/*
 * Maps StressEntity objects to rows of the STRESS_ENTITY SQLite table through greenDAO's
 * AbstractDao hooks for insert, update, load and query. Each Properties ordinal is the column
 * position in createTable, the bind index minus one, and the cursor offset in both readEntity
 * forms. bindValues reads the device name through StressEntity.getDeviceName, which turns null
 * into "". A null field is therefore written as an empty string rather than NULL. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "STRESS_ENTITY" (stress records), in the shape greenDAO's generator emits.
 */
public class StressEntityDao extends AbstractDao<StressEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "STRESS_ENTITY";

    /**
     * Properties of entity StressEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary key and maps to "_id". Indexes 0 to 5 follow the CREATE TABLE
         * column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Stress = new Property(2, int.class, "stress", false, "STRESS");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property IsManually = new Property(4, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
    }


    public StressEntityDao(DaoConfig config) {
        super(config);
    }

    public StressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is. Otherwise SQLite raises an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DEVICE_NAME is the only nullable data column. NULL can still reach it only through rows
        // written by other code, since bindValues always binds a string.
        db.execSQL("CREATE TABLE " + constraint + "\"STRESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"STRESS\" INTEGER NOT NULL ," + // 2: stress
                "\"DEVICE_NAME\" TEXT," + // 3: deviceName
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 4: isManually
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 5: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StressEntity entity) {
        // Clears the previous row's bindings from the reused statement before binding this entity.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, so AUTOINCREMENT assigns a new id. A set id targets
        // that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getStress());

        // getDeviceName returns "" for a null field, so this value is a string here and slot 4
        // receives "".
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StressEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for the platform SQLiteStatement.
        // Keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getStress());

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the entity's starting offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StressEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity in Properties order. A NULL DEVICE_NAME becomes a null field, which
        // getDeviceName still reports as "".
        StressEntity entity = new StressEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // stress
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
                cursor.getInt(offset + 4), // isManually
                cursor.getInt(offset + 5) // isDelete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StressEntity entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setStress(cursor.getInt(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsManually(cursor.getInt(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(StressEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity so later writes of this object target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StressEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StressEntity entity) {
        // The entity must be non-null. false means no id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates and refreshes of StressEntity rows.
        return true;
    }
}
