/*
 * Callback that receives the ApiRequestException of a failed backend request.
 */
package com.bradatra.android.tracking.events;

import com.bradatra.api.base.request.ApiRequestException;

/**
 * Listener for failed backend requests.
 */
public interface ErrorEvents {
    void apiError(ApiRequestException apiException);
}
