/*
 * Deletes the user's account through the query service and reports the outcome to the view.
 * deleteUserAccount shows a loading state and runs the request on RxJava's io scheduler. It
 * observes on the Android main thread, so both callbacks reach the view on that thread, and
 * success and failure each hide loading before notifying the view.
 */
package app.account.deletion;

import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.model.UserAccountPayload;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;

import kotlin.jvm.functions.Function1;

public final class AccountDeletionPresenter implements AccountDeleter {
    /**
     * Holds the subscription of the latest request; each call to deleteUserAccount replaces it.
     */
    public Subscription subscription;
    public final AccountDeletionView view;

    public AccountDeletionPresenter(AccountDeletionView view) {
        this.view = view;
    }

    @Override
    public void deleteUserAccount(String clientMutationId) {
        view.showLoading(true);
        Observable observable = QueryService.Companion.getInstance().deleteUserAccount(clientMutationId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        Function1 onSuccess = new Function1() {
            public final void onDeleted(UserAccountPayload payload) {
                view.showLoading(false);
                view.onDeleteSucceeded();
            }

            @Override
            public Object invoke(Object o) {
                onDeleted((UserAccountPayload) o);
                return Unit.INSTANCE;
            }
        };
        subscription = observable.subscribe(payload -> onSuccess.invoke(payload), e -> handleError$lambda1(this, (Throwable) e));
    }

    public static final void handleError$lambda1(AccountDeletionPresenter this$0, Throwable e) {
        this$0.view.showLoading(false);
        this$0.view.onDeleteFailed();
    }
}
