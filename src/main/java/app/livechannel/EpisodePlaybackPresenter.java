/*
 * Works out which episode of a show comes next and keeps announcing it on the event bus while
 * playback runs. bindViewable records a Show and resolves lastEpisode through selectFirstEpisode.
 * onPlaybackStarted then runs a ProgressTimer on the given handler that posts an EpisodeSelection
 * for that episode, and onBuffering and unsubscribe stop the timer. subscribe listens for
 * ShowRefreshEvent, which stops the timer, stores lastEpisode's playable id in the properties,
 * rebinds the show's metadata and recomputes lastEpisode. The three mutable fields are shared by
 * all of these callbacks.
 */
package app.livechannel;

import android.os.Handler;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.Season;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;

import timer.ProgressTimer;
import pc.RxEventBus;
import app.extensions.SubscriptionExtensions;
import app.playback.EpisodeSelection;
import app.playback.ShowRefreshEvent;

import java.util.List;

import player2.PlayerCallbacks;
import player2.PlayerProperties;

import rx.Observable;
import rx.Subscription;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Playback presenter for show episodes.
 */

public final class EpisodePlaybackPresenter extends PlaybackPresenter {
    /**
     * Set only by bindViewable; while it is null, refresh events do nothing.
     */
    public ViewableInterface.Show lastShow;
    /**
     * Holds whatever getNextEpisode returned and may be null, in which case onPlaybackStarted
     * starts no timer.
     */
    public ViewableInterface.VideoViewable.Episode lastEpisode;
    public ProgressTimer refreshTimer;
    /**
     * Every ProgressTimer is built on this handler, so the reporting callback runs on that
     * handler's thread.
     */
    public final Handler handler;

    public EpisodePlaybackPresenter(PlayerProperties properties, PlayerCallbacks detailsView, DataManager dataManager,
                                    Handler handle, LocalizedStringDatabase database) {
        super(properties, detailsView, dataManager, database);
        this.handler = handle;
    }

    /**
     * These static accessors let the local RefreshHandler class reach the presenter's state and
     * selection logic.
     */
    public static final void updateShow(EpisodePlaybackPresenter presenter, ViewableInterface.Show show) {
        presenter.selectFirstEpisode(show);
    }

    public static final ViewableInterface.VideoViewable.Episode getLastEpisode(EpisodePlaybackPresenter presenter) {
        return presenter.lastEpisode;
    }

    public static final ProgressTimer getRefreshTimer(EpisodePlaybackPresenter presenter) {
        return presenter.refreshTimer;
    }

    public static final ViewableInterface.Show getLastShow(EpisodePlaybackPresenter presenter) {
        return presenter.lastShow;
    }

    @Override
    public void onPlaybackStarted() {
        super.onPlaybackStarted();

        // Periodically reports the episode and whether fewer than 15 seconds of playback remain.
        PlayerCallbacks view = getPlayerView();
        // The episode is captured in a local, so a running timer keeps reporting it even if
        // lastEpisode is reassigned later.
        ViewableInterface.VideoViewable.Episode episode = lastEpisode;
        if (episode != null) {
            ProgressTimer timer = refreshTimer;
            // The previous timer is stopped before it is replaced, so two timers never post for
            // the same presenter.
            if (timer != null) timer.stop();
            refreshTimer = new ProgressTimer(handler, new Function0() {
                @Override
                public final Object invoke() {
                    // For example, a duration of 600000 and a position of 590000 leave 10000,
                    // which is under 15000, so the flag is true.
                    long length = view.getDuration2() - view.getPlaybackPosition();
                    RxEventBus.instance.post(new EpisodeSelection(episode, length < 15000L));
                    return Unit.INSTANCE;
                }
            });
            refreshTimer.start(1L, 0L);
        }
    }

    /**
     * If the properties already hold a playable id, that id is used. Otherwise it falls back to
     * the default playable of the first episode of the first season. Any missing season, episode
     * list, episode or playable leaves the id null.
     */
    public final void selectFirstEpisode(ViewableInterface.Show show) {
        String s = getProperties().getPlayableId();
        if (s == null) {
            List<Season> seasons = show.getSeasons();
            Season season = CollectionsKt.firstOrNull(seasons);
            if (season != null) {
                List<ViewableInterface.VideoViewable.Episode> episodes = season.getEpisodes();
                if (episodes != null) {
                    ViewableInterface.VideoViewable.Episode episode = CollectionsKt.firstOrNull(episodes);
                    if (episode != null) {
                        Playable defaultPlayable = episode.getDefaultPlayable();
                        if (defaultPlayable != null) s = defaultPlayable.getId();
                    }
                }
            }
        }
        // lastEpisode is overwritten even when the id stayed null, so a show with no usable
        // episodes can reset it.
        lastEpisode = ModelExtensionsKt.getNextEpisode(show, s);
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        ProgressTimer timer = refreshTimer;
        if (timer != null) timer.stop();
        // Clearing the field lets onPlaybackStarted tell that no timer is running.
        refreshTimer = null;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Observable observable = RxEventBus.instance.ofType(ShowRefreshEvent.class);

        final class RefreshHandler extends Lambda implements Function1 {
            RefreshHandler() {
                super(1);
            }

            /**
             * The playable id must be stored before updateShow runs. selectFirstEpisode then
             * starts from lastEpisode's id instead of falling back to the first episode.
             */
            public final void handle(Object event) {
                ProgressTimer timer = getRefreshTimer(EpisodePlaybackPresenter.this);
                if (timer != null) timer.stop();
                ViewableInterface.Show show = getLastShow(EpisodePlaybackPresenter.this);
                if (show != null) {
                    PlayerProperties properties = getProperties();
                    ViewableInterface.VideoViewable.Episode episode = getLastEpisode(EpisodePlaybackPresenter.this);
                    Playable defaultPlayable;
                    String id;
                    if (episode != null && (defaultPlayable = episode.getDefaultPlayable()) != null) {
                        id = defaultPlayable.getId();
                    } else {
                        id = null;
                    }
                    properties.setPlayableId(id);
                    createMetadataAndBind(show);
                    updateShow(EpisodePlaybackPresenter.this, show);
                }
            }

            @Override
            public Object invoke(Object event) {
                this.handle(event);
                return Unit.INSTANCE;
            }
        }
        RefreshHandler refreshHandler = new RefreshHandler();
        // Registering through addSubscription lets unsubscribeAll in unsubscribe release this
        // listener.
        Subscription subscription = observable.subscribe(new SubscriptionExtensions.ActionAdapterA(refreshHandler));
        SubscriptionExtensions.addSubscription(subscription, this);
    }

    @Override
    public void bindViewable(ViewableInterface viewable) {
        super.bindViewable(viewable);
        // Viewables that are not a Show leave lastShow and lastEpisode as they were.
        if (viewable instanceof ViewableInterface.Show) {
            lastShow = (ViewableInterface.Show) viewable;
            selectFirstEpisode(lastShow);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        SubscriptionExtensions.unsubscribeAll(this);
        ProgressTimer timer = refreshTimer;
        // The timer is stopped but left assigned; onBuffering is what clears the field.
        if (timer != null) timer.stop();
    }
}
