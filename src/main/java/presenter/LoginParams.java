/*
 * Holder, with final fields, of the values an auth screen's presenter is built from. The
 * constructor stores them and each getter returns its field unchanged.
 */
package presenter;

import app.signin.AuthView;
import com.bradatra.android.mamo.api.data.PioneerService;
import com.bradatra.android.mamo.api.model.Platform;
import com.bradatra.android.mamo.api.model.SignInMethod;
import com.bradatra.android.mamo.api.model.SocialLogin;

/**
 * What an auth screen's presenter is built from: the screen, the Android platform settings, the
 * sign-in methods (login or register), the social login setting, the service and the user agent.
 */
public final class LoginParams {
    private final AuthView view;
    private final Platform platform;
    /**
     * The array is stored and returned as given, not copied. A change to its elements made through
     * any holder is seen by every other holder.
     */
    private final SignInMethod[] signInMethods;
    private final SocialLogin socialLogin;
    private final PioneerService pioneerService;
    private final String userAgent;

    /**
     * No argument is checked, so any of them may be null and is then returned as null.
     */
    public LoginParams(AuthView view, Platform platform, SignInMethod[] signInMethods, SocialLogin socialLogin,
            PioneerService pioneerService, String userAgent) {
        this.view = view;
        this.platform = platform;
        this.signInMethods = signInMethods;
        this.socialLogin = socialLogin;
        this.pioneerService = pioneerService;
        this.userAgent = userAgent;
    }

    public AuthView getView() {
        return view;
    }

    public Platform getPlatform() {
        return platform;
    }

    public SignInMethod[] getSignInMethods() {
        return signInMethods;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    public PioneerService getPioneerService() {
        return pioneerService;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
