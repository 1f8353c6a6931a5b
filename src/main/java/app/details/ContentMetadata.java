/*
 * Immutable rule set that PlaybackMetadata always holds for one playback. When it is given none,
 * it builds one with the seek bar ENABLED, pause allowed, no times or labels, and all three ad
 * rights on. The start and end times are read back through getSchedule, which turns them into a
 * Schedule.
 */
package app.details;

/**
 * How the player controls behave for one playback: the seek bar state, whether pause is allowed,
 * the start and end (epoch seconds, null when the content has no schedule) with their labels, and
 * the ad rights (fast forward, pause and rewind during ads).
 */
public final class ContentMetadata {
    private final ScrubberState scrubberState;
    private final boolean pauseEnabled;
    /**
     * Boxed so that content without a schedule keeps null. Schedule then gives no start offset
     * and, with a null end, never ends.
     */
    private final Integer startTime;
    private final Integer endTime;
    private final String startLabel;
    private final String endLabel;
    private final boolean fastForwardEnabled;
    private final boolean adsPauseEnabled;
    private final boolean rewindEnabled;

    public ContentMetadata(ScrubberState scrubberState, boolean pauseEnabled, Integer startTime, Integer endTime,
            String startLabel, String endLabel, boolean fastForwardEnabled, boolean adsPauseEnabled,
            boolean rewindEnabled) {
        this.scrubberState = scrubberState;
        this.pauseEnabled = pauseEnabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.fastForwardEnabled = fastForwardEnabled;
        this.adsPauseEnabled = adsPauseEnabled;
        this.rewindEnabled = rewindEnabled;
    }

    public ScrubberState getScrubberState() {
        return scrubberState;
    }

    public boolean getPauseEnabled() {
        return pauseEnabled;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public boolean getFastForwardEnabled() {
        return fastForwardEnabled;
    }

    public boolean getAdsPauseEnabled() {
        return adsPauseEnabled;
    }

    public boolean getRewindEnabled() {
        return rewindEnabled;
    }
}
