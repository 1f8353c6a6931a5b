/*
 * Both hooks have empty default bodies, so an implementer overrides only the ones it needs.
 */
package mvp;

/**
 * Base of the presenters and screen contracts that hold a subscription: the owner calls subscribe
 * when it starts and unsubscribe when it goes away. A presenter without one (StartupPresenterImpl) keeps the no-op.
 */
public interface BasePresenter {

    default void subscribe() {
    }

    default void unsubscribe() {
    }
}
