/*
 * Holds two static, non-final int values named for slide animations.
 */
package app.misc;

public abstract class AnimRes {
    public static int slide_from_right = 2130772004;
    public static int slide_to_right = 2130772010;
}
