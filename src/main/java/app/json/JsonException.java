/*
 * Wraps a parse failure and keeps its message; the cause must not be null, since its message is
 * read.
 */
package app.json;

/**
 * Text that could not be read as the JSON object asked for.
 */
public class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
