/*
 * Sorts a throwable into a server, client or unknown error by the HTTP status that
 * ThrowableExtensionsKt reads from it. The ErrorType subclasses carry no data and a new object is
 * made on each call, so callers must test the type, not identity.
 */
package app.ui.binding;

import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorClassifier {
    public static final ErrorClassifier INSTANCE = new ErrorClassifier();

    public static abstract class ErrorType {

        public static final class ClientError extends ErrorType {
            public ClientError() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class ServerError extends ErrorType {
            public ServerError() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class UnknownError extends ErrorType {
            public UnknownError() {
                super((DefaultConstructorMarker) null);
            }
        }

        public ErrorType() {
        }

        public ErrorType(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static ErrorType classifyError(Throwable th) {
        // 500 and up is a server error and 400 to 499 a client error; any other status, such as
        // 302 or 0, is unknown.
        if (ThrowableExtensionsKt.getHttpStatusCode(th) >= 500) {
            return new ErrorType.ServerError();
        }
        int statusCode = ThrowableExtensionsKt.getHttpStatusCode(th);
        if (400 <= statusCode && statusCode < 500) {
            return new ErrorType.ClientError();
        }
        return new ErrorType.UnknownError();
    }
}
