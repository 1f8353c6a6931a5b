package vast

/**
 * What the ad server is told about the app and device when ads are requested: the app's bundle
 * and reversed domain, the advertising id (when ad tracking is allowed), app name and store URL,
 * the HTTP user agent and the display's larger and smaller size in pixels.
 */
data class AdRequestInfo(
    val bundle: String,
    val domain: String,
    val advertisingId: String?,
    val appName: String,
    val applicationUrl: String,
    val userAgent: String?,
    val maxDisplaySize: String,
    val minDisplaySize: String
)
