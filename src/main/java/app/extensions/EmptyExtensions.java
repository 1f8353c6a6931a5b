package app.extensions;

/**
 * Extensions that perform no operation.
 */
public abstract class EmptyExtensions {

    /**
     * Intentionally empty; calling it has no effect.
     */
    public static void doNothing() {
        /*
         * Do nothing here.
         */
    }
}
