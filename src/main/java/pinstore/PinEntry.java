/*
 * A Room entity with two non-null string columns, where id is the primary key; the class has no
 * setters.
 */
package pinstore;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A parental PIN the user entered for one playable.
 */
@Entity(tableName = "pinEntry")
public final class PinEntry {

    @NonNull
    @ColumnInfo(name = "pin")
    private final String pin;
    /**
     * With id as the primary key there is at most one PIN row per id, and savePins with REPLACE
     * overwrites an existing row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private final String id;

    public PinEntry(String pin, String id) {
        this.pin = pin;
        this.id = id;
    }

    public String getPin() {
        return pin;
    }

    public String getId() {
        return id;
    }
}
