/*
 * Form-encodes with URLEncoder, so a space becomes "+" and "/" becomes "%2F".
 */
package encoding

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/** The value URL-encoded as UTF-8, or null when it cannot be encoded. */
fun encode(value: String): String? =
    try {
        URLEncoder.encode(value, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        null
    }
