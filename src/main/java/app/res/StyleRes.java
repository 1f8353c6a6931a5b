/*
 * Holds integer resource IDs for nine style resources, keyed by style name, for code that applies
 * styles by ID.
 */
package app.res;

public abstract class StyleRes {
    public static int Body = 2132017406;
    public static int BodyTitle = 2132017408;
    public static int Caption = 2132017409;
    public static int FullScreenDialog = 2132017481;
    public static int Heading1 = 2132017484;
    public static int Heading2 = 2132017485;
    public static int Heading3 = 2132017486;
    public static int MenuTextAppearance = 2132017509;
    public static int ToolBar = 2132017904;
}
