/*
 * Records screen views for one Activity: each method passes a fixed screen name and the stored
 * activity to trackScreen. Unlike the singleton trackers, it is constructed per activity and keeps
 * that reference for its own lifetime.
 */
package analytics.tracking;

import android.app.Activity;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenNavigator extends BaseTracker {

    /**
     * Set once in the constructor and passed to every trackScreen call; holding it keeps the
     * activity reachable as long as this navigator is.
     */
    public final Activity activity;

    public ScreenNavigator(Activity activity) {
        // Rejects a null activity up front, so trackScreen never receives one.
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        this.activity = activity;
    }

    public final void openStartPageScreen() {
        trackScreen("StartPage", this.activity);
    }

    public final void openPlayerScreen() {
        trackScreen("Player", this.activity);
    }

    public final void openViewableScreen() {
        // Reported names need not match method names: this sends "ViewableView", and
        // openWelcomeScreen sends "WelcomePage".
        trackScreen("ViewableView", this.activity);
    }

    public final void openSettingsScreen() {
        trackScreen("Settings", this.activity);
    }

    public final void openEpgScreen() {
        trackScreen("EPG", this.activity);
    }

    public final void openContinueWatchingScreen() {
        trackScreen("ContinueWatching", this.activity);
    }

    public final void openWebviewScreen() {
        trackScreen("Webview", this.activity);
    }

    public final void openSearchScreen() {
        trackScreen("Search", this.activity);
    }

    public final void openWatchlistScreen() {
        trackScreen("Watchlist", this.activity);
    }

    public final void openMyMoviesScreen() {
        trackScreen("MyMovies", this.activity);
    }

    public final void openFavoriteChannelsScreen() {
        trackScreen("FavoriteChannels", this.activity);
    }

    public final void openWelcomeScreen() {
        trackScreen("WelcomePage", this.activity);
    }

    public final void openLoginScreen() {
        trackScreen("Login", this.activity);
    }

    public final void openForgotPasswordScreen() {
        trackScreen("ForgotPassword", this.activity);
    }

    public final void openRegisterScreen() {
        trackScreen("Register", this.activity);
    }
}
