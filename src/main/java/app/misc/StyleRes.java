/*
 * Holds int values named for styles and themes as public static fields that are not final. Callers
 * look them up by name, and any class can overwrite a value so that every later reader sees the
 * change. The fields are grouped loosely rather than sorted, and their order has no effect on
 * their values.
 */
package app.misc;

public abstract class StyleRes {
    /**
     * The AppTheme_ and Auth prefixed entries group the styles named for authentication and the
     * fullscreen player.
     */
    public static int AppTheme_AuthTheme = 2132017171;
    public static int AppTheme_PlayerFullscreenTheme = 2132017172;
    public static int AuthButton = 2132017173;
    public static int AuthProgressbar = 2132017175;
    public static int AuthProgressbarBase = 2132017176;

    public static int Base_BradatraTheme = 2132017190;
    public static int BaseInput = 2132017404;
    public static int BaseText = 2132017405;
    public static int BodyText = 2132017407;
    public static int CaptionText = 2132017410;
    public static int CenteredSmallText = 2132017417;
    public static int DisplayText = 2132017429;
    public static int FocusableSubheaderText = 2132017480;
    public static int HeadlineText = 2132017487;

    /**
     * AppTheme is listed after the text styles, even though it sorts before AppTheme_AuthTheme by
     * name.
     */
    public static int AppTheme = 2132017170;

    /**
     * The BradatraTheme_ entries come in Dark and Light pairs, plus Fullscreen and V7 variants.
     */
    public static int BradatraTheme_Dark = 2132017490;
    public static int BradatraTheme_Fullscreen = 2132017491;
    public static int BradatraTheme_Light = 2132017492;
    public static int BradatraTheme_V7_Dark = 2132017495;
    public static int BradatraTheme_V7_Light = 2132017496;
    public static int BradatraToolBar = 2132017497;
    public static int BradatraToolBarLight = 2132017498;
    public static int PlayerLiveEventIndicator = 2132017543;
    public static int PlayerLiveIndicator = 2132017544;
    public static int PopupMenuTextAppearance_Dark = 2132017550;
    public static int PopupMenuTextAppearance_Light = 2132017551;
    public static int SmallText = 2132017608;
    public static int SubheaderText = 2132017614;
    public static int SubheaderTextBold = 2132017615;
    public static int TitleText = 2132017903;
}
