/*
 * Login screen callbacks. A failure is shown plain through showLoginFailed, from a string resource
 * id through showLoginError, or from its throwable through onLoginError.
 */
package presenter;

/**
 * The login screen as its base activity drives it: the hooks it fills in and the failures it shows.
 */
public interface LoginView {
    void setupButtonListeners();

    void showLoginFailed();

    /** Resolves the screen's settings and builds its presenter. */
    void initViews();

    void showLoginError(int messageResId);

    String getLoginTitle();

    String getDefaultDescription();

    void onLoginError(Throwable throwable);
}
