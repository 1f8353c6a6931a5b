/*
 * Presenter contract for deleting the user's account, given a client mutation id.
 */
package app.account.deletion;

import mvp.BasePresenter;

public interface AccountDeleter extends BasePresenter {

    public void deleteUserAccount(String clientMutationId);
}
