/*
 * Supplies ExoPlayer's DRM session with the network calls it needs. Key requests are POSTed to the
 * fixed license URL with a header map that is filled once in init, so token and locale values are
 * read at construction and not again. Provisioning requests go to the URL supplied by the DRM
 * framework. Both paths go through one private helper that runs the OkHttp call synchronously and
 * returns the raw response bytes or throws.
 */
package app.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import app.services.ServiceLocator
import com.bradatra.api.service.preflight.model.PreFlightResponse
import com.bradatra.api.utils.LocaleHelper
import java.io.IOException
import java.util.UUID
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Issues the network requests for DRM keys and provisioning
 * and prepares the headers for them, including the access tokens.
 */
class WidevineLicenseCallback(
    preFlightResponse: PreFlightResponse,
    private val clientSecret: String, private val userAgent: String, private val licenseUrl: String
) : MediaDrmCallback {

    /**
     * Empty body for the provisioning POST, because that payload travels in the query string
     * instead.
     */
    private val emptyData = ByteArray(0)
    private val mediaType = "application/octet-stream".toMediaTypeOrNull()
    private val httpClient: OkHttpClient

    private val headers: HashMap<String, String>

    init {
        // Headers are logged only in debug builds, and even then the two credential headers are
        // redacted.
        val level =
            if (ServiceLocator.isDebug()) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
        httpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(level).apply {
                redactHeader("Authorization")
                redactHeader("Bradatra-AccessToken")
            })
            .build()
        headers = preFlightResponse.headers
        headers.put("Bradatra-AccessToken", clientSecret)
        headers.put("User-Agent", userAgent)
        headers.put("Accept-Language", LocaleHelper.formatLocale(ServiceLocator.getLocale()))
        // Authorization is added only when a user token exists at construction time; otherwise key
        // requests go out without it.
        ServiceLocator.accessToken()?.let {
            headers.put("Authorization", "Bearer $it")
        }
    }

    /**
     * Acquire key request
     */
    @Throws(IOException::class)
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val httpRequest = Request.Builder()
            .url(licenseUrl)
            .headers(headers.toHeaders())
            .post(request.data.toRequestBody(mediaType))
            .build()

        // The license server's raw response bytes are handed back unchanged to the DRM session as
        // the key response.
        return executeRequest(
            httpRequest,
            "DRM key request failure: "
        )
    }

    /**
     * Provisioning request
     */
    @Throws(IOException::class)
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // None of the prepared headers are sent here; the signed request bytes are turned into a
        // string with the platform charset and joined to the default URL as an extra query
        // parameter.
        val httpRequest = Request.Builder()
            .url(request.defaultUrl + "&signedRequest=" + String(request.data))
            .post(emptyData.toRequestBody(null))
            .build()
        return executeRequest(
            httpRequest,
            "DRM provision request failure: "
        )
    }
    /*
    * Executes request and returns response body or throws exception
    */
    @Throws(IOException::class)
    private fun executeRequest(request: Request, exceptionMessage: String): ByteArray {
        // Runs on the caller's thread and reads the whole body into memory before checking the
        // status; a non-2xx status or a missing body raises an IOException whose message appends
        // the response description.
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.bytes()
        if (!response.isSuccessful || responseBody == null) {
            throw IOException(exceptionMessage + response)
        }
        return responseBody
    }

}
