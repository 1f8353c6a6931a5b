/*
 * Prepares request headers and a blocking stub for ApiServiceGrpc. createHeaders fills a Headers
 * map with the application's API key and package name, and adds the SHA-1 hex digest of the
 * signing certificate when it can be read. newCall wraps a channel so these headers are attached
 * to calls made through the returned stub.
 */
package app.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import api.ApiServiceGrpc;
import encoding.TextEncoding;
import interceptors.HeaderInterceptors;
import rpc.Headers;
import rpc.Interceptors;
import rpc.RpcChannel;
import tracking.PurchaseTracker;

public class ApiModule {

    /**
     * Supplies the application context and the options holding the API key.
     */
    public final PurchaseTracker app;

    public ApiModule(PurchaseTracker app) {
        this.app = app;
    }

    public Headers createHeaders() {
        /*
        * Headers that identify the app to the Google API
        * */
        Headers.Marshaller type = Headers.STRING_MARSHALLER;
        Headers.Key API_KEY = Headers.Key.of("X-Goog-Api-Key", type);
        Headers.Key PACKAGE = Headers.Key.of("X-Android-Package", type);
        Headers.Key SIG = Headers.Key.of("X-Android-Cert", type);
        Headers headers = new Headers();
        final String pkg = app.getApplicationContext().getPackageName();
        headers.put(API_KEY, app.getOptions().getApiKey());
        headers.put(PACKAGE, pkg);

        String sig = getCertificateHash(app.getApplicationContext().getPackageManager(), pkg);
        // The certificate header is omitted when no hash could be computed.
        if (sig != null) {
            headers.put(SIG, sig);
        }

        return headers;
    }

    public ApiServiceGrpc.BlockingStub newCall(RpcChannel client, Headers headers) {
        return ApiServiceGrpc.newBlockingStub(Interceptors.intercept(client, HeaderInterceptors.attachHeaders(headers)));
    }

    public static String getCertificateHash(PackageManager pm, String pkg) {
        try {
            PackageInfo pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            // Missing package info, a missing or empty signature array, or a null first entry all
            // yield null; only the first signature is hashed.
            if (pi == null || pi.signatures == null || pi.signatures.length == 0 || pi.signatures[0] == null) {
                return null;
            }
            return sha1Hex(pi.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // SHA-1 digest of the signing certificate, base16 encoded
    public static String sha1Hex(Signature sig) {
        final byte[] sigBytes = sig.toByteArray();
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA1");
            // The 20-byte digest becomes 40 lowercase hex characters; null is returned if the SHA1
            // algorithm is unavailable.
            return TextEncoding.base16().lowerCase().encode(digest.digest(sigBytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
