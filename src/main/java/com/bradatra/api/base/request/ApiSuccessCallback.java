/*
 * ApiRequest.enqueue calls it on the main thread with the parsed body, which may be null.
 */
package com.bradatra.api.base.request;

/** Receives the parsed body of a successful API request. */
public interface ApiSuccessCallback<T> {
    void onSuccess(T result);
}
