/*
 * Static helpers that read the streaming catalogue model (shows, seasons, episodes, movies,
 * programs, channels, broadcasts and their playables) and turn it into the values screens need.
 * These include playback and catch-up state, next and next-up episodes, localized labels, image
 * and metadata fallbacks, and JSON fields parsed with Gson. The methods keep no state of their
 * own. They share the clock from AndroidExtensionsKt.currentTimeSeconds, the localized string
 * lookups and the configuration from ConfigProvider. Several build on one another:
 * getNextUpEpisode ranks episodes through getPlaybackState, which relies on hasEntitlement, and
 * getCatchupAvailabilityText hands windows that have not yet opened to getCatchupStartText. Every
 * method rejects a null first argument through Intrinsics before doing anything else.
 */
package com.bradatra.android.mamo.common.extensions;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.Catchup;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.Faq;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.Font;
import com.bradatra.android.mamo.api.model.HideThumbnailChannelLogo;
import com.bradatra.android.mamo.api.model.IAPRestoreButton;
import com.bradatra.android.mamo.api.model.Login;
import com.bradatra.android.mamo.api.model.Mms;
import com.bradatra.android.mamo.api.model.Mux;
import com.bradatra.android.mamo.api.model.Navigation;
import com.bradatra.android.mamo.api.model.Newsletter;
import com.bradatra.android.mamo.api.model.OfflineDownload;
import com.bradatra.android.mamo.api.model.OpenService;
import com.bradatra.android.mamo.api.model.ParentalControl;
import com.bradatra.android.mamo.api.model.PaymentFeature;
import com.bradatra.android.mamo.api.model.Pip;
import com.bradatra.android.mamo.api.model.Platform;
import com.bradatra.android.mamo.api.model.Platforms;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PrivacyPolicy;
import com.bradatra.android.mamo.api.model.Register;
import com.bradatra.android.mamo.api.model.RelatedThumbnails;
import com.bradatra.android.mamo.api.model.SearchResultDisplay;
import com.bradatra.android.mamo.api.model.SearchResultFilter;
import com.bradatra.android.mamo.api.model.Season;
import com.bradatra.android.mamo.api.model.SeeAllCollectionDisplay;
import com.bradatra.android.mamo.api.model.Settings;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.SocialLogin;
import com.bradatra.android.mamo.api.model.SubscriptionFeature;
import com.bradatra.android.mamo.api.model.TVODSeeAllButton;
import com.bradatra.android.mamo.api.model.Terms;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.WebviewMetadata;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI;

import app.extensions.AndroidExtensionsKt;
import app.extensions.FuturePlayability;
import app.extensions.Playability;
import app.extensions.ViewExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import app.extensions2.LogExtensionsKt;

import app.misc.StringRes;
import app.misc.StringIds;

import app.ui.binding.ConfigProvider;
import app.ui.binding.LocaleProvider;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Being abstract and having no fields, the class only holds the static functions below. Each
 * function's first parameter is the object it works on, which is why every null check reports that
 * parameter as "<this>".
 */
public abstract class ModelExtensionsKt {

    /**
     * Tells whether the current time falls inside the broadcast's catch-up window. It compares the
     * catchup's from and to values with AndroidExtensionsKt.currentTimeSeconds, so both bounds are
     * read in the same seconds scale as that clock.
     */
    public static final boolean isInCatchupWindow(Broadcast broadcast) {
        Intrinsics.checkNotNullParameter(broadcast, "<this>");
        Catchup catchup = broadcast.getCatchup();
        // A broadcast without catch-up data is treated as outside any window, rather than as an
        // error.
        if (catchup == null) {
            return false;
        }
        int from = catchup.getFrom();
        int to = catchup.getTo();
        long now = AndroidExtensionsKt.currentTimeSeconds();
        // Both bounds are inclusive. For example, with from 100 and to 200, a now of 100 or of 200
        // gives true, while 99 or 201 gives false.
        if (from <= now && to >= now) {
            return true;
        }
        return false;
    }

