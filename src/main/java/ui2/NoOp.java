/*
 * Provides a static method with an empty body for callers that need a no-op.
 */
package ui2;

public abstract class NoOp {
    public static void doNothing () {}
}
