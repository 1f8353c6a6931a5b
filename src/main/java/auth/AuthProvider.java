package auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.bradatra.api.service.signin.model.SignUpCredentials;

/**
 * A social sign-in provider ("google", "facebook"): its button on the sign-in screen, and the
 * sign-in that hands the user's credentials to an AuthCallback.
 */
public interface AuthProvider {

    String getProviderId();

    /** String id of the provider's name on its button. */
    int getTitle();

    /** Drawable id of the provider's button icon. */
    int getIcon();

    default int getButtonColor(Context context) {
        return Color.WHITE;
    }

    default int getTextColor(Context context) {
        return Color.BLACK;
    }

    /** The lowest app version the provider is offered in, or null for no bound. */
    default Integer getMinimumVersion(Context context) {
        return null;
    }

    /** The highest app version the provider is offered in, or null for no bound. */
    default Integer getMaximumVersion(Context context) {
        return null;
    }

    void signIn(Activity activity, AuthCallback signInListener);

    void signOut(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Receives the outcome of one sign-in. */
    interface AuthCallback {

        void onSuccess(SignUpCredentials credentials);

        /** code -1 is a failure without a more precise cause; -2 a connection failure. */
        void onError(int code);

        void onCancel();
    }
}
