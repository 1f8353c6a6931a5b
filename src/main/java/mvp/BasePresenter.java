package mvp;

/**
 * Base of the presenters and screen contracts that hold a subscription: the owner calls
 * unsubscribe when it goes away. A presenter without one (StartupPresenterImpl) keeps the no-op.
 */
public interface BasePresenter {

    default void unsubscribe() {
    }
}
