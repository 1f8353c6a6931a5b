/*
 * Unchecked, so it can leave query code without throws clauses, and the error text serves as both
 * the message and getError's value.
 */
package com.bradatra.android.mamo.api.model;

/** A content query the API answered with errors; error is their JSON array as text. */
public class QueryException extends RuntimeException {
    private final String error;

    public QueryException(String error) {
        super(error);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
