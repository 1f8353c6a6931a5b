/*
 * Fetches a DASH manifest over HTTP with one shared OkHttp client and parses it with Media3. It
 * then turns the manifest into the list of file URIs a download must fetch, or into an estimate of
 * bitrate and size. The URI lists and the size estimate both pick their representation through
 * findRepresentation. That method filters by track type, encryption and language, then indexes the
 * survivors, sorted by bitrate, with the quality number. The same arguments therefore always name
 * the same representation from call to call. Each period is handled on its own, and URIs are
 * deduplicated across periods and representations.
 */
package com.bradatra.android.downloader.media;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a DASH manifest and lists the files a download has to fetch.
 *
 * Qualities are numbered 1 (lowest bitrate) to 3 (highest); with fewer representations the
 * number is clamped to the available ones.
 */
public final class ManifestUtil {

    /**
     * A single shared instance, so all calls reuse one OkHttpClient and its connection pool.
     */
    public static final ManifestUtil INSTANCE = new ManifestUtil();

    private final OkHttpClient client = new OkHttpClient();

    private ManifestUtil() {
    }

    public DashManifest fetchManifest(String manifestUrl) throws IOException {
        Request request = new Request.Builder().url(manifestUrl).build();
        // Synchronous execute blocks the calling thread, so this must not run on the main thread;
        // closing the response releases the connection even when parsing throws.
        try (Response response = client.newCall(request).execute()) {
            // Any status outside 2xx becomes an IOException with the code; for example, a 404
            // gives "Manifest request failed: 404".
            if (!response.isSuccessful()) {
                throw new IOException("Manifest request failed: " + response.code());
            }
            try (InputStream stream = response.body().byteStream()) {
                // The manifest URL becomes the base against which relative paths inside the
                // manifest are resolved.
                return new DashManifestParser().parse(Uri.parse(manifestUrl), stream);
            }
        }
    }

