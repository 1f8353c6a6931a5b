/*
 * Immutable label/value pair. DaoImpl reads and writes it as a table row, and LocalizationManager
 * builds it from server responses. Plural rows use labels of the form "name_quantity".
 */
package app.localization;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedString {
    public final String stringLabel;
    public final String stringValue;

    public LocalizedString(String stringLabel, String stringValue) {
        this.stringLabel = stringLabel;
        this.stringValue = stringValue;
    }

    public final String getStringLabel() {
        return this.stringLabel;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalizedString)) {
            return false;
        }
        LocalizedString localizedString = (LocalizedString) other;
        // Both fields are compared with null-aware equality, so two rows read with NULL columns
        // still compare equal.
        return Intrinsics.areEqual(this.stringLabel, localizedString.stringLabel) && Intrinsics.areEqual(this.stringValue, localizedString.stringValue);
    }

    @Override
    public int hashCode() {
        return (this.stringLabel.hashCode() * 31) + this.stringValue.hashCode();
    }

    @Override
    public String toString() {
        return "LocalizedString(stringLabel=" + this.stringLabel + ", stringValue=" + this.stringValue + ")";
    }
}
