/*
 * Connects a media3 DefaultTrackSelector and ExoPlayer to the app's TrackItem lists, one track
 * type at a time. findRendererIndex turns a type into a renderer index. getTrackItems walks that
 * renderer's mapped track groups, keeps the formats that pass isTrackSupported, labels them with
 * getTrackName, and then deduplicates or sorts them by type. findActiveTrack reads back the
 * selector's override, and selectTrack writes or clears one. The selector's parameters are the
 * shared state: the constructor may cap the video size, and overrides change those parameters per
 * renderer. Until the selector has mapped track info, listing yields an empty list and
 * findActiveTrack yields null.
 */
package app.tracks;

import android.content.Context;

import kotlin.text.StringsKt;

import androidx.media3.exoplayer.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.extensions2.LogExtensionsKt;

import app.res.StringRes;

import kotlin.collections.CollectionsKt;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import app.localization.LocalizationExtensionsKt;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Format;

import app.player.OfflineTrackSelector;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.StringCompanionObject;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ranges.RangesKt;

public final class TrackSelectionHelper {

    public static final Companion Companion = new Companion(null);

    public final DefaultTrackSelector trackSelector;

    public final ExoPlayer player;
    
    /**
     * Compared only with L1. Any other value leaves the SD limits in force whenever
     * enforceSdResolution is set.
     */
    public final String drmCertificate;

    public final boolean enforceSdResolution;

    /**
     * Fixed video track index taken from an OfflineTrackSelector, or -1 for any other selector.
     * isTrackSupported compares it with each video track index.
     */
    public final int rendererIndex;

    /* constructor */
    public TrackSelectionHelper(
        DefaultTrackSelector trackSelector, 
        ExoPlayer player, 
        Context context, 
        String drmCertificate, 
        boolean enforceSdResolution) {

        Intrinsics.checkNotNullParameter(trackSelector, "trackSelector");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drmCertificate, "drmCertificate");
        
        this.trackSelector = trackSelector;
        this.player = player;
        this.drmCertificate = drmCertificate;
        this.enforceSdResolution = enforceSdResolution;

        // The cap is applied only when SD is enforced and the certificate is not L1. The
        // parameters are built from the Context defaults plus the 720 x 576 limit, and they
        // replace whatever the selector held.
        if (enforceSdResolution && !Intrinsics.areEqual(drmCertificate, "L1")) 
            trackSelector.setParameters(
                new DefaultTrackSelector.Parameters.Builder(context)
                    .setMaxVideoSize(720, 576)
                    .build()
            );

        OfflineTrackSelector offlineTrackSelector;
        OfflineTrackSelector offlineTrackSelector2 = null;
        
        if (trackSelector instanceof OfflineTrackSelector) {
            offlineTrackSelector = (OfflineTrackSelector) trackSelector;
        } else {
            offlineTrackSelector = null;
        }

        if (offlineTrackSelector != null) 
            offlineTrackSelector2 = offlineTrackSelector;
            
