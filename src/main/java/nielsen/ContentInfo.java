/*
 * Immutable value holding what content tracking needs about the playing item: whether it is live,
 * optional channel and program titles, and a required asset id and length kept as strings.
 */
package nielsen;

import kotlin.jvm.internal.Intrinsics;

public final class ContentInfo {
    public final boolean isLive;
    public final String channelTitle;
    public final String programTitle;
    public final String assetId;
    public final String length;

    public ContentInfo(
            boolean isLive,
            String channelTitle,
            String programTitle,
            String assetId,
            String length
    ) {
        // Only assetId and length are required; a null there throws at construction, while the two
        // titles may be null.
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(length, "length");

        this.isLive = isLive;
        this.channelTitle = channelTitle;
        this.programTitle = programTitle;
        this.assetId = assetId;
        this.length = length;
    }

    public final String getAssetId() {
        return assetId;
    }

    public final String getChannelTitle() {
        return channelTitle;
    }

    public final String getLength() {
        return length;
    }

    public final String getProgramTitle() {
        return programTitle;
    }

    public final boolean isLive() {
        return isLive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ContentInfo))
            return false;

        ContentInfo contentInfo = (ContentInfo) other;

        // Equality compares all five fields, with the nullable titles compared null-safely.
        if (this.isLive != contentInfo.isLive)
            return false;

        if (!Intrinsics.areEqual(this.channelTitle, contentInfo.channelTitle))
            return false;

        if (!Intrinsics.areEqual(this.programTitle, contentInfo.programTitle))
            return false;

        if (!Intrinsics.areEqual(this.assetId, contentInfo.assetId))
            return false;

        if (!Intrinsics.areEqual(this.length, contentInfo.length))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, with isLive false, both titles null, assetId "a" and length "1": 1237, then
        // 1237*31 = 38347, then 38347*31 = 1188757, then (1188757*31 + 97)*31 + 49, computed in
        // overflowing int arithmetic.
        int hashCode = Boolean.hashCode(
                this.isLive
        );

        // A null title contributes 0, matching the null-safe comparison in equals.
        hashCode = hashCode * 31 + (channelTitle == null
                ? 0
                : channelTitle.hashCode()
        );

        hashCode = hashCode * 31 + (programTitle == null
                ? 0
                : programTitle.hashCode()
        );

        // assetId and length are hashed directly because the constructor rejected nulls for them.
        return ((hashCode * 31 + assetId.hashCode()) * 31) + length.hashCode();
    }

    @Override
    public String toString() {
        // The format lists every field, nulls printed as "null".
        return "ContentInfo(isLive="
                + isLive
                + ", channelTitle="
                + channelTitle
                + ", programTitle="
                + programTitle
                + ", assetId="
                + assetId
                + ", length="
                + length
                + ")";
    }
}
