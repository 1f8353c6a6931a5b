/*
 * Holds a page's position flags and cursors, either all left null through the no-argument
 * constructor or set at once by the four-argument one. The flags are Boolean wrappers, so null
 * means the answer did not say, and callers must not unbox them blindly.
 */
package com.bradatra.android.mamo.api.model;

/** Where a page of a connection stands: whether more follow and the cursor to ask for them. */
public class PageInfo {
    private Boolean hasNextPage;
    private Boolean hasPreviousPage;
    private String startCursor;
    private String endCursor;

    public PageInfo() {
    }

    public PageInfo(Boolean hasNextPage, Boolean hasPreviousPage, String startCursor, String endCursor) {
        this.hasNextPage = hasNextPage;
        this.hasPreviousPage = hasPreviousPage;
        this.startCursor = startCursor;
        this.endCursor = endCursor;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public Boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    public String getStartCursor() {
        return startCursor;
    }

    public String getEndCursor() {
        return endCursor;
    }
}
