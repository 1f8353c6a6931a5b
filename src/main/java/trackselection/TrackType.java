/*
 * TrackSelectionDialog passes rendererType to getTracks and selectTrackRenderer, uses name() as
 * the tab tag and uses title as the tab's indicator.
 */
package trackselection;

/**
 * The kinds of track the player's picker offers, each with the track type the player lists and
 * selects it by and the title of its tab.
 */
public enum TrackType {
    SUBTITLE(3, "Subtitles"),
    AUDIO(1, "Audio"),
    QUALITY(2, "Quality");

    public final int rendererType;
    public final String title;

    TrackType(int rendererType, String title) {
        this.rendererType = rendererType;
        this.title = title;
    }
}
