/*
 * A Room DAO over the pinEntry table. savePin only updates, so it changes nothing for an id that
 * has no row; only savePins creates rows.
 */
package pinstore;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Stored parental PINs, one per playable id, so a download can be resumed without asking again.
 */
@Dao
public interface PinStore {

    /**
     * COUNT always yields one row, which is false when the id has none.
     */
    @Query("SELECT COUNT(*) > 0 FROM pinEntry WHERE id = :id")
    Boolean hasPin(String id);

    /** Replaces the stored PIN of the playable. */
    @Query("UPDATE pinEntry SET pin = :pin WHERE id = :id")
    void savePin(String pin, String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePins(List<PinEntry> entries);

    /**
     * Null when no row exists for the id.
     */
    @Query("SELECT pin FROM pinEntry WHERE id = :id")
    String getPin(String id);

    @Query("DELETE FROM pinEntry WHERE id = :id")
    void deletePin(String id);
}
