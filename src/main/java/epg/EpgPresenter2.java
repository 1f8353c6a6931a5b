/*
 * Loads channel and broadcast data per date for an EPG view, merges it into one connection and
 * tracks which dates are loaded, in flight or failed. Each date goes through fetchEpgData, which
 * marks it in flight, fetches on the io scheduler, drops edges without a node, pairs the result
 * with its date and wraps any failure with that date; results are observed on the main thread.
 * Loads and refreshes hand results to storeEpgData, which keeps the first connection and merges
 * later broadcasts into it, while reloads go through storeOrClear. Failures pass through
 * handleError, which marks the date failed before a view callback shows the error.
 * createSubscriptions must run before any load, refresh, reload or unsubscribe.
 */
package epg;

import android.os.Bundle;

import app.ui.util.SubscriptionExtensionsKt;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.UserChannelsConnection;
import com.bradatra.android.mamo.api.model.UserChannelsEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import util.DateUtils;

public final class EpgPresenter2 implements EpgPresenter {
    public static final Companion Companion = new Companion(null);

    /**
     * Source of the network call; fetchEpgData uses its metadata service with only the date
     * argument set.
     */
    @NotNull
    public final DataManager dataManager;

    /**
     * Null until createSubscriptions runs; load, refresh, reload and unsubscribe all read it and
     * throw UninitializedPropertyAccessException while it is null.
     */
    @NotNull
    public CompositeSubscription subscriptions;

    /**
     * The merged result: the first stored connection, with broadcasts from later dates spliced
     * into its channels. Null until the first successful store or a restore.
     */
    @Nullable
    public UserChannelsConnection epgData;

    /**
     * Receives every UI callback; data and error callbacks arrive on the main thread through
     * observeOn, while showDateLoading runs on the caller's thread inside fetchEpgData.
     */
    @NotNull
    public final EpgViewContract view;
    /**
     * Keyed by formatted date: absent means never requested or forgotten after a failure, FALSE
     * means a fetch is in flight, TRUE means data is stored. fetchEpgData skips any date that
     * already has an entry.
     */
    public HashMap loadedDates;
    /**
     * Formatted dates whose last fetch failed, always mapped to TRUE; set by handleError and
     * removed when the date is fetched again or stored.
     */
    public HashMap failedDates;

    /**
     * Success callback for refreshEpgForDate; stores the result through storeEpgData, exactly as
     * LoadConsumer does.
     */
    private final class RefreshLoadConsumer extends Lambda implements Function1 {
        RefreshLoadConsumer() {
            super(1);
        }

        public final void invoke(EpgDataByDate data) {
            EpgPresenter2 presenter = EpgPresenter2.this;
            Intrinsics.checkNotNull(data);
            onLoadedData(presenter, data);
        }

