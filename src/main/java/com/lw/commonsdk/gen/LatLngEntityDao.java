/*
 * Stores the track points of sports in SQLite and reads them back. L_ID holds the sport each point
 * belongs to, so a sport's track can be queried by that column. greenDAO's base class calls
 * bindValues to write, readEntity and readKey to load, and updateKeyAfterInsert after an insert,
 * all relying on one fixed column order.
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
 * DAO for table "LAT_LNG_ENTITY" (track points of a sport), in the shape greenDAO's generator emits.
 */
public class LatLngEntityDao extends AbstractDao<LatLngEntity, Long> {

    /**
     * DaoConfig finds this name, and the Properties fields, by reflection, so both must keep their
     * names.
     */
    public static final String TABLENAME = "LAT_LNG_ENTITY";

    /**
     * Properties of entity LatLngEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column position: Latitude has ordinal 2, so it is bound in slot 3 and
         * read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LId = new Property(1, long.class, "lId", false, "L_ID");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsSync = new Property(5, int.class, "isSync", false, "IS_SYNC");
    }


    public LatLngEntityDao(DaoConfig config) {
        super(config);
    }

    public LatLngEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The helper's onCreate passes false, so the table must not exist yet; the
        // drop-and-recreate upgrade path drops it first.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAT_LNG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"L_ID\" INTEGER NOT NULL ," + // 1: lId
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 5: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAT_LNG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LatLngEntity entity) {
        // The statement is reused, so clearing stops a previous point's id from staying in slot 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // The entity describes id as the fix time in ms; when set, it is bound as the key, so a
        // second point with the same time fails the primary key on a plain insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsSync());
    }

    /**
     * Same binding for raw Android statements; keep it in step with the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LatLngEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLId());
        // Coordinates go in as doubles to REAL columns, so no precision is lost on the way.
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LatLngEntity readEntity(Cursor cursor, int offset) {
        LatLngEntity entity = new LatLngEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // lId
                cursor.getDouble(offset + 2), // latitude
                cursor.getDouble(offset + 3), // longitude
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LatLngEntity entity, int offset) {
        // Refills an existing point in place, as the base DAO does when refreshing an entity it
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLId(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIsSync(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LatLngEntity entity, long rowId) {
        // Only rows inserted with a null id get a new key here; an id set beforehand comes back
        // unchanged as the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LatLngEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LatLngEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
