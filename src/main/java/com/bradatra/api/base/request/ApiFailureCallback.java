/*
 * ApiRequest.enqueue calls it on the main thread with any request or parsing failure.
 */
package com.bradatra.api.base.request;

/** Receives the failure of an API request. */
public interface ApiFailureCallback {
    void onFailure(ApiRequestException exception);
}
