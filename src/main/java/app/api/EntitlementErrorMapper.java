/*
 * Turns failures from entitlement requests into one of four results: granted, invalid response,
 * PIN not submitted or PIN incorrect. toResult first wraps any Throwable into an
 * EntitlementException. fromApiError then inspects its error code; only a 403 is parsed further,
 * and the error reasons in its body choose between the PIN results. Any other code, and any reason
 * list without a PIN reason, counts as granted. fromErrorReasons applies the same reason rules to
 * a plain list of strings.
 */
package app.api;

import app.entitlement2.EntitlementException;

import com.bradatra.api.service.entitlement.model.EntitlementErrorResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Maps entitlement errors to {@link EntitlementResult} values.
 */
public final class EntitlementErrorMapper {

    public static final EntitlementErrorMapper INSTANCE = new EntitlementErrorMapper();

    /**
     * Represents the outcome of an entitlement operation.
     */
    public abstract static class EntitlementResult {

        /**
         * No PIN-related problem was found.
         */
        public final static class Granted extends EntitlementResult { }

        /**
         * API returned invalid or missing data.
         */
        public final static class InvalidResponse extends EntitlementResult { }

        /**
         * PIN is required but not submitted.
         */
        public final static class PinNotSubmitted extends EntitlementResult { }

        /**
         * Submitted PIN code is incorrect.
         */
        public final static class PinIncorrect extends EntitlementResult { }
    }

    /**
     * Example: a 403 whose body lists the reason PINCODE_INCORRECT passes through wrapThrowable,
     * the 403 branch of fromApiError, isValidErrorResponse and toPinResult, and ends as
     * PinIncorrect.
     */
    public final EntitlementResult toResult(Throwable throwable) {
       return fromApiError(wrapThrowable(throwable));
    }


    /**
     * A null list yields Granted. PINCODE_NOT_SUBMITTED is checked first, so a list holding both
     * reasons gives PinNotSubmitted.
     */
    public final EntitlementResult fromErrorReasons(List<String> reasons) {
        EntitlementResult result = new EntitlementResult.Granted();

        if (reasons != null) {
            if (reasons.contains("PINCODE_NOT_SUBMITTED")) {
                result = new EntitlementResult.PinNotSubmitted();
            } else if (reasons.contains("PINCODE_INCORRECT")) {
                result = new EntitlementResult.PinIncorrect();
            } else {
                result = new EntitlementResult.Granted();
            }
        }

        return result;
    }

    public final EntitlementResult fromApiError(EntitlementException exception) {
        EntitlementResult result;

        // Only 403 is examined for PIN information; every other code, including 5xx, maps to
        // Granted here.
        if (exception.getErrorCode() == 403) {
            EntitlementErrorResponse errorResponse = exception.parseErrorResponse();
            // A 403 whose parsed body is null, or lacks its errors or message, becomes
            // InvalidResponse instead of a PIN result.
            result = isValidErrorResponse(errorResponse) ? toPinResult(errorResponse) : new EntitlementResult.InvalidResponse();
        } else {
            result = new EntitlementResult.Granted();
        }

        return result;
    }

    public final boolean isValidErrorResponse(EntitlementErrorResponse errorResponse) {
        return errorResponse != null && errorResponse.getErrors() != null && errorResponse.getMessage() != null;
    }

    /**
     * Requires the body's own code to be 403 and a non-null error list, otherwise it returns
     * Granted. The reason of each error is collected and matched in the same order as
     * fromErrorReasons.
     */
    public final EntitlementErrorMapper.EntitlementResult toPinResult(EntitlementErrorResponse errorResponse) {
        EntitlementResult result = new EntitlementResult.Granted();
        if (errorResponse != null && errorResponse.getCode() == 403) {
            List<EntitlementErrorResponse.Error> errors =  errorResponse.getErrors();
            if (errors != null) {
                // collectionSizeOrDefault presizes the list to the number of errors.
                List<String> reasons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
                for (EntitlementErrorResponse.Error error : errors) {
                    reasons.add(error.getReason());
                }

                if (reasons.contains("PINCODE_NOT_SUBMITTED")) {
                    result = new EntitlementResult.PinNotSubmitted();
                } else if (reasons.contains("PINCODE_INCORRECT")) {
                    result = new EntitlementResult.PinIncorrect();
                } else {
                    result = new EntitlementResult.Granted();
                }
            }
        }

        return result;
    }

    /**
     * Wraps a {@link Throwable} into an appropriate {@link EntitlementException},
     * ensuring consistent error handling across different exception types.
     */
    public final EntitlementException wrapThrowable(Throwable e) {
        // An EntitlementException is returned unchanged. An HttpException from the RxJava adapter
        // is rebuilt as a retrofit2.HttpException from its response before wrapping. Anything else
        // is wrapped directly.
        return e instanceof EntitlementException
             ? (EntitlementException) e
             : (e instanceof HttpException)
                ? new EntitlementException(new retrofit2.HttpException(((HttpException) e).response()))
                : new EntitlementException(e);
    }
}
