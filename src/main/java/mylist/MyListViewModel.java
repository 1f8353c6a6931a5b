/*
 * Keeps the user's list of channels in step with the server and exposes the state as LiveData for
 * a screen. loadChannels fetches the list into channelsLiveData. Add and remove requests arrive as
 * ChannelAddEvent and ChannelRemoveEvent on the shared RxEventBus and go to the query service on
 * the io scheduler, with their results handled on the main thread. pendingCount is changed before
 * each request, restored when a request fails or cannot be sent, and gates further adds and
 * removes. Each outcome is reported through UpdateChannelData, a PurchaseTracker post and the
 * changed flag.
 */
package mylist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.model.MyListPayload;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.UserChannelsConnection;
import com.bradatra.android.mamo.api.model.UserChannelsEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface.Channel;

import app.extensions.SubscriptionExtensions;

import kotlin.collections.CollectionsKt;

import rx.schedulers.Schedulers;

import kotlin.Unit;

import lf.ChannelAddEvent;
import lf.ChannelRemoveEvent;
import lf.PurchaseTracker;

import rx.subscriptions.CompositeSubscription;

import pc.RxEventBus;

import rx.Observable;
import rx.Subscription;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.misc.SingleEventLiveData;

import rx.android.schedulers.AndroidSchedulers;

public final class MyListViewModel extends ViewModel {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final DataManager dataManager;

    /**
     * Filled only by loadChannels, with the non-null nodes from the server response.
     */
    public final MutableLiveData channelsLiveData;
    public final MutableLiveData loadingLiveData;
    public MutableLiveData errorLiveData;
    /**
     * Handed out by getChannelUpdate and filled from PurchaseTracker events seen on the bus.
     */
    public final SingleEventLiveData channelEventSubject;
    /**
     * Handed out by getUpdateResult; receives an UpdateChannelData for every add or remove that
     * succeeds, fails or is never sent.
     */
    public final SingleEventLiveData channelUpdateSubject;
    /**
     * Set to true when an add is refused at the limit, and to false when a remove is refused
     * because the count is not above zero.
     */
    public final SingleEventLiveData limitReachedSubject;
    /**
     * Handed out by getNextEnabled and set to true after any request succeeds or fails.
     */
    public final SingleEventLiveData changedSubject;

    /**
     * Starts at -1, which blocks removals until setPendingCount supplies a real count; adds still
     * pass, because -1 is below the limit.
     */
    public int pendingCount;
    /**
     * Holds the add and remove request subscriptions, so onCleared can cancel requests still in
     * flight.
     */
    public final CompositeSubscription disposables;
    /**
     * Holds the latest load; each call to loadChannels overwrites it.
     */
    public Subscription userChannelsSubscription;

    public MyListViewModel(DataManager dataManager) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");

        this.dataManager = dataManager;

        limitReachedSubject = new SingleEventLiveData();
        changedSubject = new SingleEventLiveData();
        channelUpdateSubject = new SingleEventLiveData();
        pendingCount = -1;
        channelsLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        channelEventSubject = new SingleEventLiveData();
        disposables = new CompositeSubscription();

        // These three subscriptions live for the whole view model and are released in onCleared
        // through SubscriptionExtensions.unsubscribeAll.
        RxEventBus eventBus = RxEventBus.instance;
        Observable addEvents = eventBus.events().ofType(ChannelAddEvent.class);
        Intrinsics.checkNotNullExpressionValue(addEvents, "ofType(...)");

        final class AddEventHandler extends Lambda implements Function1 {

            AddEventHandler() {
                super(1);
            }

            public Object invoke(Object obj) {
                onEvent(obj);
                return Unit.INSTANCE;
            }

            public final void onEvent(Object obj) {
                Intrinsics.checkNotNull(obj);
                ChannelAddEvent event = (ChannelAddEvent) obj;
                MyListViewModel.this.addChannel(event.getChannel());
            }

        }

        Function1 addHandler = new AddEventHandler();
        Subscription subscription = addEvents.subscribe(new SubscriptionExtensions.ActionAdapterA(addHandler));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        SubscriptionExtensions.addSubscription(subscription, this);

        Observable removeEvents = eventBus.events().ofType(ChannelRemoveEvent.class);
        Intrinsics.checkNotNullExpressionValue(removeEvents, "ofType(...)");

        final class RemoveEventHandler extends Lambda implements Function1 {

            RemoveEventHandler() {
                super(1);
            }

            public Object invoke(Object obj) {
                onEvent(obj);
                return Unit.INSTANCE;
            }

            public final void onEvent(Object obj) {
                Intrinsics.checkNotNull(obj);
                ChannelRemoveEvent event = (ChannelRemoveEvent) obj;
                MyListViewModel.this.removeChannel(event.getChannel());
            }

        }

        Function1 removeHandler = new RemoveEventHandler();
        Subscription subscription2 = removeEvents.subscribe(new SubscriptionExtensions.ActionAdapterA(removeHandler));
        Intrinsics.checkNotNullExpressionValue(subscription2, "subscribe(...)");
        SubscriptionExtensions.addSubscription(subscription2, this);

