/*
 * Exception type for failed pre-flight checks, wrapping the cause and exposing status code
 * constants that callers can compare against.
 */
package app.entitlement2;

import com.bradatra.api.base.request.ApiRequestException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreFlightException extends ApiRequestException {

    public static final PreFlightException.Companion Companion = new PreFlightException.Companion(null);
    /**
     * 401 is the standard HTTP Unauthorized status.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int CODE_520 = 520;
    public static final int CODE_521 = 521;
    public static final int CODE_531 = 531;
    public static final int CODE_535 = 535;
    public static final int CODE_536 = 536;
    public static final int CODE_546 = 546;
    public static final int CODE_550 = 550;
    public static final int CODE_551 = 551;
    public static final int CODE_768 = 768;

    public PreFlightException(Throwable throwable) {
        super(throwable);
    }


    /**
     * Stateless holder reached through the static Companion field; both constructors end up doing
     * the same thing.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Only the device and session limit codes have accessors; the other codes are read from
         * the constants directly.
         */
        public final int getTooManyDevicesCode() {
            return PreFlightException.CODE_536;
        }

        /**
         * The two session accessors differ: this one returns CODE_535, while getSessionLimitCode
         * returns CODE_546.
         */
        public final int getTooManySessionsCode() {
            return PreFlightException.CODE_535;
        }

        public final int getSessionLimitCode() {
            return PreFlightException.CODE_546;
        }

    }
}