    /**
     * Files of every representation of the given track type.
     */
    public List<Uri> createListOfSegmentUris(DashManifest manifest, int trackType) {
        // Includes every representation of the type in every period, so the list covers all
        // qualities and not only the one to be played.
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            // The period duration bounds the segment count of indexes built from templates.
            long periodDurationUs = manifest.getPeriodDurationUs(i);
            for (AdaptationSet set : manifest.getPeriod(i).adaptationSets) {
                if (set.type == trackType) {
                    for (Representation representation : set.representations) {
                        addRepresentationUris(uris, representation, periodDurationUs);
                    }
                }
            }
        }
        return uris;
    }

    /**
     * Files of the one representation of the given track type picked by quality, encryption and
     * audio language (see {@link #findRepresentation}).
     */
    public List<Uri> createListOfSegmentUris(DashManifest manifest, int trackType, int mediaId,
            boolean encrypted, String audio) {
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            Representation representation = findRepresentation(manifest.getPeriod(i), trackType, mediaId, encrypted, audio);
            // A period with no matching representation adds nothing rather than failing.
            if (representation != null) {
                addRepresentationUris(uris, representation, manifest.getPeriodDurationUs(i));
            }
        }
        return uris;
    }

    /**
     * The video representation picked by quality, plus the audio tracks, over the manifest's
     * duration.
     */
    public MediaQuality fetchMediaQuality(DashManifest manifest, int mediaId, boolean encrypted, String audio) {
        // bits adds up the size across periods, while bitrate keeps the highest per-period total.
        long bits = 0;
        int bitrate = 0;
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            Period period = manifest.getPeriod(i);
            // Integer division drops partial seconds, so 90.9 s counts as 90 s and a period
            // shorter than one second adds no bits.
            long durationSec = manifest.getPeriodDurationUs(i) / C.MICROS_PER_SECOND;
            int periodBitrate = 0;
            Representation video = findRepresentation(period, C.TRACK_TYPE_VIDEO, mediaId, encrypted, audio);
            if (video != null) {
                // An unknown bitrate (Format.NO_VALUE, -1) counts as 0.
                periodBitrate += Math.max(video.format.bitrate, 0);
            }
            // Every audio representation in every language is added, whereas for video only the
            // single picked representation counts.
            for (AdaptationSet set : period.adaptationSets) {
                if (set.type == C.TRACK_TYPE_AUDIO) {
                    for (Representation representation : set.representations) {
                        periodBitrate += Math.max(representation.format.bitrate, 0);
                    }
                }
            }
            // periodBitrate is widened to long before the multiply. Example: 3 000 000 b/s of
            // video plus 128 000 b/s of audio over 600 s adds 1 876 800 000 bits. The return turns
            // that into 234 600 000 bytes and rounds it up to 224 MB.
            bits += periodBitrate * durationSec;
            bitrate = Math.max(bitrate, periodBitrate);
        }
        // Whole megabytes, a part counting as one, so that a stream of any size has one.
        return new MediaQuality(mediaId, bitrate, (bits / 8 + 1024 * 1024 - 1) / 1024 / 1024);
    }

    /**
     * The place of the video representation picked by quality in its adaptation set: the track the
     * player plays.
     */
    public int trackIndex(DashManifest manifest, int mediaId, boolean encrypted, String audio) {
        // Only period 0 is searched, so later periods never affect the result.
        Representation video = findRepresentation(manifest.getPeriod(0), C.TRACK_TYPE_VIDEO, mediaId, encrypted, audio);
        for (AdaptationSet set : manifest.getPeriod(0).adaptationSets) {
            // Returns the position within the first adaptation set that contains the picked
            // representation, which can differ from its position in the bitrate-sorted candidate
            // list.
            int index = set.representations.indexOf(video);
            if (index >= 0) {
                return index;
            }
        }
        // Falls back to the first track when no set contains the picked representation, for
        // example when no video matched.
        return 0;
    }

    /**
     * Among the representations of the track type whose encryption matches (and, when audio is
     * given, whose language is that language or unset), sorted by bitrate, takes number mediaId.
     */
    private Representation findRepresentation(Period period, int trackType, int mediaId,
            boolean encrypted, String audio) {
        List<Representation> candidates = new ArrayList<>();
        for (AdaptationSet set : period.adaptationSets) {
            if (set.type != trackType) {
                continue;
            }
            for (Representation representation : set.representations) {
                Format format = representation.format;
                // Any DRM init data on the format counts as encrypted, so clear and encrypted
                // representations are never mixed in one pick.
                boolean isEncrypted = format.drmInitData != null;
                // A null audio accepts every language, and a representation with no language tag
                // passes any audio filter.
                boolean languageMatches = audio == null || format.language == null || audio.equals(format.language);
                if (isEncrypted == encrypted && languageMatches) {
                    candidates.add(representation);
                }
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        // Collections.sort is stable, so representations with equal bitrates keep their manifest
        // order.
        Collections.sort(candidates, (a, b) -> Integer.compare(a.format.bitrate, b.format.bitrate));
        // Quality numbers are 1-based and clamped. With two candidates, mediaId 3 picks index 1
        // (the highest bitrate), and mediaId 0 or below picks index 0 (the lowest).
        int index = Math.max(0, Math.min(mediaId - 1, candidates.size() - 1));
        return candidates.get(index);
    }

    private static void addRepresentationUris(List<Uri> uris, Representation representation, long periodDurationUs) {
        // Only the first base URL is used; an empty list throws IndexOutOfBoundsException here.
        String baseUrl = representation.baseUrls.get(0).url;
        RangedUri initialization = representation.getInitializationUri();
        if (initialization != null) {
            addUnique(uris, initialization.resolveUri(baseUrl));
        }
        DashSegmentIndex index = representation.getIndex();
        // An unbounded index cannot be enumerated, so it falls back to the base URL, the same as a
        // single-file representation.
        if (index != null && index.getSegmentCount(periodDurationUs) != DashSegmentIndex.INDEX_UNBOUNDED) {
            long first = index.getFirstSegmentNum();
            long count = index.getSegmentCount(periodDurationUs);
            // Segment numbers run from first to first + count - 1; for example, first 1 and count
            // 3 give segments 1, 2 and 3.
            for (long segmentNum = first; segmentNum < first + count; segmentNum++) {
                addUnique(uris, index.getSegmentUrl(segmentNum).resolveUri(baseUrl));
            }
        } else {
            // A single-file representation (SegmentBase): the whole file is the media.
            addUnique(uris, Uri.parse(baseUrl));
        }
    }

    private static void addUnique(List<Uri> uris, Uri uri) {
        // A linear contains check keeps first-seen order and drops init files or base URLs
        // repeated across periods; its cost grows quadratically with the list.
        if (!uris.contains(uri)) {
            uris.add(uri);
        }
    }
}
