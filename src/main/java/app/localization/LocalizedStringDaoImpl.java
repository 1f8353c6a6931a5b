/*
 * Room implementation of the DAO over table localizedString, whose columns are stringLabel and
 * string_value. insertAll writes the whole list in one transaction through a shared INSERT OR
 * REPLACE statement. findByLabel runs a parameterised query for at most one row and maps it back
 * into a LocalizedString. Both methods assert that they are not inside a suspending transaction
 * before they touch the database.
 */
package app.localization;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class LocalizedStringDaoImpl implements LocalizedStringDao {
    public final SharedSQLiteStatement __deleteAdapterOfLocalizedString;
    public final EntityInsertionAdapter __insertionAdapterOfLocalizedString;
    public final RoomDatabase __db;

    public LocalizedStringDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Fields bind by position: 1 is stringLabel and 2 is string_value, matching the column
        // order in the query.
        this.__insertionAdapterOfLocalizedString = new EntityInsertionAdapter<LocalizedString>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `localizedString` (`stringLabel`,`string_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocalizedString localizedString) {
                LocalizedString localizedString2 = localizedString;
                // Null fields are bound as SQL NULL rather than passed to bindString.
                if (localizedString2.getStringLabel() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, localizedString2.getStringLabel());
                }
                if (localizedString2.getStringValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localizedString2.getStringValue());
                }
            }
        };
        this.__deleteAdapterOfLocalizedString = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from localizedString";
            }
        };
    }

    /**
     * Returns an empty list because the entity needs no Room type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List localization) {
        this.__db.assertNotSuspendingTransaction();
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached, so a failing row leaves none of the list inserted.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLocalizedString.insert(localization);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LocalizedString findByLabel(String string) {
        // The query object comes from Room's pool and is returned by release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM localizedString WHERE stringLabel = ? LIMIT 1", 1);
        if (string == null) {
            // In SQL, "= NULL" never matches, so a null label always yields a null result.
            query.bindNull(1);
        } else {
            query.bindString(1, string);
        }
        this.__db.assertNotSuspendingTransaction();
        LocalizedString _result = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // A missing column throws here rather than returning a partly filled row.
            int _cursorIndexOfStringLabel = CursorUtil.getColumnIndexOrThrow(cursor, "stringLabel");
            int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(cursor, "string_value");
            // No matching row leaves _result null, which callers treat as "not stored".
            if (cursor.moveToFirst()) {
                String _tmpStringLabel = cursor.isNull(_cursorIndexOfStringLabel) ? null : cursor.getString(_cursorIndexOfStringLabel);
                String _tmpStringValue = cursor.isNull(_cursorIndexOfStringValue) ? null : cursor.getString(_cursorIndexOfStringValue);
                _result = new LocalizedString(_tmpStringLabel, _tmpStringValue);
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
