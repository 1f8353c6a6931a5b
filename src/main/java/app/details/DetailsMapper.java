/*
 * Turns channels, shows, movies, episodes, programs and trailer lists into PlaybackMetadata
 * records that carry titles, header content, scrubber and ad rights and watch position.
 * mapViewable is the entry point: it sends channels to mapChannel, shows to mapShow, and video
 * viewables, by their playable kind, to mapVideoViewable for live or live-event content or to
 * mapVideo for VOD, and returns null for any other kind. mapShow, mapVideo, mapVideoViewable and
 * mapTrailers return null when no playable id can be found, while the channel mappers always
 * return a record. The formatting helpers at the end turn second-based start and stop values into
 * localized duration, time and range strings through LocaleProvider and localized string ids. No
 * mutable state is kept; every method is static, and INSTANCE serves only as the receiver handed
 * to the $default bridges.
 */
package app.details;

import android.content.Context;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.Rights;
import com.bradatra.android.mamo.api.model.Season;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import app.extensions.AndroidExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;

import app.ui.binding.ConfigProvider;
import app.ui.binding.LocaleProvider;

import app.ui.util.PlayableKinds;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import broadcast.BroadcastLookup;
import playback.ViewableType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.offers.SubtypeParser;

/**
 * Stateless holder of the mapping and formatting functions; nothing here needs to be created or
 * released before use.
 */
public final class DetailsMapper {
    /**
     * Passed as the receiver to the $default bridges and used once in mapVideoViewable; it holds
     * no fields, so sharing it across threads carries no state.
     */
    public static final DetailsMapper INSTANCE = new DetailsMapper();

    // Bit 4 of the mask means the third argument was omitted by the caller.
    public static PlaybackMetadata mapVideo$default(DetailsMapper detailsMapper, Context context, ViewableInterface.VideoViewable videoViewable, List list, int i, Object obj) {
        if ((i & 4) != 0) {
            // An empty list lets mapVideo build an empty trailer id list instead of iterating a
            // null list.
            list = CollectionsKt.emptyList();
        }
        return detailsMapper.mapVideo(context, videoViewable, list);
    }

    /**
     * Bridge for mapViewable: when bit 4 is set the playable id becomes null, so a show falls back
     * to the first episode of its first season.
     */
    public static PlaybackMetadata mapViewable$default(DetailsMapper detailsMapper, Context context, ViewableInterface viewableInterface, String str, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        return detailsMapper.mapViewable(context, viewableInterface, str);
    }

    /**
     * Bridge for mapChannel: a null broadcast makes a live channel look up the broadcast airing at
     * the current time.
     */
    public static PlaybackMetadata mapChannel$default(DetailsMapper detailsMapper, Context context, ViewableInterface.Channel channel, Broadcast broadcast, int i, Object obj) {
        if ((i & 4) != 0) {
            broadcast = null;
        }
        return detailsMapper.mapChannel(context, channel, broadcast);
    }

