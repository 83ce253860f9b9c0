/*
 * Maps SportEntity objects to rows of the SPORT_ENTITY SQLite table through the hooks greenDAO's
 * AbstractDao calls during insert, update, load and query. Each Properties entry fixes an ordinal
 * that serves as the column position in createTable, the bind index minus one, and the cursor
 * offset in both readEntity forms. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity. Only _id and EXIT_TIME may be NULL. Every other column mirrors a Java int
 * field.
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
 * DAO for table "SPORT_ENTITY" (sport records), in the shape greenDAO's generator emits.
 */
public class SportEntityDao extends AbstractDao<SportEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SPORT_ENTITY";

    /**
     * Properties of entity SportEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary key and maps to "_id". Indexes run from 0 to 8 in the same order
         * as the CREATE TABLE columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property SportSource = new Property(2, int.class, "sportSource", false, "SPORT_SOURCE");
        public final static Property SportState = new Property(3, int.class, "sportState", false, "SPORT_STATE");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property SmallDistance = new Property(5, int.class, "smallDistance", false, "SMALL_DISTANCE");
        public final static Property SmallCalories = new Property(6, int.class, "smallCalories", false, "SMALL_CALORIES");
        public final static Property Steps = new Property(7, int.class, "steps", false, "STEPS");
        /**
         * This is the one nullable data column, typed Long.class to match the boxed exitTime
         * field.
         */
        public final static Property ExitTime = new Property(8, Long.class, "exitTime", false, "EXIT_TIME");
    }


    public SportEntityDao(DaoConfig config) {
        super(config);
    }

    public SportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone. Without it, SQLite raises an
        // error on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int fields become INTEGER NOT NULL columns because a Java int cannot be null.
        // EXIT_TIME has no NOT NULL so that a null exitTime can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SPORT_SOURCE\" INTEGER NOT NULL ," + // 2: sportSource
                "\"SPORT_STATE\" INTEGER NOT NULL ," + // 3: sportState
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"SMALL_DISTANCE\" INTEGER NOT NULL ," + // 5: smallDistance
                "\"SMALL_CALORIES\" INTEGER NOT NULL ," + // 6: smallCalories
                "\"STEPS\" INTEGER NOT NULL ," + // 7: steps
                "\"EXIT_TIME\" INTEGER);"); // 8: exitTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportEntity entity) {
        // The statement is reused, so old bindings are cleared first. Otherwise a null exitTime
        // would keep the previous record's value in slot 9.
        stmt.clearBindings();

        // A null id leaves slot 1 unbound and therefore NULL, so SQLite's AUTOINCREMENT assigns a
        // fresh row id. A set id writes that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSportSource());
        stmt.bindLong(4, entity.getSportState());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getSmallDistance());
        stmt.bindLong(7, entity.getSmallCalories());
        stmt.bindLong(8, entity.getSteps());

        // Skipping the bind when exitTime is null stores SQL NULL, and readEntity turns it back
        // into null.
        Long exitTime = entity.getExitTime();
        if (exitTime != null) {
            stmt.bindLong(9, exitTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for the platform SQLiteStatement.
        // Any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSportSource());
        stmt.bindLong(4, entity.getSportState());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getSmallDistance());
        stmt.bindLong(7, entity.getSmallCalories());
        stmt.bindLong(8, entity.getSteps());

        Long exitTime = entity.getExitTime();
        if (exitTime != null) {
            stmt.bindLong(9, exitTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity with the nine-argument constructor, in Properties order. Only the id
        // and exitTime columns are checked for NULL, because only their fields can hold null.
        SportEntity entity = new SportEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.getInt(offset + 2), // sportSource
                cursor.getInt(offset + 3), // sportState
                cursor.getInt(offset + 4), // duration
                cursor.getInt(offset + 5), // smallDistance
                cursor.getInt(offset + 6), // smallCalories
                cursor.getInt(offset + 7), // steps
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // exitTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportEntity entity, int offset) {
        // Overwrites every field of an existing instance using the same column mapping as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSportSource(cursor.getInt(offset + 2));
        entity.setSportState(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setSmallDistance(cursor.getInt(offset + 5));
        entity.setSmallCalories(cursor.getInt(offset + 6));
        entity.setSteps(cursor.getInt(offset + 7));
        entity.setExitTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Writing it back keeps later updates of
        // this object on the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportEntity entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportEntity entity) {
        // The entity must be non-null here. false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update and refresh SportEntity rows.
        return true;
    }
}
