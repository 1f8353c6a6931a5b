/*
 * Mostly read-only data about a stream. watchOffset is the one field with a setter, so the resume
 * position can be changed in place. Boxed numbers and Booleans keep absent values null, except in
 * getOfflineAvailable, which turns null into false.
 */
package com.bradatra.android.mamo.api.model;

/** What the player plays for a viewable: a stream id, its kind, timing and rights. */
public class Playable {
    private String id;
    private PlayableKind kind;
    private Integer duration;
    private Integer watchOffset;
    private Catchup catchup;
    private ViewableInterface.Channel channel;
    private Long startTimeUtc;
    private Long stopTimeUtc;
    private Long catchupStop;
    private Boolean offlineAvailable;
    private Rights rights;
    private Boolean mms;
    private String mmsOrigCode;

    public String getId() {
        return id;
    }

    public PlayableKind getKind() {
        return kind;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getWatchOffset() {
        return watchOffset;
    }

    /**
     * The only mutator, and a change here is seen by every holder of this same object.
     */
    public void setWatchOffset(Integer watchOffset) {
        this.watchOffset = watchOffset;
    }

    public Catchup getCatchup() {
        return catchup;
    }

    public ViewableInterface.Channel getChannel() {
        return channel;
    }

    public Long getStartTimeUtc() {
        return startTimeUtc;
    }

    public Long getStopTimeUtc() {
        return stopTimeUtc;
    }

    public Long getCatchupStop() {
        return catchupStop;
    }

    /** A playable that doesn't say is not available offline. */
    public boolean getOfflineAvailable() {
        // Boolean.TRUE.equals compares without unboxing, so a null field cannot throw here.
        return Boolean.TRUE.equals(offlineAvailable);
    }

    public Rights getRights() {
        return rights;
    }

    public Boolean getMms() {
        return mms;
    }

    public String getMmsOrigCode() {
        return mmsOrigCode;
    }
}
