/*
 * Contract for bulk-writing label/value rows and reading a single row by exact label.
 */
package app.localization;

import java.util.List;

public interface LocalizedStringDao {
    void insertAll(List localization);

    LocalizedString findByLabel(String string);
}
