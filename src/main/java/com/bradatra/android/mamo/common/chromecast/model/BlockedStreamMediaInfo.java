/*
 * Three read-only strings filled by reflective reading of the receiver's message. Each is null
 * when the message omits it, and nothing here checks the languages.
 */
package com.bradatra.android.mamo.common.chromecast.model;

/**
 * Sent by the Cast receiver on the app's message channel when a stream it was asked to play is held
 * back by parental control: the playable and the track languages to start it with once the PIN is
 * given.
 */
public final class BlockedStreamMediaInfo {
    private String playableId;
    private String initialTextTrackLanguage;
    private String initialAudioTrackLanguage;

    public String getPlayableId() {
        return playableId;
    }

    public String getInitialTextTrackLanguage() {
        return initialTextTrackLanguage;
    }

    public String getInitialAudioTrackLanguage() {
        return initialAudioTrackLanguage;
    }
}
