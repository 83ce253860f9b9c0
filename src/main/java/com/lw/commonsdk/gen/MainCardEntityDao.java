/*
 * Maps MainCardEntity objects to rows of the MAIN_CARD_ENTITY SQLite table through the hooks
 * greenDAO's AbstractDao calls when it inserts, updates, loads or queries. Properties fixes each
 * field's ordinal and column name, and that ordinal is used in three places: the column position
 * in createTable, the bind index minus one in bindValues, and the cursor offset in both readEntity
 * forms. All of these must change together. bindValues turns an entity into statement parameters,
 * readEntity turns a cursor row back into an entity, and updateKeyAfterInsert writes the new row
 * id into the entity after an insert.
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
 * DAO for table "MAIN_CARD_ENTITY" (home cards), in the shape greenDAO's generator emits.
 */
public class MainCardEntityDao extends AbstractDao<MainCardEntity, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "MAIN_CARD_ENTITY";

    /**
     * Properties of entity MainCardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and it maps to SQLite's "_id" column. The first
         * argument of each Property is its column index, from 0 to 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Data = new Property(5, String.class, "data", false, "DATA");
        /**
         * These two fields are Java booleans but are stored in INTEGER columns as 0 or 1; see
         * bindValues and readEntity.
         */
        public final static Property IsGone = new Property(6, boolean.class, "isGone", false, "IS_GONE");
        public final static Property IsGoneCard = new Property(7, boolean.class, "isGoneCard", false, "IS_GONE_CARD");
    }


    public MainCardEntityDao(DaoConfig config) {
        super(config);
    }

    public MainCardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table does nothing. Otherwise
        // SQLite raises an error because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME and DATA are the only nullable columns. The int, long and boolean fields are NOT
        // NULL because their Java types cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CARD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"NAME\" TEXT," + // 4: name
                "\"DATA\" TEXT," + // 5: data
                "\"IS_GONE\" INTEGER NOT NULL ," + // 6: isGone
                "\"IS_GONE_CARD\" INTEGER NOT NULL );"); // 7: isGoneCard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CARD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainCardEntity entity) {
        // Statements are reused from row to row, so old bindings are cleared first. Otherwise a
        // null name or data would leave the previous entity's string bound in that slot.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, which SQLite reads as NULL, so the AUTOINCREMENT
        // key assigns the next row id. A set id targets that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getSort());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(6, data);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity maps any
        // nonzero value back to true.
        stmt.bindLong(7, entity.getIsGone() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsGoneCard() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainCardEntity entity) {
        // Binds exactly as the DatabaseStatement variant does, but for the platform
        // SQLiteStatement. Keep both in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getSort());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(6, data);
        }
        stmt.bindLong(7, entity.getIsGone() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsGoneCard() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so it is nonzero when the row
        // sits inside a wider result. Column offset+0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainCardEntity readEntity(Cursor cursor, int offset) {
        // Reads the columns in Properties order. NAME and DATA are checked with isNull, so a NULL
        // column becomes a null field.
        MainCardEntity entity = new MainCardEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.getLong(offset + 2), // time
                cursor.getInt(offset + 3), // sort
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // data
                cursor.getShort(offset + 6) != 0, // isGone
                cursor.getShort(offset + 7) != 0 // isGoneCard
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainCardEntity entity, int offset) {
        // Refills an instance already held, in place, using the same column mapping as the
        // constructing form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGone(cursor.getShort(offset + 6) != 0);
        entity.setIsGoneCard(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MainCardEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the insert. Storing it makes later updates or deletes
        // of this same object hit the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainCardEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainCardEntity entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. A false
        // result means no id is set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates and refreshes for this entity type.
        return true;
    }
}
