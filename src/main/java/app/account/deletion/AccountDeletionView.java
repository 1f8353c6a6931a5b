/*
 * Callbacks the deletion presenter uses for its loading state and result.
 */
package app.account.deletion;

public interface AccountDeletionView {

    public void onDeleteSucceeded();

    public void onDeleteFailed();

    public void showLoading(boolean show);
}
