/*
 * Hands callers a new, empty picture-in-picture parameter builder on each call.
 */
package player2;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {
    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
