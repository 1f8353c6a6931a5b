/*
 * Presenter contract adding a refresh operation that needs a Context.
 */
package app.offers;

import android.content.Context;

import subscription.BasePresenter;

public interface OfferRefresher extends BasePresenter {
    void refresh(Context context);
}
