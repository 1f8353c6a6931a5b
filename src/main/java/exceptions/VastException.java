/*
 * A checked exception carrying an int code, exposed both as a public final field and a getter; its
 * message embeds the code, e.g. "VAST error 403".
 */
package exceptions;

/**
 * A VAST response that cannot be played, with its VAST error code (e.g. 102 unsupported version,
 * 400 bad duration, 403 no playable media file; -1 when nothing could be fetched).
 */
public final class VastException extends Exception {

    public final int errorCode;

    public VastException(int errorCode) {
        super("VAST error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