    /**
     * Maps a live or live-event video viewable, and always tags the result ViewableType.BROADCAST.
     * Returns null when the viewable has no default playable id, even after all the fields below
     * have been computed.
     */
    public static final PlaybackMetadata mapVideoViewable(Context context, ViewableInterface.VideoViewable videoViewable) {
        Playable defaultPlayable = videoViewable.getDefaultPlayable();
        PlaybackMetadata playbackMetadata = null;
        String secondaryText = null;
        // secondaryText starts as the duration between the playable's start and stop times; the
        // Movie and Episode branches below replace it with genres, so only other types keep it.
        if (defaultPlayable != null) {
            Number startTimeUtc = defaultPlayable.getStartTimeUtc();
            if (startTimeUtc != null) {
                // intValue truncates the Number; e.g. start 3600 and stop 9000 give a difference
                // of 5400 passed to formatDuration.
                int start = startTimeUtc.intValue();
                Number stopTimeUtc = defaultPlayable.getStopTimeUtc();
                if (stopTimeUtc != null) {
                    int stop = stopTimeUtc.intValue();
                    DetailsMapper mapper = INSTANCE;
                    // The day range is formatted but its result is not used
                    mapper.formatDayTimeRange(context, start, stop);
                    secondaryText = mapper.formatDuration(context, start, stop);
                }
            }
        }
        // The cast through Object is needed because Broadcast is not statically a subtype of
        // VideoViewable; only broadcasts carry rights here.
        boolean isBroadcast = (Object) videoViewable instanceof Broadcast;
        ScrubberState scrubberState;
        if (isBroadcast) {
            Rights rights = ((Broadcast) (Object) videoViewable).getRights();
            // A broadcast without rights throws NullPointerException here, so the null checks on
            // rights further down only fall back for non-broadcasts.
            Intrinsics.checkNotNull(rights);
            scrubberState = scrubberState(rights);
        } else {
            // Non-broadcast video always gets an enabled scrubber.
            scrubberState = ScrubberState.ENABLED;
        }
        Rights fastForwardRights;
        boolean adsFastForward;
        // Each ad flag comes from the broadcast's rights; a non-broadcast, or one without rights,
        // allows fast-forward, pause and rewind during ads.
        if (isBroadcast && (fastForwardRights = ((Broadcast) (Object) videoViewable).getRights()) != null) {
            adsFastForward = fastForwardRights.getAdsFastForward();
        } else {
            adsFastForward = true;
        }
        Rights pauseRights;
        boolean adsPause;
        if (isBroadcast && (pauseRights = ((Broadcast) (Object) videoViewable).getRights()) != null) {
            adsPause = pauseRights.getAdsPause();
        } else {
            adsPause = true;
        }
        Rights rewindRights;
        boolean adsRewind;
        if (isBroadcast && (rewindRights = ((Broadcast) (Object) videoViewable).getRights()) != null) {
            adsRewind = rewindRights.getAdsRewind();
        } else {
            adsRewind = true;
        }
        Playable playable = videoViewable.getDefaultPlayable();
        // A null id here makes the method return null after the header is built.
        String id = playable != null ? playable.getId() : null;
        Integer watchProgress;
        String subtitle;
        String headerSubtitle;
        PlaybackPosition playbackPosition;
        // Movies get a subtitle of duration text and production year, e.g. "1h 40min" and "2019"
        // give "1h 40min | 2019", with joinNonBlank doing the join.
        if (videoViewable instanceof ViewableInterface.VideoViewable.Movie) {
            String[] parts = new String[2];
            ViewableInterface.VideoViewable.Movie movie = (ViewableInterface.VideoViewable.Movie) videoViewable;
            parts[0] = movie.getDurationHuman();
            parts[1] = movie.getProductionYear();
            subtitle = AndroidExtensionsKt.joinNonBlank((Iterable) CollectionsKt.listOf(parts), " | ");
            List<String> genres = videoViewable.getGenres();
            secondaryText = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            List<OfferInterfaceType> offers = videoViewable.getOffers();
            // Here a movie without offers gets no PlaybackPosition at all, unlike mapVideo, which
            // builds one with a null offer list.
            if (offers != null) {
                // collectionSizeOrDefault presizes the list to the offer count, falling back to 10
                // for non-collection iterables.
                ArrayList offerTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));
                for (OfferInterfaceType type : offers) {
                    offerTypes.add(parseSubtype(type));
                }
                Boolean inMyList = videoViewable.getInMyList();
                Playable moviePlayable = videoViewable.getDefaultPlayable();
                // inMyList defaults to false when absent, and offline availability is false when
                // there is no default playable.
                playbackPosition = new PlaybackPosition(movie.getProductionYear(),
                        inMyList != null ? inMyList.booleanValue() : false,
                        ModelExtensionsKt.getDuration(videoViewable), ModelExtensionsKt.getWatchOffset(videoViewable),
                        offerTypes, moviePlayable != null && moviePlayable.getOfflineAvailable());
            } else {
                playbackPosition = null;
            }
            watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
            // Movies show no header subtitle; only episodes put the season and episode label
            // there.
            headerSubtitle = null;
        } else if (videoViewable instanceof ViewableInterface.VideoViewable.Episode) {
            ViewableInterface.VideoViewable.Episode episode = (ViewableInterface.VideoViewable.Episode) videoViewable;
            subtitle = episode.getDurationHuman();
            List<String> genres = videoViewable.getGenres();
            secondaryText = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            Boolean inMyList = videoViewable.getInMyList();
            Playable episodePlayable = videoViewable.getDefaultPlayable();
            // Episodes get no production year and no offer list; duration comes from the episode
            // itself rather than the model extension.
            playbackPosition = new PlaybackPosition(null, inMyList != null ? inMyList.booleanValue() : false,
                    episode.getDuration(), ModelExtensionsKt.getWatchOffset(videoViewable), null,
                    episodePlayable != null && episodePlayable.getOfflineAvailable());
            watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
            headerSubtitle = ModelExtensionsKt.getSeasonEpisodeLabel(episode, context);
        } else {
            // Any other video type uses its joined genres as the subtitle and gets no progress,
            // position or header subtitle, while secondaryText keeps the duration computed above.
            List<String> genres = videoViewable.getGenres();
            subtitle = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            headerSubtitle = null;
            watchProgress = null;
            playbackPosition = null;
        }
        // The header shows the cover image, which is the header image or, when that is empty, the
        // main image.
        ContentHeader contentHeader = new ContentHeader(coverImage(videoViewable), videoViewable.getTitle(), headerSubtitle, watchProgress);
        if (id != null) {
            // Live video always allows pause and carries no start or stop times or their formatted
            // texts.
            ContentMetadata contentMetadata = new ContentMetadata(scrubberState, true, null, null, null, null,
                    adsFastForward, adsPause, adsRewind);
            playbackMetadata = new PlaybackMetadata(ViewableType.BROADCAST, videoViewable.getBradatraId(), videoViewable.getTitle(),
                    subtitle, secondaryText, id, videoViewable.getDescription(), videoViewable.getImage(), null, contentHeader,
                    null, contentMetadata, playbackPosition, null, null, false, null);
        }
        return playbackMetadata;
    }

    /**
     * Maps a show using either the given episode or, when it is null, the first episode of the
     * first season; returns null when no episode is found or the chosen episode has no default
     * playable.
     */
    public static final PlaybackMetadata mapShow(Context context, ViewableInterface.Show show, ViewableInterface.VideoViewable.Episode episode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(show, "show");
        PlaybackMetadata playbackMetadata = null;
        ViewableInterface.VideoViewable.Episode selectedEpisode;
        if (episode == null) {
            List<Season> seasons = show.getSeasons();
            // A show with null seasons throws NullPointerException here; an empty season list or
            // empty episode list yields no episode and a null result.
            Intrinsics.checkNotNull(seasons);
            Season season = (Season) CollectionsKt.firstOrNull(seasons);
            if (season != null) {
                List<ViewableInterface.VideoViewable.Episode> episodes = season.getEpisodes();
                selectedEpisode = episodes != null ? (ViewableInterface.VideoViewable.Episode) CollectionsKt.firstOrNull(episodes) : null;
            } else {
                selectedEpisode = null;
            }
        } else {
            selectedEpisode = episode;
        }
        String showSubtitle = PlayableKinds.getShowSubtitle(show, context);
        List<String> genres = show.getGenres();
        String genreLabel = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
        Boolean inMyList = show.getInMyList();
        // The watch offset comes only from an episode the caller passed; a fallback first episode
        // contributes none, and duration, offers and offline flag are left empty or false.
        PlaybackPosition playbackPosition = new PlaybackPosition(show.getProductionYear(),
                inMyList != null ? inMyList.booleanValue() : false, null,
                episode != null ? ModelExtensionsKt.getWatchOffset(episode) : null, null, false);
        EpisodeSelection episodeSelection = new EpisodeSelection(show, selectedEpisode);
        if (selectedEpisode != null) {
            String headerImage = selectedEpisode.getHeaderImage();
            String title = show.getTitle();
            String headerTitle;
            // Titles like "Show | Episode" are split into the show part and the episode part
            if (title != null && StringsKt.contains(title, "|", false)) {
                String showTitle = show.getTitle();
                if (showTitle != null) {
                    // Keeps the text before the first '|', spaces included; e.g. "Show | Pilot"
                    // gives "Show ".
                    List parts = StringsKt.split(showTitle, new char[]{'|'}, false, 0);
                    headerTitle = parts != null ? (String) parts.get(0) : null;
                } else {
                    headerTitle = null;
                }
            } else {
                headerTitle = show.getTitle();
            }
            // getSeasonEpisodeLabel needs the context for localized text; when it gives null the
            // header subtitle is just the episode title.
            String episodeLabel = ModelExtensionsKt.getSeasonEpisodeLabel(selectedEpisode, context);
            String headerSubtitle;
            if (episodeLabel != null) {
                String showTitle = show.getTitle();
                String episodeTitle;
                if (showTitle != null && StringsKt.contains(showTitle, "|", false)) {
                    String fullTitle = show.getTitle();
                    if (fullTitle != null) {
                        List parts = StringsKt.split(fullTitle, new char[]{'|'}, false, 0);
                        // Takes the segment after the first '|' up to any second one, so "Show |
                        // Pilot" gives " Pilot" and the show title, not the episode title,
                        // supplies the episode name.
                        episodeTitle = parts != null ? (String) parts.get(1) : null;
                    } else {
                        episodeTitle = null;
                    }
                } else {
                    episodeTitle = selectedEpisode.getTitle();
                }
                // Joins label and episode part; e.g. label "L" and " Pilot" give "L |  Pilot", and
                // a null episode title is appended as the text "null".
                headerSubtitle = episodeLabel + " | " + episodeTitle;
                if (headerSubtitle == null) {
                    headerSubtitle = selectedEpisode.getTitle();
                }
            } else {
                headerSubtitle = selectedEpisode.getTitle();
            }
            ContentHeader contentHeader = new ContentHeader(headerImage, headerTitle, headerSubtitle, null);
            Playable defaultPlayable = selectedEpisode.getDefaultPlayable();
            if (defaultPlayable != null) {
                // Tagged SHOW; the playable id is the selected episode's, while title, description
                // and image come from the show.
                playbackMetadata = new PlaybackMetadata(ViewableType.SHOW, show.getBradatraId(), show.getTitle(), showSubtitle,
                        genreLabel, defaultPlayable.getId(), show.getDescription(), show.getImage(), null, contentHeader,
                        null, null, playbackPosition, episodeSelection, null, false, null);
            }
        }
        return playbackMetadata;
    }

    /**
     * Treats the first trailer as the one to play and the whole list as the trailer ids attached
     * to it; an empty list gives null.
     */
    public static final PlaybackMetadata mapTrailers(Context context, List list) {
        PlaybackMetadata playbackMetadata = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "trailers");
        if (!list.isEmpty()) {
            playbackMetadata = mapVideo(context, (ViewableInterface.VideoViewable) CollectionsKt.first(list), list);
        }
        return playbackMetadata;
    }

    /**
     * Builds metadata for a channel with no broadcast to show: no titles or header, the dark logo
     * as image, all ad and pause rights allowed, and the channel source marked live.
     */
    public static final PlaybackMetadata mapChannelWithoutBroadcast(ViewableType viewableType, ViewableInterface.Channel channel) {
        Intrinsics.checkNotNullParameter(viewableType, "contentType");
        Intrinsics.checkNotNullParameter(channel, "channel");
        String bradatraId = channel.getBradatraId();
        // The channel's playable is dereferenced without a check, so it must be non-null, and the
        // same holds for its mms flag below, which throws NullPointerException when null.
        String id = channel.getPlayable().getId();
        String logoDark = channel.getLogoDark();
        ContentMetadata contentMetadata = new ContentMetadata(ScrubberState.ENABLED, true, null, null, null, null, true, true, true);
        ChannelSource channelSource = new ChannelSource(true, channel);
        Boolean mms = channel.getPlayable().getMms();
        Intrinsics.checkNotNull(mms);
        boolean isMms = mms;
        String mmsOrigCode = channel.getPlayable().getMmsOrigCode();
        return new PlaybackMetadata(viewableType, bradatraId, null, null, null, id, null, logoDark, null, null,
                channelSource, contentMetadata, null, null, null, isMms, mmsOrigCode);
    }

    /**
     * Maps a channel together with one broadcast, picking it by channel kind, and formats its
     * times, rights, logos and header.
     */
    public static final PlaybackMetadata mapChannel(Context context, ViewableInterface.Channel channel, Broadcast broadcast) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        // Only channels whose playable kind is LIVE are live channels; every other kind is mapped
        // as a broadcast.
        ViewableType viewableType = PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE ? ViewableType.LIVE_CHANNEL : ViewableType.BROADCAST;
        Broadcast currentBroadcast;
        if (viewableType == ViewableType.BROADCAST) {
            currentBroadcast = channel.getBroadcastById();
        } else if (broadcast == null) {
            BroadcastLookup selector = BroadcastLookup.instance;
            // The current time is converted from milliseconds to seconds before being matched
            // against broadcast start and stop values.
            long nowSeconds = System.currentTimeMillis() / 1000;
            List<Broadcast> broadcasts = channel.getBroadcasts();
            Intrinsics.checkNotNull(broadcasts);
            // A mutable copy of the broadcast list is handed to findBroadcastAt; a null broadcast
            // list throws NullPointerException first.
            currentBroadcast = selector.findBroadcastAt(nowSeconds, CollectionsKt.toMutableList((Collection) broadcasts));
            if (currentBroadcast == null) {
                // With nothing airing now, a live channel falls back to the broadcast-free record.
                return mapChannelWithoutBroadcast(viewableType, channel);
            }
        } else {
            currentBroadcast = broadcast;
        }
        Intrinsics.checkNotNull(currentBroadcast);
        int start = currentBroadcast.getStart();
        int stop = currentBroadcast.getStop();
        String startTime = LocaleProvider.formatTimeOfDay(start);
        String stopTime = LocaleProvider.formatTimeOfDay(stop);
        // Only LIVE_CHANNEL gets a start-stop subtitle; for BROADCAST liveChannelSubtitle returns
        // an empty string.
        String subtitle = liveChannelSubtitle(context, start, stop, viewableType);
        String duration = formatDuration(context, start, stop);
        ScrubberState scrubberState;
        // Live channels take seek rights from the channel's playable and use DISABLED when
        // missing, while broadcasts use scrubberState on the broadcast's rights, which then must
        // be non-null.
        if (PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE) {
            Rights rights = channel.getPlayable().getRights();
            scrubberState = rights != null && rights.hasSeekRights() ? ScrubberState.ENABLED : ScrubberState.DISABLED;
        } else {
            Rights rights = currentBroadcast.getRights();
            Intrinsics.checkNotNull(rights);
            scrubberState = scrubberState(rights);
        }
        boolean canPause;
        // Only live channels check pause rights; a live channel without rights cannot pause, and
        // broadcast content always can.
        if (PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE) {
            Rights rights = channel.getPlayable().getRights();
            canPause = rights != null && rights.getPause();
        } else {
            canPause = true;
        }
        // Live channels play the channel's playable, broadcasts play the broadcast itself.
        String playableId = viewableType == ViewableType.LIVE_CHANNEL ? channel.getPlayable().getId() : currentBroadcast.getId();
        String broadcastTitle = currentBroadcast.getTitle();
        String broadcastImage = currentBroadcast.getImage();
        ContentHeader contentHeader = new ContentHeader(broadcastImage, broadcastTitle, subtitle, null);
        String bradatraId = channel.getBradatraId();
        String title = currentBroadcast.getTitle();
        String description = currentBroadcast.getDescription();
        // In a dark theme the light logo becomes the main logo and the dark one the secondary, and
        // the reverse in a light theme.
        String logo = ConfigProvider.isDarkTheme(context) ? channel.getLogoLight() : channel.getLogoDark();
        String secondaryLogo = ConfigProvider.isDarkTheme(context) ? channel.getLogoDark() : channel.getLogoLight();
        Rights fastForwardRights = currentBroadcast.getRights();
        Rights pauseRights = currentBroadcast.getRights();
        Rights rewindRights = currentBroadcast.getRights();
        // Start and stop are kept both raw and as formatted times of day; ad flags default to
        // allowed when the broadcast has no rights.
        ContentMetadata contentMetadata = new ContentMetadata(scrubberState, canPause, Integer.valueOf(start), Integer.valueOf(stop),
                startTime, stopTime,
                fastForwardRights != null ? fastForwardRights.getAdsFastForward() : true,
                pauseRights != null ? pauseRights.getAdsPause() : true,
                rewindRights != null ? rewindRights.getAdsRewind() : true);
        // Live availability comes from the broadcast, whereas the broadcast-free fallback always
        // marks the channel live.
        ChannelSource channelSource = new ChannelSource(currentBroadcast.getLiveAvailable(), channel);
        Boolean mms = channel.getPlayable().getMms();
        Intrinsics.checkNotNull(mms);
        boolean isMms = mms;
        String mmsOrigCode = channel.getPlayable().getMmsOrigCode();
        return new PlaybackMetadata(viewableType, bradatraId, title, subtitle, duration, playableId, description, logo,
                secondaryLogo, contentHeader, channelSource, contentMetadata, null, null, null, isMms, mmsOrigCode);
    }

    /**
     * Returns the header image, or the main image when the header image is null or empty.
     */
    public static final String coverImage(ViewableInterface.VideoViewable videoViewable) {
        CharSequence headerImage = videoViewable.getHeaderImage();
        if (headerImage == null || headerImage.length() == 0) {
            return videoViewable.getImage();
        }
        return videoViewable.getHeaderImage();
    }

    /**
     * Maps on-demand content and attaches the given trailer list as bradatra-style ids in list
     * order; returns null when there is no default playable id.
     */
    public static final PlaybackMetadata mapVideo(Context context, ViewableInterface.VideoViewable videoViewable, List list) {
        Playable defaultPlayable = videoViewable.getDefaultPlayable();
        PlaybackMetadata playbackMetadata = null;
        String id = defaultPlayable != null ? defaultPlayable.getId() : null;
        Integer watchProgress;
        PlaybackPosition playbackPosition;
        String headerSubtitle;
        String genreLabel;
        String subtitle;
        // Movies always get a PlaybackPosition here, with a null offer list when the movie has no
        // offers.
        if (videoViewable instanceof ViewableInterface.VideoViewable.Movie) {
            String[] parts = new String[2];
            ViewableInterface.VideoViewable.Movie movie = (ViewableInterface.VideoViewable.Movie) videoViewable;
            parts[0] = movie.getDurationHuman();
            parts[1] = movie.getProductionYear();
            subtitle = AndroidExtensionsKt.joinNonBlank((Iterable) CollectionsKt.listOf(parts), " | ");
            List<String> genres = videoViewable.getGenres();
            genreLabel = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            String productionYear = movie.getProductionYear();
            Boolean inMyList = videoViewable.getInMyList();
            boolean isInMyList = inMyList != null ? inMyList.booleanValue() : false;
            Integer duration = ModelExtensionsKt.getDuration(videoViewable);
            Integer watchOffset = ModelExtensionsKt.getWatchOffset(videoViewable);
            List<OfferInterfaceType> offers = videoViewable.getOffers();
            ArrayList offerTypes;
            if (offers != null) {
                offerTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));
                for (OfferInterfaceType type : offers) {
                    offerTypes.add(parseSubtype(type));
                }
            } else {
                offerTypes = null;
            }
            Playable moviePlayable = videoViewable.getDefaultPlayable();
            boolean offlineAvailable = moviePlayable != null && moviePlayable.getOfflineAvailable();
            playbackPosition = new PlaybackPosition(productionYear, isInMyList, duration, watchOffset, offerTypes, offlineAvailable);
            watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
            headerSubtitle = null;
        } else if (videoViewable instanceof ViewableInterface.VideoViewable.Episode) {
            // Episodes get no production year or offers, and their season and episode label
            // becomes the header subtitle.
            ViewableInterface.VideoViewable.Episode episode = (ViewableInterface.VideoViewable.Episode) videoViewable;
            subtitle = episode.getDurationHuman();
            List<String> genres = videoViewable.getGenres();
            genreLabel = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            Boolean inMyList = videoViewable.getInMyList();
            Playable episodePlayable = videoViewable.getDefaultPlayable();
            playbackPosition = new PlaybackPosition(null, inMyList != null ? inMyList.booleanValue() : false,
                    episode.getDuration(), ModelExtensionsKt.getWatchOffset(videoViewable), null,
                    episodePlayable != null && episodePlayable.getOfflineAvailable());
            watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
            headerSubtitle = ModelExtensionsKt.getSeasonEpisodeLabel(episode, context);
        } else if (videoViewable instanceof ViewableInterface.VideoViewable.Program) {
            List<String> genres = videoViewable.getGenres();
            subtitle = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            Boolean inMyList = videoViewable.getInMyList();
            boolean isInMyList = inMyList != null ? inMyList.booleanValue() : false;
            Integer duration = ModelExtensionsKt.getDuration(videoViewable);
            Integer watchOffset = ModelExtensionsKt.getWatchOffset(videoViewable);
            List<OfferInterfaceType> offers = videoViewable.getOffers();
            ArrayList offerTypes;
            if (offers != null) {
                offerTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));
                for (OfferInterfaceType type : offers) {
                    offerTypes.add(parseSubtype(type));
                }
            } else {
                offerTypes = null;
            }
            Playable programPlayable = videoViewable.getDefaultPlayable();
            boolean offlineAvailable = programPlayable != null && programPlayable.getOfflineAvailable();
            playbackPosition = new PlaybackPosition(null, isInMyList, duration, watchOffset, offerTypes, offlineAvailable);
            watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
            headerSubtitle = null;
            genreLabel = null;
        } else {
            // Other video types get genres as subtitle and no position, progress or header
            // subtitle.
            List<String> genres = videoViewable.getGenres();
            subtitle = genres != null ? PlayableKinds.joinGenreNames(genres) : null;
            headerSubtitle = null;
            watchProgress = null;
            genreLabel = null;
            playbackPosition = null;
        }
        ContentHeader contentHeader = new ContentHeader(coverImage(videoViewable), videoViewable.getTitle(), headerSubtitle, watchProgress);
        if (id != null) {
            // The list must be non-null; the $default bridge supplies an empty one when the caller
            // omits it.
            ArrayList trailerBradatraIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ViewableInterface.VideoViewable trailer : (Iterable<ViewableInterface.VideoViewable>) list) {
                trailerBradatraIds.add(trailer.getBradatraId());
            }
            // Tagged VOD, with no channel source, content metadata or episode selection.
            playbackMetadata = new PlaybackMetadata(ViewableType.VOD, videoViewable.getBradatraId(), videoViewable.getTitle(),
                    subtitle, genreLabel, id, videoViewable.getDescription(), videoViewable.getImage(), null, contentHeader,
                    null, null, playbackPosition, null, trailerBradatraIds, false, null);
        }
        return playbackMetadata;
    }

    /**
     * Seek rights enable the scrubber, and without them it is hidden (NO_SCRUBBER) rather than
     * shown disabled as in the live-channel branch of mapChannel.
     */
    public static final ScrubberState scrubberState(Rights rights) {
        return rights.hasSeekRights() ? ScrubberState.ENABLED : ScrubberState.NO_SCRUBBER;
    }

    // Only third-party offers carry a subtype; any other offer gives null.
    private static Object parseSubtype(OfferInterfaceType offer) {
        return offer instanceof OfferInterfaceType.ThirdPartyType
                ? SubtypeParser.parse(((OfferInterfaceType.ThirdPartyType) offer).getSubtype()) : null;
    }

    /**
     * Picks the mapper by the runtime type of the viewable, then for video viewables by playable
     * kind; channels always get the broadcast airing now.
     */
    public static final PlaybackMetadata mapViewable(Context context, ViewableInterface viewable, String playableId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewable, "viewable");
        PlaybackMetadata playbackMetadata;
        if (viewable instanceof ViewableInterface.Channel) {
            playbackMetadata = mapChannel$default(INSTANCE, context, (ViewableInterface.Channel) viewable, null, 4, null);
        } else {
            boolean isShow = viewable instanceof ViewableInterface.Show;
            ViewableInterface.VideoViewable.Episode episode = null;
            if (isShow) {
                ViewableInterface.Show show = (ViewableInterface.Show) viewable;
                playbackMetadata = mapShow(context, show,
                        playableId != null ? ModelExtensionsKt.findEpisodeByPlayableId(show, playableId) : episode);
            } else {
                if (viewable instanceof ViewableInterface.VideoViewable) {
                    ViewableInterface.VideoViewable videoViewable = (ViewableInterface.VideoViewable) viewable;
                    PlayableKind kind = PlayableKinds.getViewablePlayableKind(videoViewable);
                    // LIVE and LIVE_EVENT both go to mapVideoViewable; VOD goes to mapVideo with
                    // an empty trailer list.
                    switch (kind) {
                        case LIVE:
                        case LIVE_EVENT:
                            return mapVideoViewable(context, videoViewable);
                        case VOD:
                            return mapVideo$default(INSTANCE, context, videoViewable, null, 4, null);
                        default:
                            // Any other kind, and any viewable that is neither channel, show nor
                            // video, maps to null.
                            break;
                    }
                }
                playbackMetadata = null;
            }
        }
        return playbackMetadata;
    }

    public static final PlaybackMetadata mapViewable(Context context, ViewableInterface viewable) {
        // Same as passing a null playable id, so shows start from their first episode.
        return mapViewable(context, viewable, null);
    }

    /** The metadata the player starts from: the viewable mapped with the playable the player was given. */
    public static final PlaybackMetadata createMetadata(Context context, ViewableInterface viewable, String playableId) {
        return mapViewable(context, viewable, playableId);
    }

    /** A channel mapped with the broadcast on air now. */
    public static final PlaybackMetadata mapChannelSummary(Context context, ViewableInterface.Channel channel) {
        // Passing null makes a live channel pick the broadcast airing at the current time.
        return mapChannel(context, channel, null);
    }

    public static final PlaybackMetadata mapEpisode(Context context, ViewableInterface.VideoViewable.Episode episode) {
        // Routing through mapViewable lets the episode's playable kind choose between the live and
        // VOD mappers.
        return mapViewable(context, episode, null);
    }

    /**
     * Passes stop minus start, e.g. 0 and 5400 give 5400, together with three localized patterns
     * for hours with minutes, hours only and minutes only, and LocaleProvider picks the pattern
     * and fills it.
     */
    public static final String formatDuration(Context context, int i, int i2) {
        Intrinsics.checkNotNullParameter(context, "context");
        return LocaleProvider.formatHoursAndMinutes(i2 - i,
                LocalizationExtensionsKt.getLocalizedString(context, StringIds.details_page_duration_h_min),
                LocalizationExtensionsKt.getLocalizedString(context, StringIds.details_page_duration_h),
                LocalizationExtensionsKt.getLocalizedString(context, StringIds.details_page_duration_min));
    }

    public static final String formatTimeRange(Context context, int i, int i2) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The localized range pattern receives two arguments, the start and stop times of day, in
        // that order.
        String format = String.format(LocalizationExtensionsKt.getLocalizedString(context, StringIds.details_page_from_to_time),
                Arrays.copyOf(new Object[]{LocaleProvider.formatTimeOfDay(i), LocaleProvider.formatTimeOfDay(i2)}, 2));
        // Kotlin's null check on the formatted string; String.format does not return null, so this
        // never throws.
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatDayTimeRange(Context context, int i, int i2) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The localized pattern receives three arguments: a relative day label, which
        // formatRelativeDay builds with the localized yesterday and today texts, then the start
        // and stop times of day.
        String format = String.format(LocalizationExtensionsKt.getLocalizedString(context, StringIds.details_page_day_from_to_time),
                Arrays.copyOf(new Object[]{LocaleProvider.formatRelativeDay(i, LocalizationExtensionsKt.getLocalizedString(context, StringIds.yesterday),
                        LocalizationExtensionsKt.getLocalizedString(context, StringIds.today)),
                        LocaleProvider.formatTimeOfDay(i), LocaleProvider.formatTimeOfDay(i2)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String formatTime(int i) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("", Arrays.copyOf(new Object[]{LocaleProvider.formatTimeOfDay(i)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Builds a subtitle only for live channels; any other type gets an empty subtitle.
     */
    public static final String liveChannelSubtitle(Context context, Integer num, Integer num2, ViewableType viewableType) {
        Integer num3 = num;
        Integer num4 = num2;
        String str = "";
        switch (viewableType) {
            case LIVE_CHANNEL:
                break;
            default:
                return str;
        }
        // With neither time known the subtitle is empty, with only a start it is that single time.
        if (num3 == null && num4 == null) {
            return str;
        }
        if (num3 != null && num4 == null) {
            return formatTime(num.intValue());
        }
        // Reached with both times set, giving a from-to range; mapChannel always passes both, so
        // live channels take this path.
        if (num3 != null || num4 == null) {
            return formatTimeRange(context, num3 != null ? num.intValue() : 0, num4 != null ? num2.intValue() : 0);
        }
        // With only a stop time the subtitle is fixed English text followed by that time, not a
        // localized string.
        return "Ending at " + formatTime(num2.intValue());
    }
}
