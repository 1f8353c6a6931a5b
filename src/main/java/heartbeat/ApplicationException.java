package heartbeat;

/**
 * Checked exception type that is used to indicate that the heartbeat was rejected with error code 552.
 */
public final class ApplicationException extends Exception {

    /**
     * Carries the server's user message from the 552 response.
     */
    public ApplicationException(String message) {
        super(message);
    }
}