        @Override
        public Object invoke(Object o) {
            invoke((EpgDataByDate) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success callback for loadDates; each date's result goes to storeEpgData as it arrives.
     */
    private final class LoadConsumer extends Lambda implements Function1 {
        LoadConsumer() {
            super(1);
        }

        public final void invoke(EpgDataByDate data) {
            EpgPresenter2 presenter = EpgPresenter2.this;
            Intrinsics.checkNotNull(data);
            onLoadedData(presenter, data);
        }

        @Override
        public Object invoke(Object o) {
            invoke((EpgDataByDate) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success callback for reloadEpgForDate; routes the result through storeOrClear, so an empty
     * result clears the view instead of being merged.
     */
    private final class ReloadConsumer extends Lambda implements Function1 {
        ReloadConsumer() {
            super(1);
        }

        public final void invoke(EpgDataByDate data) {
            EpgPresenter2 presenter = EpgPresenter2.this;
            Intrinsics.checkNotNull(data);
            onRefreshedData(presenter, data);
        }

        @Override
        public Object invoke(Object o) {
            invoke((EpgDataByDate) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Map step in fetchEpgData that drops edges without a node before the result is tagged with
     * its date; it changes and returns the same connection.
     */
    private final class ConnectionFilter extends Lambda implements Function1 {
        ConnectionFilter() {
            super(1);
        }

        public final UserChannelsConnection invoke(UserChannelsConnection connection) {
            EpgPresenter2 presenter = EpgPresenter2.this;
            Intrinsics.checkNotNull(connection);
            return applyFilter(presenter, connection);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((UserChannelsConnection) o);
        }
    }

    /**
     * Carries the date of a failed fetch to handleError. The wrapped failure is held in a field,
     * not set as the cause, so getCause() returns null; equality is by date and wrapped throwable.
     */
    public static final class ThrowableWithDate extends Throwable {
        @NotNull
        public final String date;
        @NotNull
        public final Throwable throwable;

        public ThrowableWithDate(@NotNull String date, @NotNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.date = date;
            this.throwable = throwable;
        }

        @NotNull
        public final String getDate() {
            return date;
        }

        @NotNull
        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThrowableWithDate)) {
                return false;
            }
            ThrowableWithDate throwableWithDate = (ThrowableWithDate) other;
            if (!Intrinsics.areEqual(this.date, throwableWithDate.date)) {
                return false;
            }
            return Intrinsics.areEqual(this.throwable, throwableWithDate.throwable);
        }

        @Override
        public int hashCode() {
            return (this.date.hashCode() * 31) + this.throwable.hashCode();
        }

        @NotNull
        public String toString() {
            return "ThrowableWithDate(date=" + this.date + ", throwable=" + this.throwable + ')';
        }
    }

    /**
     * Pairs a fetched connection with the formatted date it was requested for; that date decides
     * which loadedDates entry turns TRUE when stored.
     */
    public static final class EpgDataByDate {
        @NotNull
        public final String date;
        @NotNull
        public final UserChannelsConnection epgData;

        public EpgDataByDate(@NotNull String date, @NotNull UserChannelsConnection epgData) {
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(epgData, "epgData");
            this.date = date;
            this.epgData = epgData;
        }

        @NotNull
        public final String getDate() {
            return date;
        }

        @NotNull
        public final UserChannelsConnection getEpgData3() {
            return epgData;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EpgDataByDate)) {
                return false;
            }
            EpgDataByDate epgDateByData = (EpgDataByDate) other;
            if (!Intrinsics.areEqual(this.date, epgDateByData.date)) {
                return false;
            }
            return Intrinsics.areEqual(this.epgData, epgDateByData.epgData);
        }

        @Override
        public int hashCode() {
            return (this.date.hashCode() * 31) + this.epgData.hashCode();
        }

        @NotNull
        public String toString() {
            return "EpgDataByDate(date=" + this.date + ", epgData=" + this.epgData + ')';
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Starts with empty date maps and no data; subscriptions stays null until createSubscriptions.
     */
    public EpgPresenter2(@NotNull EpgViewContract view, @NotNull DataManager dataManager) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.view = view;
        this.dataManager = dataManager;
        this.loadedDates = new HashMap();
        this.failedDates = new HashMap();
    }

    /**
     * Returns the merged connection, or null before anything is stored or restored.
     */
    @Override
    @Nullable
    public UserChannelsConnection getEpgData() {
        return this.epgData;
    }

    /**
     * Builds the fetch for one formatted date, or an empty observable if the date already has a
     * loadedDates entry, so repeated calls for a date in flight or loaded fetch nothing. The map
     * updates and showDateLoading happen now, when the observable is built, not when it is
     * subscribed.
     */
    public final Observable<EpgDataByDate> fetchEpgData(String date) {
        Observable<EpgDataByDate> epgDataByDateObservable;
        String message;
        if (!this.loadedDates.containsKey(date)) {
            this.loadedDates.put(date, Boolean.FALSE);
            this.failedDates.remove(date);
            this.view.showDateLoading(date);
            Observable<UserChannelsConnection> connection = this.dataManager.getMetaDataService().getEpgData(null, null, date);
            Function1 filter = new ConnectionFilter();
            Observable connectionObservable = connection.map(item -> mapToConnection(filter, item));
            Function1 mapper = new EpgDataByDateMapper(date);
            Observable epgDataByDateValue = connectionObservable.map(item -> mapToEpgDataByDate(mapper, item));
            Function1 errorWrapper = new ThrowableWrapper(date);
            // ThrowableWrapper throws instead of returning a value, so the observable still fails,
            // now with a ThrowableWithDate that tells handleError which date to mark.
            epgDataByDateObservable = epgDataByDateValue.onErrorReturn(item -> mapErrorToThrowableWithDate(errorWrapper, item));
            message = "onErrorReturn(...)";
        } else {
            epgDataByDateObservable = Observable.empty();
            message = "empty(...)";
        }
        Intrinsics.checkNotNullExpressionValue(epgDataByDateObservable, message);
        return epgDataByDateObservable;
    }

    /**
     * Formats the epoch millis with DateUtils.formatDate, the same key form the maps use; a date
     * with no entry counts as not failed.
     */
    @Override
    public boolean isDateFailed(long date) {
        Boolean failed = (Boolean) this.failedDates.get(DateUtils.formatDate(date));
        return failed == null ? false : ((boolean) (boolean)failed);
    }

    /**
     * True only while the date's entry is FALSE, that is requested and not yet stored; a missing
     * entry defaults to TRUE and so gives false, as does a stored date.
     */
    @Override
    public boolean needsLoading(long date) {
        Boolean loaded = (Boolean) this.loadedDates.get(DateUtils.formatDate(date));
        return !(loaded == null ? Boolean.TRUE : ((Boolean)loaded).booleanValue());
    }

    /**
     * Writes nothing until some data is stored; then saves the merged connection and loadedDates
     * together through Parceler, leaving failedDates out.
     */
    @Override
    public void saveState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        UserChannelsConnection connectionValue = this.epgData;
        if (connectionValue != null) {
            outState.putParcelable("args_epg_data", Parcels.wrap(connectionValue));
            outState.putParcelable("args_epg_loaded_dates", Parcels.wrap(this.loadedDates));
        }
    }

    @Override
    public void restoreState(@NotNull Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        // Restores only when both keys are present, matching the pair saveState writes;
        // failedDates and subscriptions are left as they are.
        if (savedInstanceState.containsKey("args_epg_data") && savedInstanceState.containsKey("args_epg_loaded_dates")) {
            Object uc = Parcels.unwrap(savedInstanceState.getParcelable("args_epg_data"));
            this.epgData = (UserChannelsConnection) uc;
            Object ld = Parcels.unwrap(savedInstanceState.getParcelable("args_epg_loaded_dates"));
            Intrinsics.checkNotNullExpressionValue(ld, "unwrap(...)");
            this.loadedDates = (HashMap) ld;
        }
    }

    /**
     * Splices the broadcasts of each channel in the new connection into the stored channel with
     * the same non-null id. Channels found only in the new data are not added, and nothing happens
     * before the first store. Example: stored starts 100, 200, 300 and new broadcasts whose last
     * starts at 250 go in at index 2, between 200 and 300.
     */
    public final void mergeBroadcasts(UserChannelsConnection epgData) {
        List<Broadcast> broadcasts;
        Broadcast lastBroadcast;
        UserChannelsConnection existingEpgData = this.epgData;
        if (existingEpgData == null) {
            return;
        }
        List<UserChannelsEdge> existingEdges = existingEpgData.getEdges();
        if (existingEdges == null) {
            return;
        }
        for (UserChannelsEdge existingEdge : existingEdges) {
            List<UserChannelsEdge> edges = epgData.getEdges();
            if (edges == null) {
                continue;
            }
            for (UserChannelsEdge edge : edges) {
                String existingChannelId = null;
                ViewableInterface.Channel existingNode;
                if (existingEdge != null && (existingNode = existingEdge.getNode()) != null) {
                    existingChannelId = existingNode.getBradatraId();
                }
                if (existingChannelId != null) {
                    String channelId = null;
                    ViewableInterface.Channel newNode;
                    if (edge != null && (newNode = edge.getNode()) != null) {
                        channelId = newNode.getBradatraId();
                    }
                    if (channelId != null) {
                        ViewableInterface.Channel node = existingEdge.getNode();
                        ViewableInterface.Channel edgeNode = edge.getNode();
                        // Both ids were checked non-null above; the first matching new edge ends
                        // the inner loop through the break below.
                        if (Intrinsics.areEqual(node == null ? null : node.getBradatraId(), edgeNode == null ? null : edgeNode.getBradatraId())) {
                            ViewableInterface.Channel node2 = edge.getNode();
                            // Stays 0 when the new channel has no broadcasts, in which case the
                            // list added below is empty and the index does not matter; a null new
                            // list fails the checkNotNull further down.
                            long lastBroadcastTimestamp = 0;
                            if (node2 != null && (broadcasts = node2.getBroadcasts()) != null && (lastBroadcast = (Broadcast) CollectionsKt.lastOrNull(broadcasts)) != null) {
                                lastBroadcastTimestamp = lastBroadcast.getStart();
                            }
                            ViewableInterface.Channel node3 = existingEdge.getNode();
                            List<Broadcast> broadcasts2 = node3 != null ? node3.getBroadcasts() : null;
                            // The stored channel must already have a broadcast list; a null one
                            // throws here.
                            Intrinsics.checkNotNull(broadcasts2);
                            List broadcasts3 = CollectionsKt.filterNotNull(broadcasts2);
                            List mergeBroadcasts = null;
                            int broadcastPlacement = findBroadcastIndex(lastBroadcastTimestamp, broadcasts3);
                            ViewableInterface.Channel node4 = existingEdge.getNode();
                            if (node4 == null) {
                                break;
                            }
                            ViewableInterface.Channel node5 = existingEdge.getNode();
                            if (!(node5 == null || (broadcasts2 = node5.getBroadcasts()) == null) && broadcasts2 != null) {
                                mergeBroadcasts = CollectionsKt.toMutableList(broadcasts2);
                                if (!(mergeBroadcasts == null)) {
                                    ViewableInterface.Channel node6 = edge.getNode();
                                    Intrinsics.checkNotNull(node6);
                                    broadcasts2 = node6.getBroadcasts();
                                    Intrinsics.checkNotNull(broadcasts2);
                                    mergeBroadcasts.addAll(broadcastPlacement, (Collection) broadcasts2);
                                }
                            }
                            // Replaces the stored channel's list with the merged copy rather than
                            // editing the old list in place.
                            node4.setBroadcasts(mergeBroadcasts);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached only from ReloadConsumer: an empty or missing edge list clears the view and forgets
     * every loaded date so any can be fetched again, while the stored connection is kept; other
     * results are stored and merged normally.
     */
    public final void storeOrClear(EpgDataByDate epgDataByDate) {
        Collection<UserChannelsEdge> edges = (Collection) epgDataByDate.getEpgData3().getEdges();
        if (edges == null || edges.isEmpty()) {
            this.view.clearEpg();
            this.loadedDates.clear();
            return;
        }
        storeEpgData(epgDataByDate);
    }

    /**
     * Must run before any load, refresh, reload or unsubscribe, which otherwise throw; it installs
     * a fresh composite each time.
     */
    @Override
    public void createSubscriptions() {
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Cancels every load, refresh and reload added to the current composite.
     */
    @Override
    public void unsubscribe() {
        CompositeSubscription currentSubscriptions = this.subscriptions;
        if (currentSubscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptions");
        }
        currentSubscriptions.unsubscribe();
    }

    /**
     * Loads the day of startTime and, unless it falls outside the view's days-back window, the day
     * before, in that order. Example: with startTime 12 hours after the threshold, the day before
     * is 12 hours before it and is skipped.
     */
    @Override
    public void loadDaysAround(long startTime) {
        // Earliest allowed time: server-adjusted now minus getDaysBack() whole days in millis.
        long thresholdInMillis = System.currentTimeMillis() - DateUtils.getServerOffset() - TimeUnit.SECONDS.toMillis(this.view.getDaysBack() * 24 * 60 * 60);
        String loadingDate = DateUtils.formatDate(startTime);
        long dayBeforeEpoch = startTime - (24 * 60 * 60 * 1000);
        // An empty string marks the skipped day; the loop below filters it out instead of passing
        // it on.
        String dayBefore = dayBeforeEpoch <= thresholdInMillis ? "" : DateUtils.formatDate(dayBeforeEpoch);
        Iterator iterator = CollectionsKt.listOfNotNull((Object[]) (new String[]{loadingDate, dayBefore})).iterator();
        ArrayList dates = new ArrayList();
        String s;
        do {
            if (!iterator.hasNext()) {
                this.loadDates(dates);
                return;
            }

            s = (String)iterator.next();
            if (s.length() != 0) {
                dates.add(s);
            }
        } while(true);
    }

    /**
     * Fetches one day through the same in-flight check as other loads, so a date already in
     * loadedDates yields nothing; success is stored, failure marks the date failed and calls
     * showError.
     */
    @Override
    public void refreshEpgForDate(long epgDate) {
        String date = DateUtils.formatDate(epgDate);
        CompositeSubscription currentSubscriptions = this.subscriptions;
        if (currentSubscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptions");
        }
        Intrinsics.checkNotNull(date);
        Observable observable = fetchEpgData(date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 consumer = new RefreshLoadConsumer();
        Subscription disposable = observable.subscribe(item -> invokeLoadConsumer(consumer, item), throwable -> onLoadError(this, (Throwable) throwable));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        SubscriptionExtensionsKt.addSubscription(currentSubscriptions, disposable);
        // Clears any earlier failure mark even when no fetch started because the date already had
        // a loadedDates entry.
        this.failedDates.remove(date);
    }

    /**
     * Like refreshEpgForDate, but the view is told a reload started, results go through
     * storeOrClear and errors reach showErrorMessage; a date already in loadedDates fetches
     * nothing after onReloadStarted.
     */
    @Override
    public void reloadEpgForDate(long date) {
        this.view.onReloadStarted();
        String formattedDate = DateUtils.formatDate(date);
        CompositeSubscription currentSubscriptions = this.subscriptions;
        if (currentSubscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptions");
        }
        Intrinsics.checkNotNull(formattedDate);
        Observable observable = fetchEpgData(formattedDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 consumer = new ReloadConsumer();
        Subscription disposable = observable.subscribe(item -> invokeRefreshConsumer(consumer, item), throwable -> onRefreshError(this, (Throwable) throwable));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        SubscriptionExtensionsKt.addSubscription(currentSubscriptions, disposable);
    }

    /**
     * Keeps edges that have a node, in order, and writes the new list back into the same
     * connection. The edge list and every edge must be non-null, or checkNotNull throws.
     */
    public final UserChannelsConnection removeEdgesWithoutNode(UserChannelsConnection channelsConnection) {
        List<UserChannelsEdge> edges = (List)channelsConnection.getEdges();
        Intrinsics.checkNotNull(edges);
        Iterator<UserChannelsEdge> iterator = edges.iterator();

        ArrayList<UserChannelsEdge> result = new ArrayList<>();
        UserChannelsEdge element;
        do {
            if (!iterator.hasNext())
                break;
            element = iterator.next();
            Intrinsics.checkNotNull(element);
            if (element.getNode() != null)
                result.add(element);
        } while (true);
        channelsConnection.setEdges(result);
        return channelsConnection;
    }

    /**
     * Builds every date's fetch up front, which marks each in flight and shows its loading state,
     * then runs them one at a time: flatMap with maxConcurrent 1 subscribes to the next fetch only
     * after the previous one completes. Dates already in loadedDates add empty observables.
     */
    public final void loadDates(List<String> dates) {
        Iterator<String> iterator = dates.iterator();
        ArrayList fetchObservables = new ArrayList();
        while (iterator.hasNext()) {
            fetchObservables.add(this.fetchEpgData(iterator.next()));
        }
        CompositeSubscription currentSubscriptions = this.subscriptions;
        if (currentSubscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptions");
        }
        Observable observable = Observable.from(fetchObservables);
        Function1 fetchObservable = IdentityObservable.INSTANCE;
        Observable merged = observable.flatMap(item -> mapToObservable(fetchObservable, item), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 consumer = new LoadConsumer();

        // The merge stops at the first error, so the dates after it, marked in flight, are forgotten.
        Subscription disposable = merged.subscribe(item -> invokeConsumer(consumer, item), throwable -> {
            // The two-argument remove deletes only entries still FALSE, so dates stored before the
            // failure stay TRUE.
            dates.forEach(date -> this.loadedDates.remove(date, Boolean.FALSE));
            onLoadErrorReport(this, (Throwable) throwable);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        SubscriptionExtensionsKt.addSubscription(currentSubscriptions, disposable);
    }

    /**
     * The first connection becomes the base; later ones only add broadcasts to channels it already
     * has. The view always gets the whole merged connection, keyed by the date just stored.
     */
    public final void storeEpgData(EpgDataByDate epgDataByDate) {
        if (this.epgData == null) {
            this.epgData = epgDataByDate.getEpgData3();
        } else {
            this.mergeBroadcasts(epgDataByDate.getEpgData3());
        }

        this.loadedDates.put(epgDataByDate.getDate(), Boolean.TRUE);
        this.failedDates.remove(epgDataByDate.getDate());
        this.view.showEpgData(epgDataByDate.getDate(), this.epgData);
    }

    // Index of the first broadcast starting after the timestamp, or the list size if there is none.
    public final int findBroadcastIndex(long timestamp, List<Broadcast> broadcasts) {
        // Example: starts 100, 200, 300 with timestamp 200 stop at 300 and return 2; timestamp 300
        // runs off the end and returns 3. The search goes in list order, and indexOf returns the
        // first equal element.
        Iterator iterator = broadcasts.iterator();

        Broadcast broadcast;
        do {
            if (!iterator.hasNext()) {
                broadcast = null;
                break;
            }

            broadcast = (Broadcast)iterator.next();
        } while(timestamp >= broadcast.getStart());
        Broadcast found = broadcast;
        return found != null ? broadcasts.indexOf(found) : broadcasts.size();
    }

    /**
     * Unwraps a ThrowableWithDate: its date loses its loadedDates entry so a later call can fetch
     * it again, is marked failed, and only the inner throwable reaches the consumer. Other
     * throwables pass through with no map changes.
     */
    public final void handleError(Throwable throwable, Function1 consumer) {
        Throwable target = throwable;
        if (throwable instanceof ThrowableWithDate) {
            this.loadedDates.remove(((ThrowableWithDate)throwable).getDate());
            this.failedDates.put(((ThrowableWithDate)throwable).getDate(), Boolean.TRUE);
            target = ((ThrowableWithDate)throwable).getThrowable();
        }
        consumer.invoke(target);
    }

    /**
     * The static bridges below adapt the Kotlin function objects and presenter methods to the Rx
     * callbacks in fetchEpgData, loadDates, refreshEpgForDate and reloadEpgForDate.
     */
    public static final UserChannelsConnection applyFilter(EpgPresenter2 epgPresenter2, UserChannelsConnection connection) {
        return epgPresenter2.removeEdgesWithoutNode(connection);
    }

    public static final void invokeLoadConsumer(Function1 consumer, Object item) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(item);
    }

    /**
     * Refresh failures report through ReportLoadErrorHandler, reload failures through
     * DisplayErrorHandler in onRefreshError, and multi-date load failures through
     * ReportErrorHandler in onLoadErrorReport.
     */
    public static final void onLoadError(EpgPresenter2 epgPresenter2, Throwable e) {
        Intrinsics.checkNotNullParameter(epgPresenter2, "this$0");
        Intrinsics.checkNotNull(e);
        epgPresenter2.handleError(e, new ReportLoadErrorHandler(epgPresenter2));
    }

    public static final void invokeRefreshConsumer(Function1 consumer, Object item) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(item);
    }

    public static final void onRefreshError(EpgPresenter2 epgPresenter2, Throwable e) {
        Intrinsics.checkNotNullParameter(epgPresenter2, "this$0");
        Intrinsics.checkNotNull(e);
        epgPresenter2.handleError(e, new DisplayErrorHandler(epgPresenter2));
    }

    public static final void invokeConsumer(Function1 consumer, Object item) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(item);
    }

    public static final void onLoadErrorReport(EpgPresenter2 epgPresenter2, Throwable e) {
        Intrinsics.checkNotNullParameter(epgPresenter2, "this$0");
        Intrinsics.checkNotNull(e);
        epgPresenter2.handleError(e, new ReportErrorHandler(epgPresenter2));
    }

    public static final void onLoadedData(EpgPresenter2 epgPresenter2, EpgDataByDate epgDataByDate) {
        epgPresenter2.storeEpgData(epgDataByDate);
    }

    /**
     * Reload results take the storeOrClear path, while onLoadedData stores without the empty
     * check.
     */
    public static final void onRefreshedData(EpgPresenter2 epgPresenter2, EpgDataByDate epgDataByDate) {
        epgPresenter2.storeOrClear(epgDataByDate);
    }

    @NotNull
    public final EpgViewContract getView() {
        return this.view;
    }

    public static final UserChannelsConnection mapToConnection(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (UserChannelsConnection)function.invoke(p1);
    }

    public static final Observable mapToObservable(Function1 func, Object item) {
        Intrinsics.checkNotNullParameter(func, "$tmp0");
        return (Observable)func.invoke(item);
    }

    public static final EpgDataByDate mapToEpgDataByDate(Function1 func, Object item) {
        Intrinsics.checkNotNullParameter(func, "$tmp0");
        return (EpgDataByDate)func.invoke(item);
    }

    /**
     * The function here is ThrowableWrapper, which always throws, so this cast never receives a
     * returned value.
     */
    public static final EpgDataByDate mapErrorToThrowableWithDate(Function1 func, Object item) {
        Intrinsics.checkNotNullParameter(func, "$tmp0");
        return (EpgDataByDate)func.invoke(item);
    }

}
