package app.ui.binding;

import java.util.HashMap;
import java.util.Map;

/**
 * What a sign-in request carries besides its body: extra headers and request options, both empty
 * until filled in.
 */
public final class RequestAuthParams {
    private final Map<String, String> requestHeaders = new HashMap<>();
    private final Map<String, String> requestOptions = new HashMap<>();

    public final Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public final Map<String, String> getRequestOptions() {
        return requestOptions;
    }
}
