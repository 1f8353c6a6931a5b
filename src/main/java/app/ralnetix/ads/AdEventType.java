/*
 * Maps each ad tracking event constant to its event name string.
 */
package app.ralnetix.ads;

/**
 * The ad tracking event types, by the name the tracking response gives them.
 */
public enum AdEventType {
    START("start"),
    IMPRESSION("impression"),
    CREATIVEVIEW("creativeView"),
    FIRSTQUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRDQUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    RESUME("resume"),
    PAUSE("pause"),
    ERROR("error"),
    REWIND("rewind"),
    MUTE("mute"),
    UNMUTE("unmute"),
    COLLAPSE("collapse"),
    EXITFULLSCREEN("exitFullscreen"),
    EXPAND("expand"),
    FULLSCREEN("fullscreen"),
    CLOSE("close");

    /**
     * The value keeps camel case, so it differs from name(): CREATIVEVIEW gives "creativeView". An
     * exact-case comparison with a name from a response must therefore use getValue.
     */
    private final String value;

    AdEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