    /**
     * Finds the episode that follows the one whose default playable has the given id. It lays out
     * all seasons' episodes as one list in season order, then returns the element one past the
     * match. Crossing a season boundary therefore works naturally: the last episode of one season
     * is followed by the first episode of the next.
     */
    public static final ViewableInterface.VideoViewable.Episode getNextEpisode(ViewableInterface.Show show, String episodePlayableId) {
        Intrinsics.checkNotNullParameter(show, "<this>");
        // A null id returns null straight away, before the seasons are read.
        if (episodePlayableId == null) {
            return null;
        }
        List<Season> seasons = show.getSeasons();

        Integer colIdx = null;
        List<ViewableInterface.VideoViewable.Episode> list;
        if (seasons == null) {
            list = null;
        } else {
            List r;
            // collectionSizeOrDefault gives the season count as the initial capacity, and falls
            // back to 10 only for iterables whose size is unknown.
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasons, 10));
            for (Season season : seasons) {
                List episodes = season.getEpisodes();
                // A season whose episode list is null contributes an empty list. It then adds
                // nothing to the flattened result and does not shift the positions of later
                // episodes.
                if (episodes == null) {
                    episodes = new ArrayList();
                }
                collection.add(CollectionsKt.toMutableList((Collection) episodes));
            }
            // flatten concatenates the per-season lists in order. Seasons [e1, e2] and [e3] become
            // [e1, e2, e3], so the index found below counts across all seasons.
            r = CollectionsKt.flatten(collection);
            list = (List<ViewableInterface.VideoViewable.Episode>) r;
        }
        if (list != null) {
            Iterator e = list.iterator();
            int colIdx2 = 0;
            while (true) {
                if (!e.hasNext()) {
                    // Reaching the end without a match leaves the index at -1, the same convention
                    // as List.indexOf.
                    colIdx2 = -1;
                    break;
                } else {
                    Object next2 = e.next();
                    Playable playable = ((ViewableInterface.VideoViewable.Episode) next2).getDefaultPlayable();
                    String playableId = playable != null ? playable.getId() : null;
                    // Intrinsics.areEqual is null-tolerant. An episode with no default playable
                    // yields a null id and cannot equal the non-null id checked above, so it is
                    // skipped rather than failing.
                    if (!Intrinsics.areEqual(playableId, episodePlayableId)) {
                        colIdx2++;

                        continue;
                    }
                    break;
                }
            }
            colIdx = Integer.valueOf(colIdx2);
        }
        // colIdx stays null only when the show has no seasons list, because any non-null list,
        // even an empty one, produces an index.
        if (colIdx == null) {

            return null;
        }
        colIdx.intValue();
        // getOrNull returns null instead of throwing when the position is outside the list. With
        // five episodes and a match at index 2, the result is the element at 3. A match on the
        // last episode asks for index 5 and gets null. With no match, -1 + 1 asks for index 0,
        // which is the first episode, or null if the list is empty.
        return (ViewableInterface.VideoViewable.Episode) CollectionsKt.getOrNull(list, colIdx.intValue() + 1);
    }

    /**
     * Returns the collections list for the four content types that carry one: movie, show, program
     * and episode. Any other ViewableInterface, such as a channel or node, gives null, so callers
     * must handle both a null list and an empty one.
     */
    public static final List getCollections2(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Movie) {
            return ((ViewableInterface.VideoViewable.Movie) viewableInterface).getCollections();
        } else {
            if (viewableInterface instanceof ViewableInterface.Show) {
                return ((ViewableInterface.Show) viewableInterface).getCollections();
            } else {
                if (viewableInterface instanceof ViewableInterface.VideoViewable.Program) {
                    return ((ViewableInterface.VideoViewable.Program) viewableInterface).getCollections();
                } else if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
                    return ((ViewableInterface.VideoViewable.Episode) viewableInterface).getCollections();
                }

                return null;
            }
        }
    }

    /**
     * Reads the duration from the default playable. It returns null both when there is no playable
     * and when the playable has no duration. getTimeLeftLabel relies on this to decide whether it
     * can build a label at all.
     */
    public static final Integer getDuration(ViewableInterface.VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Playable playable = videoViewable.getDefaultPlayable();
        return playable == null ? null : playable.getDuration();
    }

    /**
     * Returns the first episode, in season order, whose default playable id equals the given id.
     * Unlike getNextEpisode, the id is mandatory and a null id throws at the parameter check.
     * Seasons with null episode lists are treated as empty, and when the show has no seasons list,
     * or no episode matches, the result is null.
     */
    public static final ViewableInterface.VideoViewable.Episode findEpisodeByPlayableId(ViewableInterface.Show show, String episodePlayableId) {
        Intrinsics.checkNotNullParameter(show, "<this>");
        Intrinsics.checkNotNullParameter(episodePlayableId, "episodePlayableId");
        List<Season> seasons = show.getSeasons();
        List<ViewableInterface.VideoViewable.Episode> list;
        if (seasons == null) {
            list = null;
        } else {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasons, 10));
            for (Season season : seasons) {
                List episodes = season.getEpisodes();
                if (episodes == null) {
                    episodes = new ArrayList();
                }
                collection.add(CollectionsKt.toMutableList((Collection) episodes));
            }
            list = (List<ViewableInterface.VideoViewable.Episode>) CollectionsKt.flatten(collection);
        }
        // With no seasons list there is nothing to search, so null is returned without iterating.
        if (list == null) {

            return null;
        }
        // The scan stops at the first match. If two episodes share a playable id, the one in the
        // earlier season, or earlier in the same season, wins.
        for (ViewableInterface.VideoViewable.Episode next : list) {
            Playable playable = next.getDefaultPlayable();
            String episodeId = playable == null ? null : playable.getId();
            if (Intrinsics.areEqual(episodeId, episodePlayableId)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Builds the localized "season and episode" label when both numbers are known. When only the
     * episode number is known it uses the episode-only label, and when the episode number is
     * missing it returns null whatever the season number is.
     */
    public static final String getSeasonEpisodeLabel(ViewableInterface.VideoViewable.Episode episode, Context context) {
        Intrinsics.checkNotNullParameter(episode, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // For season 2, episode 5, both numbers are present and the combined label receives (2,
        // 5). For season null, episode 5, only the episode label is used with 5. For season 2,
        // episode null, the result is null.
        if (episode.getSeasonNumber() == null || episode.getEpisodeNumber() == null) {
            Number episodeNumber = episode.getEpisodeNumber();
            return episodeNumber == null ? null : LocalizationExtensionsKt.getLocalizedString(context, StringIds.show_episode_label, Integer.valueOf(episodeNumber.intValue()));
        } else {
            Integer seasonNumber = episode.getSeasonNumber();
            // The checkNotNull calls restate what the branch condition has already established:
            // both numbers were non-null when tested.
            Intrinsics.checkNotNull(seasonNumber);
            Integer episodeNumber2 = episode.getEpisodeNumber();
            Intrinsics.checkNotNull(episodeNumber2);

            // The two numbers are passed as an Object array, so their order has to match the
            // placeholders of the show_season_episode_label resource: season first, then episode.
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.show_season_episode_label, new Object[]{seasonNumber, episodeNumber2});
        }
    }

    /**
     * Parses the block's collectionUI JSON string into a CollectionUI with Gson. A null string
     * gives null, and any exception thrown while reading or parsing is swallowed and also gives
     * null. Callers cannot tell missing data apart from malformed JSON.
     */
    public static final CollectionUI parseCollectionUI(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        Intrinsics.checkNotNullParameter(collectionBlockInterface, "<this>");
        try {
            String collectionUI = collectionBlockInterface.getCollectionUI();
            // The anonymous TypeToken subclass captures the target type for Gson. A new Gson
            // instance is created on each call.
            return collectionUI != null ? (CollectionUI) new Gson().fromJson(collectionUI, new TypeToken<CollectionUI>() {
            }.getType()) : null;
        } catch (Exception e) {
            // Any parse failure is turned into null, so a bad collectionUI value falls back to
            // whatever the caller does for a missing one instead of crashing.
            return null;
        }
    }

    /**
     * Picks the episode to offer as "next up". It first returns the earliest episode, in season
     * order, that is playable now according to getPlaybackState. When none is playable, it sorts
     * all episodes by how many seconds remain until they become playable and returns the first.
     * Null seasons give null, and an empty episode list also ends in null.
     */
    public static final ViewableInterface.VideoViewable.Episode getNextUpEpisode(ViewableInterface.Show show) {
        Intrinsics.checkNotNullParameter(show, "<this>");
        List<Season> seasons = show.getSeasons();
        List<ViewableInterface.VideoViewable.Episode> list;
        if (seasons == null) {
            list = null;
        } else {
            Iterable r = seasons;

            ArrayList destination = new ArrayList();
            for (Object element : r) {
                // Seasons whose episode list is null are dropped before flattening, so the later
                // cast and checkNotNull only ever see non-null lists.
                if (((Season) element).getEpisodes() != null) {
                    destination.add(element);
                }
            }
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination, 10));
            Iterator it = destination.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                List episodes = ((Season) item).getEpisodes();
                // This check cannot fail, because the filter above kept only seasons with a
                // non-null episode list.
                Intrinsics.checkNotNull(episodes);
                collection.add(CollectionsKt.toMutableList((Collection) episodes));
            }
            // The copy into a mutable list is never null, so the flattened episode list is always
            // built once seasons exist.
            List episodeLists = CollectionsKt.toMutableList((Collection) collection);
            if (episodeLists != null) {
                list = (List<ViewableInterface.VideoViewable.Episode>) (List) CollectionsKt.flatten((Iterable) episodeLists);
            } else {
                list = null;
            }
        }
        ViewableInterface.VideoViewable.Episode t = null;
        Object ob;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    ob = null;
                    break;
                }
                Object next = it.next();

                // getPlaybackState is evaluated per episode in order, and the loop stops at the
                // first one that can be played now. Later episodes are not checked.
                if (getPlaybackState((ViewableInterface.VideoViewable.Episode) next).getPlayable()) {
                    ob = next;
                    break;
                }
            }
            t = (ViewableInterface.VideoViewable.Episode) ob;
        }

        // A playable episode takes priority, and the sort below runs only when none was found.
        if (t != null) {
            return t;
        }
        // This covers the case where the show had no seasons list; an empty list still reaches the
        // sort.
        if (list == null) {
            return null;
        }
        Object t1 = null;
        // Nothing playable yet: pick the episode that becomes playable soonest
        List sorted = CollectionsKt.sortedWith((Iterable) list, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                // Each comparison calls getPlaybackState again for both episodes, so the clock is
                // read many times during one sort. An episode with no future availability gets a
                // null seconds value instead of a number.
                FuturePlayability firstFuture = getPlaybackState((ViewableInterface.VideoViewable.Episode) first).getPlayableInFuture();
                Long firstSeconds = firstFuture != null ? Long.valueOf(firstFuture.getSecondsUntilPlayable()) : null;
                FuturePlayability secondFuture = getPlaybackState((ViewableInterface.VideoViewable.Episode) second).getPlayableInFuture();
                Long secondSeconds = secondFuture != null ? Long.valueOf(secondFuture.getSecondsUntilPlayable()) : null;
                // Kotlin's compareValues orders a null before any non-null value and otherwise
                // compares the Longs ascending. For example, episodes due in 600 and 60 seconds
                // sort as 60, then 600. sortedWith is stable, so ties keep their season order.
                return ComparisonsKt.compareValues(firstSeconds, secondSeconds);
            }
        });
        if (sorted != null) {
            // firstOrNull returns null for an empty list, which is how a show whose seasons hold
            // no episodes ends with no next-up episode.
            t1 = CollectionsKt.firstOrNull(sorted);
        }

        return (ViewableInterface.VideoViewable.Episode) t1;
    }

    /**
     * Prefers the poster resolved by getPoster, including an episode's fallback to its show
     * poster, and uses the plain image only when no poster is found anywhere.
     */
    public static final String getPosterImage(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        String poster = getPoster(viewableInterface);
        return poster == null ? viewableInterface.getImage() : poster;
    }

    /**
     * Returns the localized plural label for the number of seasons, such as one or several
     * seasons, or null when there are none.
     */
    public static final String getSeasonCountLabel(ViewableInterface.Show show, Context context) {
        Intrinsics.checkNotNullParameter(show, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // isCollectionEmpty decides the early null, so an empty seasons list never produces a "0
        // seasons" label.
        if (AndroidExtensionsKt.isCollectionEmpty((Collection) show.getSeasons())) {
            return null;
        }
        int string = StringRes.start_page_feature_show_seasons;
        List<Season> seasons = show.getSeasons();
        Integer numberOfSeasons = seasons == null ? null : Integer.valueOf(seasons.size());

        // The count serves twice: as the plural quantity that selects the grammatical form, and as
        // the format argument. With three seasons, getLocalizedPlural receives quantity 3 and the
        // argument 3. orZero turns a null count into 0.
        return LocalizationExtensionsKt.getLocalizedPlural(context, string, LogExtensionsKt.orZero(numberOfSeasons), new Object[]{LogExtensionsKt.orZero(show.getSeasons() != null ? Integer.valueOf(show.getSeasons().size()) : null)});
    }

    /**
     * Returns the header image for any VideoViewable, which covers movies, programs and episodes
     * through their shared parent type, and for shows. Any other type, such as a channel, gives
     * null.
     */
    public static final String getHeaderImage2(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.VideoViewable) {
            return ((ViewableInterface.VideoViewable) viewableInterface).getHeaderImage();
        }
        if (viewableInterface instanceof ViewableInterface.Show) {
            return ((ViewableInterface.Show) viewableInterface).getHeaderImage();
        }

        return null;
    }

    /**
     * Returns the viewable's own poster. An episode without one falls back to the poster of its
     * show when the show is present. The result is null when neither has a poster.
     */
    public static final String getPoster(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        ViewableInterface.Show show;
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
            String poster = viewableInterface.getPoster();
            // The assignment inside the condition runs only when the episode's own poster is null,
            // so the show is read only for the fallback.
            if (poster == null && (show = ((ViewableInterface.VideoViewable.Episode) viewableInterface).getShow()) != null) {
                poster = show.getPoster();
            }
            if (poster != null) {
                return poster;
            }
        } else {
            String poster2 = viewableInterface.getPoster();

            if (poster2 != null) {
                return poster2;
            }
        }
        return null;
    }

    /**
     * Builds the "time left" label for continue-watching. It subtracts the watch offset from the
     * duration, formats the remainder as hours and minutes with three localized patterns, and
     * wraps the result in the continue_watching_time_left string. There is no label when the
     * duration is unknown.
     */
    public static final String getTimeLeftLabel(ViewableInterface.VideoViewable videoViewable, Context context) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Integer duration = getDuration(videoViewable);
        // The duration comes from getDuration, so both a missing playable and a missing duration
        // end here with null.
        if (duration == null) {
            return null;
        }
        int intValue = duration.intValue();
        int string = StringIds.details_page_duration_h_min;
        int string2 = StringIds.details_page_duration_h;
        int string3 = StringIds.details_page_duration_min;
        int n = intValue;
        Integer watchOffset = getWatchOffset(videoViewable);
        // A null offset counts as zero, meaning nothing watched yet. For example, a duration of
        // 5400 with an offset of 1800 passes 3600 to formatHoursAndMinutes. The three patterns are
        // passed in the order hours-and-minutes, hours only, minutes only, which must match that
        // formatter's parameters.
        String timeLeftLabel = LocaleProvider.formatHoursAndMinutes(n - (watchOffset == null ? 0 : watchOffset.intValue()), LocalizationExtensionsKt.getLocalizedString(context, string), LocalizationExtensionsKt.getLocalizedString(context, string2), LocalizationExtensionsKt.getLocalizedString(context, string3));
        // checkNotNull throws if the formatter returns null, so a null from formatHoursAndMinutes
        // surfaces as an exception here rather than as a null label.
        Intrinsics.checkNotNull(timeLeftLabel);
        return LocalizationExtensionsKt.getLocalizedString(context, StringIds.continue_watching_time_left, timeLeftLabel);
    }

    /**
     * Reads the watch offset from the default playable. It returns null both when there is no
     * playable and when nothing has been recorded, which getTimeLeftLabel treats as zero.
     */
    public static final Integer getWatchOffset(ViewableInterface.VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Playable playable = videoViewable.getDefaultPlayable();
        return playable == null ? null : playable.getWatchOffset();
    }

    /**
     * Computes how far the default playable has been watched, as an integer percentage from the
     * watch offset and duration. It returns null when there is no playable, when the duration is
     * null or zero, or when the offset is exactly zero.
     */
    public static final Integer getWatchProgressPercent(ViewableInterface.VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Playable playable = videoViewable.getDefaultPlayable();
        if (playable != null) {
            // This duration check makes the non-null test in the condition below redundant, but
            // the zero check there is still needed.
            if (playable.getDuration() == null) {
                return null;
            }

            // A zero duration is excluded so the division below cannot divide by zero. A recorded
            // offset of exactly 0 also gives null, whereas a null offset passes and yields 0
            // percent through orZero.
            if ((playable.getDuration() != null && playable.getDuration() != 0) && (playable.getWatchOffset() == null || playable.getWatchOffset() != 0)) {
                // The offset is multiplied by 100 before dividing so that integer division keeps
                // whole-percent precision instead of truncating to 0.
                int offset = LogExtensionsKt.orZero(playable.getWatchOffset()) * 100;
                Integer duration = playable.getDuration();
                Intrinsics.checkNotNull(duration);
                // The division truncates: an offset of 1800 with a duration of 5400 gives 180000 /
                // 5400 = 33. Math.max raises any negative result to 0. Nothing caps the upper end,
                // so an offset larger than the duration gives a value above 100.
                return Math.max(offset / duration.intValue(), 0);
            }

            return null;
        }

        return null;
    }

    /**
     * Reads the webview JSON string carried by movies, programs, episodes, shows and channels, and
     * parses it with Gson into a list of WebviewMetadata. Other types, a missing string, and any
     * parse exception all give null, so callers only see a parsed list or null.
     */
    public static final List getWebviewMetadata(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        String webview = null;
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Movie) {
            webview = ((ViewableInterface.VideoViewable.Movie) viewableInterface).getWebview();
        } else if (viewableInterface instanceof ViewableInterface.VideoViewable.Program) {
            webview = ((ViewableInterface.VideoViewable.Program) viewableInterface).getWebview();
        } else if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
            webview = ((ViewableInterface.VideoViewable.Episode) viewableInterface).getWebview();
        } else if (viewableInterface instanceof ViewableInterface.Show) {
            webview = ((ViewableInterface.Show) viewableInterface).getWebview();
        } else if (viewableInterface instanceof ViewableInterface.Channel) {
            webview = ((ViewableInterface.Channel) viewableInterface).getWebview();
        } else {

            webview = null;
        }

        // Parsing is attempted only when some type supplied a string; otherwise the method skips
        // Gson entirely.
        if (webview != null) {
            try {
                // The TypeToken captures the list's element type so that Gson builds
                // WebviewMetadata objects rather than generic maps.
                return (List) new Gson().fromJson(webview, new TypeToken<List<? extends WebviewMetadata>>() {
                }.getType());
            } catch (Exception unused) {
                // A parse failure is swallowed and reported the same way as an absent webview
                // field.
                return null;
            }
        }

        return null;
    }

    // Shows the channel logo only when no HideThumbnailChannelLogo feature is configured
    public static final void bindChannelLogo(ViewableInterface.VideoViewable videoViewable, View channelLogoView, Function1 action) {
        // When shown, the logo view receives the channel's dark logo through the action, so the
        // caller decides how to load the image. The logo depends both on the model, because there
        // must be a default playable with a channel, and on the configuration, which is resolved
        // through the long type chain below.
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Intrinsics.checkNotNullParameter(channelLogoView, "channelLogoView");
        Intrinsics.checkNotNullParameter(action, "action");
        // The view is hidden first, so each early return below leaves it gone. Without this, a
        // recycled view could keep showing the logo of a previous item that had a channel.
        ViewExtensionsKt.setVisibleOrGone(channelLogoView, false);
        Playable playable = videoViewable.getDefaultPlayable();
        // No default playable means there is no channel to show, so the view stays hidden.
        if (playable == null) {
            return;
        }
        ViewableInterface.Channel channel = playable.getChannel();
        // A playable without a channel also leaves the logo hidden, and the config lookup is
        // skipped.
        if (channel == null) {
            return;
        }
        // The configuration is read through the view's own context, so the lookup below needs no
        // context from the caller.
        Context context2 = channelLogoView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The feature class being looked up is fixed to HideThumbnailChannelLogo. Of the class
        // comparisons that follow, only the one for that class matches, and hideLogoFeature can
        // only be set inside a branch that matched.
        KClass feature = Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class);
        HideThumbnailChannelLogo hideLogoFeature = null;
        Object config;
        // The chain compares the target class with each configurable feature type in turn. Every
        // branch stores its result in the same hideLogoFeature variable, which stays null unless
        // the matching branch finds a HideThumbnailChannelLogo.
        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // Each feature branch uses the same lookup order. The Features returned by
            // ConfigProvider.getFeatures come first, and only when they are null or lack the entry
            // is the value read from ConfigProvider.getConfig(...).getFeatures(). The instanceof
            // test then keeps the value only if it is a HideThumbnailChannelLogo.
            Features features = ConfigProvider.getFeatures(context2);
            if (features == null || (config = features.getNavigation()) == null) {
                config = ConfigProvider.getConfig(context2).getFeatures().getNavigation();
            }
            if (config instanceof HideThumbnailChannelLogo) {
                hideLogoFeature = (HideThumbnailChannelLogo) config;
            }
        } else {
            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features features = ConfigProvider.getFeatures(context2);
                if (features == null || (config = features.getAnalytics()) == null) {
                    config = ConfigProvider.getConfig(context2).getFeatures().getAnalytics();
                }
                if (config instanceof HideThumbnailChannelLogo) {
                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                }
            } else {
                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features features = ConfigProvider.getFeatures(context2);
                    if (features == null || (config = features.getOfflineDownload()) == null) {
                        config = ConfigProvider.getConfig(context2).getFeatures().getOfflineDownload();
                    }
                    if (config instanceof HideThumbnailChannelLogo) {
                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                    }
                } else {
                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Ads.class))) {
                        Features features = ConfigProvider.getFeatures(context2);
                        if (features == null || (config = features.getAds()) == null) {
                            config = ConfigProvider.getConfig(context2).getFeatures().getAds();
                        }
                        if (config instanceof HideThumbnailChannelLogo) {
                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                        }
                    } else {
                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                            Features features = ConfigProvider.getFeatures(context2);
                            if (features == null || (config = features.getOpenService()) == null) {
                                config = ConfigProvider.getConfig(context2).getFeatures().getOpenService();
                            }
                            if (config instanceof HideThumbnailChannelLogo) {
                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                            }
                        } else {

                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                                Features features = ConfigProvider.getFeatures(context2);
                                if (features == null || (config = features.getSocialLogin()) == null) {
                                    config = ConfigProvider.getConfig(context2).getFeatures().getSocialLogin();
                                }
                                if (config instanceof HideThumbnailChannelLogo) {
                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                }
                            } else {

                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                                    Features features = ConfigProvider.getFeatures(context2);
                                    if (features == null || (config = features.getParentalControl()) == null) {
                                        config = ConfigProvider.getConfig(context2).getFeatures().getParentalControl();
                                    }
                                    if (config instanceof HideThumbnailChannelLogo) {
                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                    }
                                } else {

                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                                        Features features = ConfigProvider.getFeatures(context2);
                                        if (features == null || (config = features.getIapRestoreButton()) == null) {
                                            config = ConfigProvider.getConfig(context2).getFeatures().getIapRestoreButton();
                                        }
                                        if (config instanceof HideThumbnailChannelLogo) {
                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                        }
                                    } else {

                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                                            Features features = ConfigProvider.getFeatures(context2);
                                            if (features == null || (config = features.getTvodSeeAllButton()) == null) {
                                                config = ConfigProvider.getConfig(context2).getFeatures().getTvodSeeAllButton();
                                            }
                                            if (config instanceof HideThumbnailChannelLogo) {
                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                            }
                                        } else {

                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                                                Features features = ConfigProvider.getFeatures(context2);
                                                if (features == null || (config = features.getChromecast()) == null) {
                                                    config = ConfigProvider.getConfig(context2).getFeatures().getChromecast();
                                                }
                                                if (config instanceof HideThumbnailChannelLogo) {
                                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                }
                                            } else {

                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Settings.class))) {
                                                    Features features = ConfigProvider.getFeatures(context2);
                                                    if (features == null || (config = features.getSettings()) == null) {
                                                        config = ConfigProvider.getConfig(context2).getFeatures().getSettings();
                                                    }
                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                    }
                                                } else {

                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Terms.class))) {
                                                        Features features = ConfigProvider.getFeatures(context2);
                                                        if (features == null || (config = features.getTerms()) == null) {
                                                            config = ConfigProvider.getConfig(context2).getFeatures().getTerms();
                                                        }
                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                        }
                                                    } else {

                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Faq.class))) {
                                                            Features features = ConfigProvider.getFeatures(context2);
                                                            if (features == null || (config = features.getFaq()) == null) {
                                                                config = ConfigProvider.getConfig(context2).getFeatures().getFaq();
                                                            }
                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                            }
                                                        } else {

                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                                                                Features features = ConfigProvider.getFeatures(context2);
                                                                if (features == null || (config = features.getSubscription()) == null) {
                                                                    config = ConfigProvider.getConfig(context2).getFeatures().getSubscription();
                                                                }
                                                                if (config instanceof HideThumbnailChannelLogo) {
                                                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                }
                                                            } else {

                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                    if (features == null || (config = features.getWatchList()) == null) {
                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getWatchList();
                                                                    }
                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                    }
                                                                } else {

                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Pip.class))) {
                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                        if (features == null || (config = features.getPip()) == null) {
                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getPip();
                                                                        }
                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                        }
                                                                    } else {

                                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Share.class))) {
                                                                            Features features = ConfigProvider.getFeatures(context2);
                                                                            if (features == null || (config = features.getShare()) == null) {
                                                                                config = ConfigProvider.getConfig(context2).getFeatures().getShare();
                                                                            }
                                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                            }
                                                                        } else {

                                                                            // The login and register entries are arrays, so
                                                                            // their comparisons use the array classes Login[]
                                                                            // and Register[] rather than the element types.
                                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Login[].class))) {
                                                                                Features features = ConfigProvider.getFeatures(context2);
                                                                                if (features == null || (config = features.getLoginMethods()) == null) {
                                                                                    config = ConfigProvider.getConfig(context2).getFeatures().getLoginMethods();
                                                                                }
                                                                                if (config instanceof HideThumbnailChannelLogo) {
                                                                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                }
                                                                            } else {
                                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Register[].class))) {
                                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                                    if (features == null || (config = features.getRegisterMethods()) == null) {
                                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getRegisterMethods();
                                                                                    }
                                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                    }
                                                                                } else {

                                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                                        if (features == null || (config = features.getRelatedThumbnails()) == null) {
                                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getRelatedThumbnails();
                                                                                        }
                                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                        }
                                                                                    } else {

                                                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                                                                                            Features features = ConfigProvider.getFeatures(context2);
                                                                                            if (features == null || (config = features.getWelcome()) == null) {
                                                                                                config = ConfigProvider.getConfig(context2).getFeatures().getWelcome();
                                                                                            }
                                                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                            }
                                                                                        } else {

                                                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                                                                                                Features features = ConfigProvider.getFeatures(context2);
                                                                                                if (features == null || (config = features.getNewsletter()) == null) {
                                                                                                    config = ConfigProvider.getConfig(context2).getFeatures().getNewsletter();
                                                                                                }
                                                                                                if (config instanceof HideThumbnailChannelLogo) {
                                                                                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                }
                                                                                            } else {

                                                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                                                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                                                    if (features == null || (config = features.getViewableView()) == null) {
                                                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getViewableView();
                                                                                                    }
                                                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                    }
                                                                                                } else {

                                                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Banner.class))) {
                                                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                                                        if (features == null || (config = features.getBanner()) == null) {
                                                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getBanner();
                                                                                                        }
                                                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                        }
                                                                                                    } else {

                                                                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                                                                                                            Features features = ConfigProvider.getFeatures(context2);
                                                                                                            if (features == null || (config = features.getCustomEntitlement()) == null) {
                                                                                                                config = ConfigProvider.getConfig(context2).getFeatures().getCustomEntitlement();
                                                                                                            }
                                                                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                            }
                                                                                                        } else {


                                                                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                                                                                                                Features features = ConfigProvider.getFeatures(context2);
                                                                                                                if (features == null || (config = features.getPrivacyPolicy()) == null) {
                                                                                                                    config = ConfigProvider.getConfig(context2).getFeatures().getPrivacyPolicy();
                                                                                                                }
                                                                                                                if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                    hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                }
                                                                                                            } else {

                                                                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                                                                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                                                                    if (features == null || (config = features.getSeeAllCollectionDisplay()) == null) {
                                                                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getSeeAllCollectionDisplay();
                                                                                                                    }
                                                                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                    }
                                                                                                                } else {

                                                                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                                                                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                                                                        if (features == null || (config = features.getSearchResultDisplay()) == null) {
                                                                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getSearchResultDisplay();
                                                                                                                        }
                                                                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                        }
                                                                                                                    } else {

                                                                                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                                                                                                                            Features features = ConfigProvider.getFeatures(context2);
                                                                                                                            if (features == null || (config = features.getSearchResultFilter()) == null) {
                                                                                                                                config = ConfigProvider.getConfig(context2).getFeatures().getSearchResultFilter();
                                                                                                                            }
                                                                                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                            }
                                                                                                                        } else {

                                                                                                                            // The platform branch reads the Android entry of the
                                                                                                                            // config's platforms instead of a features entry,
                                                                                                                            // and it has no second source to fall back to.
                                                                                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Platform.class))) {
                                                                                                                                Platforms platforms = ConfigProvider.getConfig(context2).getPlatforms();
                                                                                                                                Object android = platforms == null ? null : platforms.getAndroid();
                                                                                                                                if (android instanceof HideThumbnailChannelLogo) {
                                                                                                                                    hideLogoFeature = (HideThumbnailChannelLogo) android;
                                                                                                                                }
                                                                                                                            } else {

                                                                                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                                                                                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                    if (features == null || (config = features.getCollectionTitle()) == null) {
                                                                                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getCollectionTitle();
                                                                                                                                    }
                                                                                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                                    }
                                                                                                                                } else {

                                                                                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                                                                                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                        if (features == null || (config = features.getPayment()) == null) {
                                                                                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getPayment();
                                                                                                                                        }
                                                                                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                                        }
                                                                                                                                    } else {

                                                                                                                                        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Font.class))) {
                                                                                                                                            Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                            if (features == null || (config = features.getFont()) == null) {
                                                                                                                                                config = ConfigProvider.getConfig(context2).getFeatures().getFont();
                                                                                                                                            }
                                                                                                                                            if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                                hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                                            }
                                                                                                                                        } else {

                                                                                                                                            // This is the branch the fixed target class reaches.
                                                                                                                                            // It reads hideThumbnailChannelLogo directly, so it
                                                                                                                                            // needs no cast from Object.
                                                                                                                                            if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                                                                                                                                                Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                                // The Features from getFeatures take precedence. A
                                                                                                                                                // null Features object or a missing entry moves the
                                                                                                                                                // lookup to the base configuration.
                                                                                                                                                HideThumbnailChannelLogo hideThumbnailChannelLogo = features == null ? null : features.getHideThumbnailChannelLogo();
                                                                                                                                                if (hideThumbnailChannelLogo == null) {
                                                                                                                                                    hideThumbnailChannelLogo = ConfigProvider.getConfig(context2).getFeatures().getHideThumbnailChannelLogo();
                                                                                                                                                }
                                                                                                                                                // At this point the instanceof test passes exactly
                                                                                                                                                // when the value is non-null, so hideLogoFeature is
                                                                                                                                                // set whenever either source supplied an entry.
                                                                                                                                                if (hideThumbnailChannelLogo instanceof HideThumbnailChannelLogo) {
                                                                                                                                                    hideLogoFeature = hideThumbnailChannelLogo;
                                                                                                                                                }
                                                                                                                                            } else {

                                                                                                                                                if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Mms.class))) {
                                                                                                                                                    Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                                    if (features == null || (config = features.getMms()) == null) {
                                                                                                                                                        config = ConfigProvider.getConfig(context2).getFeatures().getMms();
                                                                                                                                                    }
                                                                                                                                                    if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                                        hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                                                    }
                                                                                                                                                } else {

                                                                                                                                                    if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Mux.class))) {
                                                                                                                                                        Features features = ConfigProvider.getFeatures(context2);
                                                                                                                                                        if (features == null || (config = features.getMux()) == null) {
                                                                                                                                                            config = ConfigProvider.getConfig(context2).getFeatures().getMux();
                                                                                                                                                        }
                                                                                                                                                        if (config instanceof HideThumbnailChannelLogo) {
                                                                                                                                                            hideLogoFeature = (HideThumbnailChannelLogo) config;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The presence of the entry alone hides the logo; none of its contents are read. For
        // example, a configured entry leaves the view gone, and no entry in either source makes it
        // visible.
        ViewExtensionsKt.setVisibleOrGone(channelLogoView, hideLogoFeature == null);
        // Reading visibility back from the view, rather than reusing the boolean, ties the
        // callback to the state the view actually ended up in.
        if (ViewExtensionsKt.isVisible(channelLogoView)) {
            // The action runs only for a visible logo, so the caller never loads an image into a
            // view that is gone.
            action.invoke(channel.getLogoDark());
        }

    }

    /**
     * Tells whether the viewable has an entitlement. For movies, programs, episodes, nodes and
     * channels it is true when their entitlement field is non-null. A show is entitled if it has
     * its own entitlement or if any episode in any season has one. Every other type is reported as
     * not entitled. getPlaybackState uses this result to decide whether a video can play.
     */
    public static final boolean hasEntitlement(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Movie) {
            return ((ViewableInterface.VideoViewable.Movie) viewableInterface).getEntitlement() != null;
        }
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Program) {
            return ((ViewableInterface.VideoViewable.Program) viewableInterface).getEntitlement() != null;
        }
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
            return ((ViewableInterface.VideoViewable.Episode) viewableInterface).getEntitlement() != null;
        }
        if (viewableInterface instanceof ViewableInterface.Node) {
            return ((ViewableInterface.Node) viewableInterface).getEntitlement() != null;
        }
        // Shows are checked in two steps: first the show's own entitlement, then its episodes.
        // This lets a show without a show-level entitlement still count as entitled through a
        // single episode.
        if (viewableInterface instanceof ViewableInterface.Show) {
            ViewableInterface.Show show = (ViewableInterface.Show) viewableInterface;
            if (show.getEntitlement() != null) {
                return true;
            }
            List<Season> seasons = show.getSeasons();
            if (seasons != null) {
                // These emptiness checks only skip iterating empty lists; an empty seasons or
                // episodes list simply finds nothing.
                if (!(seasons instanceof Collection) || !seasons.isEmpty()) {
                    for (Season season : seasons) {
                        List<ViewableInterface.VideoViewable.Episode> episodes = season.getEpisodes();
                        if (episodes != null) {
                            if (!(episodes instanceof Collection) || !episodes.isEmpty()) {
                                for (ViewableInterface.VideoViewable.Episode episode : episodes) {
                                    // Each episode is checked through the Episode branch of this
                                    // same method, so only its entitlement field is looked at. The
                                    // scan returns on the first entitled episode, in season order.
                                    if (hasEntitlement(episode)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (viewableInterface instanceof ViewableInterface.Channel) {
            // A channel is judged only by its own entitlement field.
            return ((ViewableInterface.Channel) viewableInterface).getEntitlement() != null;
        }

        // This is reached by a show with no entitlement on itself or any episode, and by any type
        // the branches above do not name.
        return false;
    }

    /**
     * Tells whether the broadcast is airing now, by comparing the start and stop values with
     * currentTimeSeconds. Both ends are inclusive: with start 100 and stop 200, a now of 100 or of
     * 200 counts as on air.
     */
    public static final boolean isOnAir(Broadcast broadcast) {
        Intrinsics.checkNotNullParameter(broadcast, "<this>");
        int start = broadcast.getStart();
        int stop = broadcast.getStop();
        long now = AndroidExtensionsKt.currentTimeSeconds();
        if (start <= now && stop >= now) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether the channel has no value from getBroadcastById.
     */
    public static final boolean isBroadcastMissing(ViewableInterface.Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "<this>");
        return channel.getBroadcastById() == null;
    }

    /**
     * Returns the localized text describing catch-up availability. It returns null without
     * catch-up data, the "expired" text once the window has ended, and the start text when the
     * window has not yet opened. Inside the window, the text depends on how much time is left.
     */
    public static final String getCatchupAvailabilityText(Playable playable, Context context) {
        Intrinsics.checkNotNullParameter(playable, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Catchup catchup = playable.getCatchup();
        if (catchup == null) {
            return null;
        }
        // This value is computed before the checks below. It is used only in the last branch,
        // where the window is known to be open.
        long timeUntilAvailabilityEnds = catchup.getTo() - AndroidExtensionsKt.currentTimeSeconds();
        // A window whose end has passed is reported as expired before its start is checked, so an
        // ended window never shows a start text.
        if (AndroidExtensionsKt.currentTimeSeconds() > catchup.getTo()) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_expired);
        }

        // A window that has not opened yet is handed to getCatchupStartText, which phrases it as a
        // future start rather than an end.
        if (catchup.getFrom() > AndroidExtensionsKt.currentTimeSeconds()) {
            return getCatchupStartText(playable, context);
        }

        // More than 604800 seconds (7 days) left shows the end date, with to converted to
        // milliseconds. Fewer than 86400 seconds (one day) shows hours, rounded up: 5000 seconds
        // gives 5000 / 3600 + 1 = 2. Anything from one to seven days shows whole days, truncated:
        // 200000 seconds gives 2. Exactly 86400 gives 1 day, and exactly 604800 gives 7 days
        // rather than a date.
        return timeUntilAvailabilityEnds > 604800 ? LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_available_date, LocaleProvider.formatDayMonth(catchup.getTo() * 1000L)) : timeUntilAvailabilityEnds < 86400 ? LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_available_hours, Long.valueOf((timeUntilAvailabilityEnds / 3600) + 1)) : LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_available_days, Long.valueOf(timeUntilAvailabilityEnds / 86400));
    }

    /**
     * Returns the localized "available from" text for a catch-up window that has not opened yet.
     * It returns null when there is no catch-up data or when the start time has already passed.
     */
    public static final String getCatchupStartText(Playable playable, Context context) {
        Intrinsics.checkNotNullParameter(playable, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Catchup catchup = playable.getCatchup();
        if (catchup == null) {
            return null;
        }
        // A start time in the past gives null, while a start equal to now continues with zero
        // seconds remaining.
        if (AndroidExtensionsKt.currentTimeSeconds() > catchup.getFrom()) {
            return null;
        }

        // from is read again from the catchup here, and the same from value is used again below as
        // the start time.
        long secondsToNextAvailability = catchup.getFrom() - AndroidExtensionsKt.currentTimeSeconds();
        long startTime = catchup.getFrom();
        // More than 43200 seconds (12 hours) away shows the day and month of the start, passing
        // from in milliseconds. Closer starts show a time of day: a start 50000 seconds away gets
        // a date, while one 3600 seconds away gets a time. Both branches fill the same
        // viewable_available_from_date string.
        return  secondsToNextAvailability > 43200 ? LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_available_from_date, LocaleProvider.formatDayMonth(startTime * 1000)) : LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_available_from_date, LocaleProvider.formatTimeOfDay(startTime));
    }

    /**
     * Decides whether the video can play now and, if not, whether it will later. It checks three
     * cases in order: a catch-up window that has not opened yet, an opened catch-up window, and no
     * catch-up at all. Only the first case fills FuturePlayability; every other result carries
     * null there. getNextUpEpisode relies on both parts.
     */
    public static final Playability getPlaybackState(ViewableInterface.VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Playable playable = videoViewable.getDefaultPlayable();
        boolean isPlayable = false;
        if (playable != null) {
            Catchup catchup = playable.getCatchup();
            if (catchup != null) {
                // A window that starts in the future always makes the video not playable now,
                // whether or not the user is entitled.
                if (catchup.getFrom() > AndroidExtensionsKt.currentTimeSeconds()) {
                    // For example, with now 1000 and from 1600, secondsUntilPlayable is 600.
                    // getNextUpEpisode sorts episodes by this number.
                    long secondsUntilPlayable = catchup.getFrom() - AndroidExtensionsKt.currentTimeSeconds();
                    boolean entitled = hasEntitlement(videoViewable);
                    long startTime = catchup.getFrom();
                    // The future record keeps the entitlement together with the start time and
                    // wait, so callers can tell apart content that is simply not yet available
                    // from content the user will also lack rights to.
                    FuturePlayability futurePlayability = new FuturePlayability(entitled, startTime, secondsUntilPlayable);
                    return new Playability(false, futurePlayability);
                }

                // For a window that has opened, the video is playable only when the user is
                // entitled and now still lies within [from, to]. With from 900, to 2000 and an
                // entitled user, now 1000 is playable and now 2500 is not, with no future
                // information given.
                if (hasEntitlement(videoViewable)) {
                    int from = catchup.getFrom();
                    int to = catchup.getTo();
                    long now = AndroidExtensionsKt.currentTimeSeconds();
                    // The bounds are inclusive, matching isInCatchupWindow, so the first and last
                    // second of the window both count.
                    if (from <= now && now <= (long) to) {
                        isPlayable = true;
                    } else {
                        isPlayable = false;
                    }
                } else {
                    isPlayable = false;
                }

                return new Playability(isPlayable, null);
            }
        }

        // Without catch-up data, playability depends only on having an entitlement and a default
        // playable. The default playable is read again here because this line is also reached when
        // the first read was null.
        if (!hasEntitlement(videoViewable) || videoViewable.getDefaultPlayable() == null) {
           isPlayable = false;
        } else {
            isPlayable = true;
        }

        return new Playability(isPlayable, null);
    }

    /**
     * Returns the human-readable duration text, which only movies and programs provide. Episodes,
     * shows, channels and other types give null.
     */
    public static final String getDurationHuman2(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Movie) {
            return ((ViewableInterface.VideoViewable.Movie) viewableInterface).getDurationHuman();
        }
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Program) {
            return ((ViewableInterface.VideoViewable.Program) viewableInterface).getDurationHuman();
        }

        return null;
    }

    /**
     * Returns the genres list for a viewable. The Episode test comes before the general
     * VideoViewable test because an episode is also a VideoViewable. An episode reports its show's
     * genres, or null without a show, and does not use its own.
     */
    public static final List getGenres2(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.Show) {
            return ((ViewableInterface.Show) viewableInterface).getGenres();
        }

        // If these two tests were swapped, episodes would fall into the VideoViewable branch and
        // return their own genres instead of their show's.
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
            ViewableInterface.Show show = ((ViewableInterface.VideoViewable.Episode) viewableInterface).getShow();
            return show == null ? null : show.getGenres();
        } else if (viewableInterface instanceof ViewableInterface.VideoViewable) {
            return ((ViewableInterface.VideoViewable) viewableInterface).getGenres();
        } else {
            if (viewableInterface instanceof ViewableInterface.Channel) {
                return ((ViewableInterface.Channel) viewableInterface).getGenres();
            }

            return null;
        }
    }

    /**
     * Returns the production year for movies and shows. An episode takes the year of its show, or
     * null when it has no show. Programs, channels and any other type give null.
     */
    public static final String getProductionYear2(ViewableInterface viewableInterface) {
        Intrinsics.checkNotNullParameter(viewableInterface, "<this>");
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Movie) {
            return ((ViewableInterface.VideoViewable.Movie) viewableInterface).getProductionYear();
        }
        if (viewableInterface instanceof ViewableInterface.Show) {
            return ((ViewableInterface.Show) viewableInterface).getProductionYear();
        }
        if (viewableInterface instanceof ViewableInterface.VideoViewable.Episode) {
            ViewableInterface.Show show = ((ViewableInterface.VideoViewable.Episode) viewableInterface).getShow();
            return show == null ? null : show.getProductionYear();
        }

        return null;
    }
}
