/*
 * Moves BloodPressureEntity objects to and from their SQLite table. greenDAO's base class calls
 * bindValues to write a row, readEntity and readKey to rebuild one from a cursor, and
 * updateKeyAfterInsert to hand back the new key. Column order ties these together: Properties
 * ordinals, the CREATE TABLE column list, bind slots and cursor offsets must all agree.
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
 * DAO for table "BLOOD_PRESSURE_ENTITY" (blood pressure records), in the shape greenDAO's generator emits.
 */
public class BloodPressureEntityDao extends AbstractDao<BloodPressureEntity, Long> {

    /**
     * greenDAO's DaoConfig finds the table name by reflection on this field and on the Properties
     * class, so neither may be renamed.
     */
    public static final String TABLENAME = "BLOOD_PRESSURE_ENTITY";

    /**
     * Properties of entity BloodPressureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's position: Sb has ordinal 2, so it is bound in slot 3 and read at
         * offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Sb = new Property(2, int.class, "sb", false, "SB");
        public final static Property Db = new Property(3, int.class, "db", false, "DB");
        public final static Property IsManually = new Property(4, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
    }


    public BloodPressureEntityDao(DaoConfig config) {
        super(config);
    }

    public BloodPressureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The helper's onCreate passes false, so creating over an existing table throws instead of
        // being skipped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"SB\" INTEGER NOT NULL ," + // 2: sb
                "\"DB\" INTEGER NOT NULL ," + // 3: db
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 4: isManually
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 5: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureEntity entity) {
        // The statement is reused between calls, so without clearing, a null id would keep the
        // previous entity's key in slot 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getSb());
        stmt.bindLong(4, entity.getDb());
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
    }

    /**
     * Same binding as the variant above, for raw Android statements; the two must be changed
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getSb());
        stmt.bindLong(4, entity.getDb());
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
    }

    /**
     * offset is the cursor index of this entity's first column, where the key sits.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BloodPressureEntity readEntity(Cursor cursor, int offset) {
        BloodPressureEntity entity = new BloodPressureEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // sb
                cursor.getInt(offset + 3), // db
                cursor.getInt(offset + 4), // isManually
                cursor.getInt(offset + 5) // isDelete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BloodPressureEntity entity, int offset) {
        // Refills an existing object in place, for example when the base DAO refreshes an entity
        // it already holds in the session's identity scope.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setSb(cursor.getInt(offset + 2));
        entity.setDb(cursor.getInt(offset + 3));
        entity.setIsManually(cursor.getInt(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BloodPressureEntity entity, long rowId) {
        // Example: after inserting a reading with a null id, SQLite returns rowid 42, which
        // becomes the entity's id so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BloodPressureEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodPressureEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