        // Falls back to -1, which makes video filtering use isFormatAllowed instead of a fixed
        // index.
        this.rendererIndex = offlineTrackSelector2 != null ? offlineTrackSelector2.getTrackIndex() : -1;
    }

    /**
     * Scans every renderer without stopping early, so the last renderer of the type wins: renderer
     * types [2, 1, 1] with type 1 give index 2. A type with no renderer throws
     * IllegalArgumentException, which propagates out of every method that calls this one.
     */
    public final int findRendererIndex(int trackType) {
        Iterable indices = RangesKt.until(0, this.player.getRendererCount());
        
        Object obj = null;

        for (Iterator iterator = indices.iterator(); iterator.hasNext(); ) {
            Object i = iterator.next();
            
            int index = ((Number) i).intValue();

            if (this.player.getRendererType(index) == trackType) {
                obj = i;
            }
        }

        Integer valueAt = (Integer) obj;

        if (valueAt == null) 
            throw new IllegalArgumentException("No renderer was found for provided track type");
        
        return valueAt;
    }

    public final List getTrackItems(int trackType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int rendererIndex = findRendererIndex(trackType);
        ArrayList tracks = new ArrayList();

        // Null before the player has mapped its tracks. In that case no groups are read and the
        // empty list is returned unsorted.
        MappingTrackSelector.MappedTrackInfo trackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        TrackGroupArray trackGroups 
        = trackInfo != null 
        ? trackInfo.getTrackGroups(rendererIndex) : null;

        if (trackGroups != null) {
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                Intrinsics.checkNotNullExpressionValue(trackGroup, "get(...)");

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    Format format = trackGroup.getFormat(trackIndex);
                    Intrinsics.checkNotNullExpressionValue(format, "getFormat(...)");

                    // Format.bitrate is in bits per second, so 2500000 becomes 2.5 Mbit/s.
                    float bitrateMbs = format.bitrate / 1_000_000.0f;

                    if (this.isTrackSupported(trackType, format, trackIndex, groupIndex, rendererIndex)) {
                        String name = this.getTrackName(trackType, format, context);

                        tracks.add(
                            new TrackItem(
                                trackType, groupIndex, trackIndex, name, format.language, format.channelCount, 
                                Float.valueOf(bitrateMbs)
                            )
                        );
                    }
                }
            }

            // Audio keeps one entry per language and channel count, keyed by their concatenation,
            // such as en2 or en6. A null language or count appears as the text null in the key.
            if (trackType == 1) {
                
                LinkedHashMap groupedTracks = new LinkedHashMap();

                for (Object t : tracks) {
                    TrackItem trackItem = (TrackItem) t;

                    String key = trackItem.getLanguage() + trackItem.getChannelCount();

                    // For a repeated key, the earlier entry is kept only when the channel count
                    // stored under the track's bare language key is at least the new track's
                    // count; orZero counts null as 0. Otherwise the new track replaces the earlier
                    // one, and the key keeps its original insertion slot.
                    if (groupedTracks.get(key) != null) {
                        Object trackItem2 = groupedTracks.get(trackItem.getLanguage());
                        
                        if (
                            LogExtensionsKt.orZero(
                                (trackItem2 != null ? ((TrackItem)trackItem2).getChannelCount() : null)
                            ) >= LogExtensionsKt.orZero(trackItem.getChannelCount())) {
                            continue;
                        }
                    }

                    groupedTracks.put(key, trackItem);
                }

                Collection values = groupedTracks.values();
                Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");

                return CollectionsKt.toList(values);
            } else if (trackType != 3) {
                return CollectionsKt.sortedWith(tracks, new TrackComparator());
            } else {
            
                // Subtitles keep only the first track for each label, so two text tracks with the
                // same language name collapse into one row.
                LinkedHashMap groupedTracks2 = new LinkedHashMap();

                for (Object t22 : tracks) {
                    TrackItem trackItem3 = (TrackItem) t22;

                    String key = trackItem3.getLabel();

                    if (groupedTracks2.get(key) == null) {
                        groupedTracks2.put(key, trackItem3);
                    }
                }

                Collection values2 = groupedTracks2.values();
                Intrinsics.checkNotNullExpressionValue(values2, "<get-values>(...)");

                return CollectionsKt.toList(values2);
            }
        }

        return tracks;
    }

    public final boolean isFormatAllowed(Format format) {
        // When enforcement is off or the certificate is L1, a format of any size is allowed.
        boolean isWidevineL1 = Intrinsics.areEqual(this.drmCertificate, "L1");

        // A format passes only if both dimensions are within the SD cap; for example, 1280x576 is
        // not allowed.
        return !this.enforceSdResolution || isWidevineL1 || (format.height <= 576 && format.width <= 720);
    }
    
    public final void selectTrack(Context context, int trackType, TrackItem track) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        // A null track clears every override for the type's renderer, leaving the choice to the
        // selector; a non-null track installs an override for itself.
        if (track != null) {
            this.applyTrackOverride(context, track);
        } else {
            int rendererIndex = this.findRendererIndex(trackType);

            this.trackSelector.setParameters(
                this.trackSelector.getParameters().buildUpon().clearSelectionOverrides(rendererIndex)
            );
        }
    }

    public final void applyTrackOverride(Context context, TrackItem track) {
        int rendererIndex = this.findRendererIndex(track.getTrackType());
        
        MappingTrackSelector.MappedTrackInfo trackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        TrackGroupArray trackGroups 
        = trackInfo != null ? trackInfo.getTrackGroups(rendererIndex) : null;

        // Without mapped info, an empty TrackGroupArray is used as the override key.
        if (trackGroups == null)
            trackGroups = new TrackGroupArray();

        DefaultTrackSelector.SelectionOverride override 
        = new DefaultTrackSelector.SelectionOverride(track.getGroupIndex(), track.getTrackIndex());

        // Overrides are keyed by renderer and group array. The old override for this key is
        // cleared before the single-track override for the item's group and index is set, and both
        // changes go in one setParameters call.
        this.trackSelector.setParameters(
            this.trackSelector.buildUponParameters().clearSelectionOverride(rendererIndex, trackGroups)
            .setSelectionOverride(rendererIndex, trackGroups, override)
        );
    }
    
    public final String getTrackName(int trackType, Format format, Context context) {
        // Audio and subtitle rows are named by language; every other type is named by bitrate.
        if (trackType != 1 && trackType != 3) {
    
            return this.getBitrateLabel(format, context);
        } else {
            LanguageNames languageNames = LanguageNames.INSTANCE;
    
            String language = format.language != null ? format.language : "";
            // The code is first normalized through LanguageNames. The resulting Locale renders the
            // language's display name in that same locale.
            String mapIsoCode = languageNames.mapIsoCode(language);
            Locale locale = new Locale(mapIsoCode);
            String displayLanguage = locale.getDisplayLanguage(locale);
    
            Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
            String mapDisplayName = languageNames.mapDisplayName(displayLanguage);
    
            // The blank check comes before substring, so substring only runs on a non-empty name.
            // The first letter is uppercased using the language's own locale, and blank names
            // become Unknown. A track with more than two channels, such as 6 or 8, gets (5.1)
            // appended.
            return (!StringsKt.isBlank(mapDisplayName) && format.channelCount > 2) 
            ? new StringBuilder()
                .append(mapDisplayName.substring(0, 1).toUpperCase(locale))
                .append(mapDisplayName.substring(1))
                .append(" (5.1)")
                .toString()
            : StringsKt.isBlank(mapDisplayName)
                ? "Unknown"
                : new StringBuilder()
                    .append(mapDisplayName.substring(0, 1).toUpperCase(locale))
                    .append(mapDisplayName.substring(1))
                    .toString();
        }
    }

    /**
     * Tiers: above 1.5 Mbit/s the label is high, above 0.7 it is medium, and otherwise it is low.
     * For 1.0 Mbit/s, the result is the medium string followed by - 1.00Mbit.
     */
    public final String getBitrateLabel(Format format, Context context) {
        float bitrateMbs = format.bitrate / 1_000_000.0f;

        String low
        = LocalizationExtensionsKt.getLocalizedString(context, StringRes.bitrate_low);
    
        String medium
        = bitrateMbs > 0.7f 
        ? LocalizationExtensionsKt.getLocalizedString(context, StringRes.bitrate_medium) 
        : low;
        
        String high
        = bitrateMbs > 1.5f 
        ? LocalizationExtensionsKt.getLocalizedString(context, StringRes.bitrate_high) 
        : medium;

        StringBuilder sb = new StringBuilder();
        // The localized tier text becomes part of the format pattern. Locale.getDefault decides
        // the decimal separator, so a comma-decimal locale gives 1,00.
        String result = sb.append(high).append(" - %.2fMbit").toString();

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();

        String value 
        = String.format(locale, result, Arrays.copyOf(new Object[]{Float.valueOf(bitrateMbs)}, 1));
        Intrinsics.checkNotNullExpressionValue(value, "format(...)");

        return value;
    }

    /**
     * Returns the first listed track whose group index equals the renderer's override group and
     * whose track index the override contains. It returns null when there is no override, when no
     * track matches, or when mapped info is not yet available.
     */
    public final TrackItem findActiveTrack(Context context, int trackType, List availableTracks) {
        TrackItem trackItem;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(availableTracks, "availableTracks");

        int rendererIndex = this.findRendererIndex(trackType);

        MappingTrackSelector.MappedTrackInfo trackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        TrackGroupArray trackGroups 
        = trackInfo != null 
        ? trackInfo.getTrackGroups(rendererIndex) : null;

        if (trackGroups != null) {
            Iterator iterator = availableTracks.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    trackItem = null;
                    break;
                }

                Object next = iterator.next();
                TrackItem trackItem2 = (TrackItem) next;

                DefaultTrackSelector.SelectionOverride override 
                = this.trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
                
                if (override != null 
                && override.groupIndex == trackItem2.getGroupIndex() 
                && override.containsTrack(trackItem2.getTrackIndex())) {
                    trackItem = trackItem2;
                    break;
                }
            }

            TrackItem trackItem3 = trackItem;

            return trackItem3;
        } else {
            return null;
        }
    }

    /**
     * Audio passes only when the renderer reports support level 4, which is C.FORMAT_HANDLED in
     * media3, and fails when there is no mapped info. Video uses the fixed index when one is set
     * and the SD check otherwise. Subtitles must be TTML or WebVTT, and any other type passes.
     */
    public final boolean isTrackSupported(
        int trackType, 
        Format format, 
        int trackIndex, 
        int groupIndex, 
        int rendererIndex) {

        switch (trackType) {
            case 1:
                MappingTrackSelector.MappedTrackInfo trackInfo = this.trackSelector.getCurrentMappedTrackInfo();
    
                return trackInfo != null && trackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4;
    
            case 2:
                return this.rendererIndex == -1 
                ? this.isFormatAllowed(format) : this.rendererIndex == trackIndex;
                
            case 3:
                return Intrinsics.areEqual("application/ttml+xml", format.sampleMimeType) || Intrinsics.areEqual("text/vtt", format.sampleMimeType);
                
            default:
                return true;
        }
    }
    
    public static final class Companion {
        /* constructor */
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
