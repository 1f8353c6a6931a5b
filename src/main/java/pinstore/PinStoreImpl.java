/*
 * Implements each DAO method with Room's low-level APIs. Reads take a pooled query, bind the id
 * and walk a cursor. Writes bind into a shared prepared statement or an insertion adapter inside a
 * transaction. Every path releases what it acquired in a finally block, so a thrown SQL error
 * leaves nothing held.
 */
package pinstore;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * What Room's annotation processor would generate for PinStore, on the pinEntry table.
 */
public final class PinStoreImpl implements PinStore {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor; it compiles its insert statement once and reuses it for each
     * entry.
     */
    private final EntityInsertionAdapter<PinEntry> __insertionAdapterOfPinEntry;
    /**
     * Shared statements hand out one reusable compiled statement, which must be released after
     * each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfSavePin;
    private final SharedSQLiteStatement __preparedStmtOfDeletePin;

    public PinStoreImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPinEntry = new EntityInsertionAdapter<PinEntry>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE matches the REPLACE conflict strategy: an existing row with
                // the same id is deleted and the new one inserted.
                return "INSERT OR REPLACE INTO `pinEntry` (`pin`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PinEntry entry) {
                // Columns bind in the order the INSERT lists them, pin to 1 and id to 2.
                statement.bindString(1, entry.getPin());
                statement.bindString(2, entry.getId());
            }
        };
        this.__preparedStmtOfSavePin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE pinEntry SET pin = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeletePin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM pinEntry WHERE id = ?";
            }
        };
    }

    /**
     * No type converters are needed, as both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Boolean hasPin(String id) {
        // acquire takes a query object sized for one argument from Room's pool; the release in
        // finally returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM pinEntry WHERE id = ?", 1);
        // A null id binds SQL NULL, and id = NULL matches no row, so hasPin(null) gives false and
        // getPin(null) gives null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Throws when called inside a suspending transaction, which keeps this blocking read out
        // of coroutine transactions.
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means no cancellation signal is used.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            Boolean _result = null;
            if (cursor.moveToFirst()) {
                // The SQL boolean comes back as an integer, 0 or 1, and any non-zero value reads
                // as true.
                _result = cursor.isNull(0) ? null : cursor.getInt(0) != 0;
            }
            return _result;
        } finally {
            cursor.close();
            // The cursor is closed before the query goes back to the pool for reuse.
            query.release();
        }
    }

    @Override
    public void savePin(String pin, String id) {
        this.__db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when it is free, else a fresh one; release
        // hands it back.
        SupportSQLiteStatement statement = this.__preparedStmtOfSavePin.acquire();
        if (pin == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pin);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        // The update runs in its own transaction, or nests inside one the caller has already
        // begun.
        this.__db.beginTransaction();
        try {
            // The returned row count is dropped, so an id with no row updates nothing and nothing
            // reports it.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, on success and failure alike.
            this.__preparedStmtOfSavePin.release(statement);
        }
    }

    @Override
    public void savePins(List<PinEntry> entries) {
        this.__db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so either every entry is stored or, on an error,
        // none is.
        this.__db.beginTransaction();
        try {
            // An empty list inserts nothing but still commits an empty transaction.
            this.__insertionAdapterOfPinEntry.insert(entries);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public String getPin(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pin FROM pinEntry WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            String _result = null;
            // No row, or a NULL pin, yields null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                _result = cursor.getString(0);
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deletePin(String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeletePin.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        this.__db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and raises no error.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after the transaction ends, whether it committed or not.
            this.__preparedStmtOfDeletePin.release(statement);
        }
    }
}
