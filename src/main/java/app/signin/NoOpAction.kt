/*
 * A shared lambda that does nothing, for wherever an action is required.
 */
package app.signin

internal val NoOpAction = {}