        Observable channelEvents = eventBus.events().ofType(PurchaseTracker.class);
        Intrinsics.checkNotNullExpressionValue(channelEvents, "ofType(...)");

        final class ChannelEventHandler extends Lambda implements Function1 {

            ChannelEventHandler() {
                super(1);
            }

            public Object invoke(Object obj) {
                onEvent(obj);
                return Unit.INSTANCE;
            }

            public final void onEvent(Object obj) {
                Intrinsics.checkNotNull(obj);
                PurchaseTracker event = (PurchaseTracker) obj;
                // Only forwards the channel; publishChannelEvent posts this same event type on
                // this bus.
                MyListViewModel.this.getChannelUpdate().setValue(event.getChannel());
            }

        }

        Function1 channelHandler = new ChannelEventHandler();
        Subscription subscription3 = channelEvents.subscribe(new SubscriptionExtensions.ActionAdapterA(channelHandler));
        Intrinsics.checkNotNullExpressionValue(subscription3, "subscribe(...)");
        SubscriptionExtensions.addSubscription(subscription3, this);

    }

    public final MutableLiveData getChannels() {
        return channelsLiveData;
    }

    public final MutableLiveData getError() {
        return errorLiveData;
    }

    public final SingleEventLiveData getLimitReached() {
        return limitReachedSubject;
    }

    public final SingleEventLiveData getUpdateResult() {
        return channelUpdateSubject;
    }

    public final int getPendingCount() {
        return pendingCount;
    }

    public final void setPendingCount(int n) {
        this.pendingCount = n;
    }

    public final SingleEventLiveData getChannelUpdate() {
        return channelEventSubject;
    }

    @Override
    public void onCleared() {
        // Cancels pending add and remove requests; unsubscribeAll then drops the bus subscriptions
        // that were registered against this view model.
        this.disposables.unsubscribe();
        SubscriptionExtensions.unsubscribeAll(this);
    }

    public final void addChannel(Channel channel) {
        // The list holds at most 16 channels
        if (this.pendingCount < 16) {
            // Raised before the server answers, so adds still in flight already count toward the
            // limit: at 15 an add passes and makes 16, and the next add, at 16, goes to the limit
            // branch.
            this.pendingCount++;
            Playable playable = channel.getPlayable();
            if (playable != null) {
                // The request runs on the io scheduler and the result is delivered on the main
                // thread, because LiveData.setValue must be called there.
                Observable observable = QueryService.Companion.getInstance().addToMyList(playable.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                final class AddResultHandler extends Lambda implements Function1 {

                    AddResultHandler() {
                        super(1);
                    }

                    public Object invoke(Object obj) {
                        onResult((MyListPayload) obj);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(MyListPayload payload) {
                        // Success sets the channel's flag and reports it; pendingCount stays as
                        // already raised.
                        applyMyListChange(channel, true);
                    }
                }

                Function1 addHandler = new AddResultHandler();
                // An error goes to rollbackAdd, which lowers the count again.
                Subscription subscription = observable.subscribe(value -> invokeAddCallback(addHandler, value),
                        throwable -> rollbackAdd(this, channel, (Throwable) throwable));
                Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
                SubscriptionExtensions.addSubscription(disposables, subscription);
            } else {
                // No playable id means no request, so the raised count goes back down, and the
                // channel is reposted so listeners can restore its state.
                this.pendingCount--;
                channelUpdateSubject.setValue(new UpdateChannelData(channel, true, false));
                publishChannelEvent(channel);
            }
        } else {
            // A refused add posts true here and still posts the channel unchanged, with no request
            // and no count change.
            limitReachedSubject.setValue(true);
            publishChannelEvent(channel);
        }
    }

    /**
     * Adapter that lets the Rx success callback call the Kotlin function object; the Unit result
     * is dropped.
     */
    public static final void invokeAddCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public final void removeChannel(Channel channel) {
        // Removal needs a count above zero: at 1 a remove drops it to 0, and a second remove then
        // goes to the limit branch with false.
        if (this.pendingCount > 0) {
            this.pendingCount--;
            Playable playable = channel.getPlayable();
            if (playable != null) {
                Observable observable = QueryService.Companion.getInstance().removeFromMyList(playable.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                final class RemoveResultHandler extends Lambda implements Function1 {

                    RemoveResultHandler() {
                        super(1);
                    }

                    public Object invoke(Object obj) {
                        onResult((MyListPayload) obj);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(MyListPayload payload) {
                        // Success clears the channel's flag; the lowered count stays.
                        applyMyListChange(channel, false);
                    }
                }

                Function1 removeHandler = new RemoveResultHandler();
                Subscription subscription = observable.subscribe(value -> invokeRemoveCallback(removeHandler, value),
                        throwable -> rollbackRemove(this, channel, (Throwable) throwable));
                Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
                SubscriptionExtensions.addSubscription(disposables, subscription);
            } else {
                // As in addChannel, no request is sent, so the lowered count goes back up.
                this.pendingCount++;
                // Unlike the add case, no PurchaseTracker event is posted here.
                channelUpdateSubject.setValue(new UpdateChannelData(channel, false, false));
            }
        } else {
            limitReachedSubject.setValue(false);
            publishChannelEvent(channel);
        }
    }

    /**
     * Error callback of an add request; the throwable is ignored, and only the count and listeners
     * are updated.
     */
    public static final void rollbackAdd(MyListViewModel myListViewModel, Channel channel, Throwable it) {
        Intrinsics.checkNotNullParameter(myListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        myListViewModel.updateChannelState(channel, true);
    }

    /**
     * Error callback of a remove request; it raises the count back up.
     */
    public static final void rollbackRemove(MyListViewModel myListViewModel, Channel channel, Throwable it) {
        Intrinsics.checkNotNullParameter(myListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        myListViewModel.updateChannelState(channel, false);
    }

    public static final void invokeRemoveCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * z is true for an add and false for a remove; this is the only place that builds an
     * UpdateChannelData with success set to true.
     */
    public final void applyMyListChange(Channel channel, boolean z) {
        channel.setInMyList(z);
        publishChannelEvent(channel);
        channelUpdateSubject.setValue(new UpdateChannelData(channel, z, true));
        changedSubject.setValue(true);
    }

    // Undoes the count change of a failed add or remove request
    public final void updateChannelState(Channel channel, boolean z) {
        // After a failed add, z is true and the count goes from 6 back to 5; after a failed
        // remove, z is false and it goes from 3 back to 4. The channel's in-list flag is not
        // touched, so it keeps its old value.
        this.pendingCount -= z ? 1 : -1;
        channelUpdateSubject.setValue(new UpdateChannelData(channel, z, false));
        publishChannelEvent(channel);
        changedSubject.setValue(true);
    }

    public final SingleEventLiveData getNextEnabled() {
        return changedSubject;
    }

    public final void loadChannels() {
        // Set to true before the request; doOnTerminate clears it on both success and error.
        loadingLiveData.setValue(true);
        Observable observable = dataManager.getMetaDataService().getUserChannels(false)
                .subscribeOn(Schedulers.io());
        final class UserChannelsMapper extends Lambda implements Function1 {

            UserChannelsMapper() {
                super(1);
            }

            public Object invoke(Object obj) {
                Intrinsics.checkNotNull(obj);
                return MyListViewModel.this.extractChannels((UserChannelsConnection) obj);
            }

        }

        Function1 userChannelHandler = new UserChannelsMapper();
        MyListViewModel myListViewModel = this;
        // map comes before observeOn, so extracting the channels runs on the io thread and only
        // the finished list reaches the main thread.
        observable = observable.map(value -> invokeMapCallback(userChannelHandler, value))
                .observeOn(AndroidSchedulers.mainThread())

                .doOnTerminate(() -> clearLoading(myListViewModel));

        final class UserChannelsListHandler extends Lambda implements Function1 {

            UserChannelsListHandler() {
                super(1);
            }

            public Object invoke(Object obj) {
                invoke((List<? extends Channel>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                getChannels().setValue(list);
            }

        }

        Function1 userChannelListHandler = new UserChannelsListHandler();
        // Errors go to errorLiveData as the Throwable itself, and the current list is left as it
        // was.
        userChannelsSubscription = observable.subscribe(value -> invokeLoadCallback(userChannelListHandler, value),
                throwable -> setError(myListViewModel, (Throwable) throwable));
    }

    public final void publishChannelEvent(Channel channel) {
        RxEventBus.instance.post(new PurchaseTracker(channel));
    }

    /**
     * Drops edges whose node is null and keeps the rest in order: edges with nodes A, null, B give
     * [A, B]. A null edge list fails the checkNotNull and throws.
     */
    public final List extractChannels(UserChannelsConnection userChannelsConnection) {
        List<UserChannelsEdge> edges = userChannelsConnection.getEdges();
        Intrinsics.checkNotNull(edges);
        Iterable<UserChannelsEdge> iterable = (Iterable) edges;
        Collection arrayList = new ArrayList();
        for (Object element : iterable) {
            if (((UserChannelsEdge) element).getNode() != null) {
                arrayList.add(element);
            }
        }
        Iterable<UserChannelsEdge> iterable2 = (Iterable) arrayList;
        // Sized to the filtered list, since collectionSizeOrDefault returns the size of any
        // Collection and falls back to 10 only otherwise.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) iterable2, 10));
        for (UserChannelsEdge edge : iterable2) {
            Channel node = edge.getNode();
            Intrinsics.checkNotNull(node);
            arrayList2.add(node);
        }
        return (List) arrayList2;
    }

    public static final void invokeLoadCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final void setError(MyListViewModel myListViewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(myListViewModel, "this$0");
        myListViewModel.errorLiveData.setValue(it);
    }

    public static final List invokeMapCallback(Function1 function1, Object obj) {
        return (List) function1.invoke(obj);
    }

    public static final void clearLoading(MyListViewModel myListViewModel) {
        Intrinsics.checkNotNullParameter(myListViewModel, "this$0");
        myListViewModel.loadingLiveData.setValue(false);
    }

    public final MutableLiveData getLoading() {
        return loadingLiveData;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
