package pinstore;

import java.util.List;

/**
 * Stored parental PINs, one per playable id, so a download can be resumed without asking again.
 */
public interface PinStore {

    Boolean hasPin(String id);

    /** Replaces the stored PIN of the playable. */
    void savePin(String pin, String id);

    void savePins(List<PinEntry> entries);
}
