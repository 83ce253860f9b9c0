/*
 * Maps HealthDataEntity records of every data type to one SQLite table. Reads rebuild an entity
 * through its setters, and both bind methods share one binding path, so each column's slot and
 * offset are set in one place.
 */
package com.lw.commonsdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_DATA_ENTITY", in the shape greenDAO's generator emits.
 */
public class HealthDataEntityDao extends AbstractDao<HealthDataEntity, Long> {

    /**
     * DaoConfig reads this name, and the Properties fields below, by reflection.
     */
    public static final String TABLENAME = "HEALTH_DATA_ENTITY";

    /**
     * Ordinals give column positions: Value is 4, bound in slot 5 and read at offset + 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataType = new Property(1, int.class, "dataType", false, "DATA_TYPE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property Value = new Property(4, float.class, "value", false, "VALUE");
    }

    public HealthDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // VALUE is REAL so one column can hold every data type's figure, such as a weight of 62.5
        // kg or a sleep stage of 2.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HEALTH_DATA_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DATA_TYPE\" INTEGER NOT NULL ,\"TIME\" INTEGER NOT NULL ,\"END_TIME\" INTEGER NOT NULL ,\"VALUE\" REAL NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_DATA_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthDataEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDataType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getEndTime());
        // The float widens to double for binding and is narrowed back by getFloat when read.
        stmt.bindDouble(5, entity.getValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthDataEntity entity) {
        // Wraps the raw statement so both variants bind through the method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override public Long readKey(Cursor cursor, int offset) { return cursor.isNull(offset) ? null : cursor.getLong(offset); }

    @Override
    public HealthDataEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it with the in-place reader, keeping column offsets in
        // one method.
        HealthDataEntity entity = new HealthDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthDataEntity entity, int offset) {
        // readKey turns a NULL key column into a null id.
        entity.setId(readKey(cursor, offset));
        entity.setDataType(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setValue(cursor.getFloat(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthDataEntity entity, long rowId) {
        // The rowid SQLite assigned becomes the id, so later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override public Long getKey(HealthDataEntity entity) { return entity != null ? entity.getId() : null; }
    /**
     * A non-null id makes greenDAO's save update rather than insert.
     */
    @Override public boolean hasKey(HealthDataEntity entity) { return entity.getId() != null; }
    @Override protected final boolean isEntityUpdateable() { return true; }
}
