/*
 * Value describing one selectable track: its type, its position as group index and track index
 * within the player's mapped track groups, a display label, and an optional language, channel
 * count and bitrate. equals and hashCode cover all seven fields, so two items are equal only when
 * every field matches; TrackAdapter relies on this to find the active row. Entries built by
 * TrackPickerDialog that stand for no specific track use -1 for both indices.
 */
package app.tracks;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TrackItem {
    /**
     * Track type code. TrackPickerDialog accepts 1, 2 and 3 and shows them with the audio, quality
     * and subtitle headers.
     */
    public final int trackType;
    /**
     * Group and track indices point into the renderer's TrackGroupArray and are passed to
     * SelectionOverride; -1 marks an entry with no real track.
     */
    public final int groupIndex;
    public final int trackIndex;
    public String label;
    /**
     * The language, channel count and bitrate are nullable, and the masked constructor can set
     * each of them to null.
     */
    public final String language;
    public final Integer channelCount;
    /**
     * Bitrate in megabits per second as produced by TrackSelectionHelper; for example, 2500000
     * bit/s is stored as 2.5. TrackComparator orders null bitrates last.
     */
    public final Float bitrate;

    /* constructor */
    public TrackItem(int trackType, int groupIndex, int trackIndex, String label, String language, Integer channelCount, Float bitrate) {
        Intrinsics.checkNotNullParameter(label, "label");

        this.trackType = trackType;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
    }

    public final int getTrackIndex() {
        return this.trackIndex;
    }

    public final int getGroupIndex() {
        return this.groupIndex;
    }

    public final int getTrackType() {
        return this.trackType;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final Integer getChannelCount() {
        return this.channelCount;
    }

    public final Float getBitrate() {
        return this.bitrate;
    }

    @Override
    public String toString() {
        int trackType = this.trackType;
        int groupIndex = this.groupIndex;
        int trackIndex = this.trackIndex;
        String label = this.label;
        String language = this.language;
        Integer channelCount = this.channelCount;
        Float bitrate = this.bitrate;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("TrackItem(trackType=");
        stringBuilder.append(trackType);
        stringBuilder.append(", groupIndex=");
        stringBuilder.append(groupIndex);
        stringBuilder.append(", trackIndex=");
        stringBuilder.append(trackIndex);
        stringBuilder.append(", label=");
        stringBuilder.append(label);
        stringBuilder.append(", language=");
        stringBuilder.append(language);
        stringBuilder.append(", channelCount=");
        stringBuilder.append(channelCount);
        stringBuilder.append(", bitrate=");
        stringBuilder.append(bitrate);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step, chaining the fields in declaration order and adding 0 for
        // each null nullable field. Int overflow simply wraps around.
        int trackType = ((((this.trackType * 31) + this.groupIndex) * 31) + this.trackIndex) * 31;
        int hash = (trackType + this.label.hashCode()) * 31;
        String language = this.language;
        int language2 = (hash + (language != null ? language.hashCode() : 0)) * 31;
        Integer channelCount = this.channelCount;
        int channelCount2 = (language2 + (channelCount != null ? channelCount.hashCode() : 0)) * 31;
        Float bitrate = this.bitrate;

        return channelCount2 + (bitrate != null ? bitrate.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the fields are compared in declaration
        // order, and the first mismatch returns false.
        if (this != obj) {
            if (obj instanceof TrackItem) {
                TrackItem trackItem = (TrackItem) obj;

                if (this.trackType == trackItem.trackType) {
                    if (this.groupIndex == trackItem.groupIndex) {
                        if (this.trackIndex == trackItem.trackIndex) {
                            // The label and the nullable fields are compared with
                            // Intrinsics.areEqual, which treats two nulls as equal.
                            if (Intrinsics.areEqual(this.label, trackItem.label)) {
                                if (!Intrinsics.areEqual(this.language, trackItem.language))
                                    return false;
                            } else {
                                return false;
                            }
    
                            if (!Intrinsics.areEqual(this.channelCount, trackItem.channelCount) || !Intrinsics.areEqual(this.bitrate, trackItem.bitrate)) {
                                return false;
                            }

                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /* constructor */
    public /* synthetic */ TrackItem(int trackType, int groupIndex, int trackIndex, String label, String language, Integer channelCount, Float bitrate, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 16, 32 and 64 of the mask replace language, channelCount and bitrate with null.
        // TrackPickerDialog passes 112 = 16 + 32 + 64 to null all three.
        this(trackType, groupIndex, trackIndex, label, (mask & 16) != 0 ? null : language, (mask & 32) != 0 ? null : channelCount, (mask & 64) != 0 ? null : bitrate);
    }
}
