/*
 * Implements the database's schema, change tracking and DAO accessors. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates or drops both tables and, on every open, keeps the
 * connection and starts invalidation tracking; the factory from the configuration then builds the
 * actual open helper around it. The invalidation tracker watches both tables, and clearAllTables
 * empties them together in one transaction. Each DAO is created on first request with
 * double-checked locking over a volatile field, so every caller shares one instance.
 */
package com.bradatra.android.mamo.common.localization;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.localization.LocalizedStringDao;
import app.localization.LocalizedStringDaoImpl;

import pinstore.PinStore;
import pinstore.PinStoreImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Room's annotation processor would generate for LocalizedStringDatabase: the schema of the
 * localizedString table (label as primary key, value), the pinEntry table (playable id as primary
 * key, PIN) and their DAOs.
 */
public final class LocalizedStringDatabase_Impl extends LocalizedStringDatabase {
    /**
     * Room stores this in its master table on create and compares it with the stored value on open
     * to tell whether the file matches this schema.
     */
    private static final String IDENTITY_HASH = "8c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f";

    /**
     * Volatile, so the unlocked first check in localizedStringDao sees a fully published reference
     * set by another thread.
     */
    private volatile LocalizedStringDao _localizedStringDao;

    private volatile PinStore _pinStore;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version; the identity hash is passed as both
        // the expected and the legacy hash.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // stringLabel is the primary key, yet it is declared as nullable TEXT, and
                // string_value may be null as well.
                db.execSQL("CREATE TABLE IF NOT EXISTS `localizedString` (`stringLabel` TEXT, `string_value` TEXT, PRIMARY KEY(`stringLabel`))");
                // One row per id: a second PIN for the same id collides on the primary key, and
                // what happens then is decided by the DAO's insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pinEntry` (`pin` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Creates room_master_table and writes the identity hash into it; later opens
                // compare against this row.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it recreates the database; only the two entity tables are
                // dropped here, not the master table.
                db.execSQL("DROP TABLE IF EXISTS `localizedString`");
                db.execSQL("DROP TABLE IF EXISTS `pinEntry`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is kept before the tracker is set up, because the tracker works
                // through this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Only the name and callback come from here; which SQLite helper is used depends on the
        // factory in the configuration.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; observers of either
        // table are told after writes to it.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "localizedString", "pinEntry");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // in the configuration.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied together or, if one
            // fails, neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `localizedString`");
            db.execSQL("DELETE FROM `pinEntry`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint and VACUUM give the freed space
            // back to the file. VACUUM cannot run inside a transaction, so it is skipped while an
            // outer one is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO class reports the type converters it needs, keyed by its interface.
        _typeConvertersMap.put(LocalizedStringDao.class, LocalizedStringDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PinStore.class, PinStoreImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LocalizedStringDao localizedStringDao() {
        // Fast path without locking once the DAO exists; the second check inside the lock stops
        // two threads from each building one.
        if (_localizedStringDao != null) {
            return _localizedStringDao;
        }
        synchronized (this) {
            if (_localizedStringDao == null) {
                _localizedStringDao = new LocalizedStringDaoImpl(this);
            }
            return _localizedStringDao;
        }
    }

    @Override
    public PinStore getPinStore() {
        if (_pinStore != null) {
            return _pinStore;
        }
        synchronized (this) {
            // Same lazy, single-instance pattern as localizedStringDao, under the same lock on
            // this database.
            if (_pinStore == null) {
                _pinStore = new PinStoreImpl(this);
            }
            return _pinStore;
        }
    }
}
