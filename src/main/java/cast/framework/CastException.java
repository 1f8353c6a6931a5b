/*
 * Checked exception that keeps another exception as its cause, so callers must catch or declare
 * it.
 */
package cast.framework;

public final class CastException extends Exception {
    public CastException(Exception exception) {
        super(exception);
    }
}
