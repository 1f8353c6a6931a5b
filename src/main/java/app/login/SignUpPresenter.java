/*
 * Connects an AuthProvider's sign-in callbacks to the REST sign-in service and reports results
 * through four functions given at construction. attach stores the provider and starts its sign-in.
 * When the provider returns credentials, the presenter either asks for an e-mail, which comes back
 * later through submitEmail, or calls login. A 404 from login goes to onSignUpRequest, after which
 * retrySignUp sends the same credentials to signUp. The methods share three mutable fields: the
 * provider, the last credentials and the running subscription. Each new request cancels the
 * previous subscription first, and clearing the provider turns login, signUp and onActivityResult
 * into no-ops.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import analytics.tracking.AuthTracker;

import app.services.ServiceLocator;

import auth.AuthProvider;

import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.bradatra.api.service.signin.model.SignUpCredentials;

import kotlin.Unit;
import rx.Observable;
import rx.Subscription;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpPresenter implements AuthProvider.AuthCallback {

    public static final Companion Companion = new Companion(null);

    /**
     * Handle of the running login or signUp request, kept so that cancelPending can unsubscribe it
     * before the next request starts. It is never set back to null.
     */
    public Subscription subscription;

    /**
     * Last credentials the provider delivered; submitEmail and retrySignUp read them and throw
     * while they are still null.
     */
    public SignUpCredentials credentials;

    /**
     * Set by attach; onCancel and onError set it to null, after which login, signUp and
     * onActivityResult do nothing until attach runs again.
     */
    public AuthProvider provider;

    /**
     * Invoked with an error code and a throwable; the throwable is null when the provider itself
     * reports the failure.
     */
    public final Function2 onError;

    /**
     * Invoked with the e-mail and the provider icon when login answers with code 404.
     */
    public final Function2 onSignUpRequest;

    public final kotlin.jvm.functions.Function0 onInputEmailRequest;

    /**
     * Receives the session after a successful login or signUp.
     */
    public final Function1 onSuccess;

    public SignUpPresenter(
            Function1 onSuccess,
            final Function2 onError,
            Function2 onSignUpRequest,
            kotlin.jvm.functions.Function0 onInputEmailRequest
    ) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onSignUpRequest, "onSignUpRequest");
        Intrinsics.checkNotNullParameter(onInputEmailRequest, "onInputEmailRequest");

        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onSignUpRequest = onSignUpRequest;
        this.onInputEmailRequest = onInputEmailRequest;
    }

    @Override
    public void onSuccess(final SignUpCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");

        // Stored before branching, so submitEmail can later fill in the e-mail and log in with
        // this same object.
        this.credentials = credentials;

        final String email = this.credentials.getEmail();

        // Without an e-mail address the user is asked for one first.
        if (email == null || email.length() == 0) {
            onInputEmailRequest.invoke();
        } else {
            login(this.credentials);
        }
    }

    @Override
    public void onCancel() {
        provider = null;
    }

    @Override
    public void onError(int errorCode) {
        // The provider reports only a code, so the throwable argument is null. The provider is
        // dropped afterwards, so a later request needs attach again.
        onError.invoke(errorCode, null);
        this.provider = null;
    }

    /**
     * The provider must be stored before signIn runs, because signIn may call back into
     * onSuccess, which logs in through this.provider.
     */
    public final void attach(
            final Activity activity,
            final AuthProvider provider
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
        provider.signIn(activity, this);
    }

    public final Function1 getOnSuccess() {
        return this.onSuccess;
    }

    /**
     * The code comes from getErrorCode on the throwable. For 404 with no provider left, nothing is
     * reported at all; any other code goes to onError together with the throwable.
     */
    public final void handleError(final Throwable e, final SignUpCredentials credentials) {
        final int errorCode = ThrowableExtensionsKt.getErrorCode(e);

        // A 404 leads to the sign up flow instead of an error.
        if (errorCode == 404) {
            String email;
            final AuthProvider provider = this.provider;

            if (provider != null) {
                final Function2 signUpRequest = this.onSignUpRequest;
                email = credentials.getEmail();
                // Throws if the credentials carry no e-mail, so onSignUpRequest never receives
                // null.
                Intrinsics.checkNotNullExpressionValue(email, "getEmail(...)");
                signUpRequest.invoke(email, provider.getIcon());
            }
        } else {
            this.onError.invoke(errorCode, e);
        }
    }

    /**
     * Pending work is cancelled first. The service call runs on the io scheduler, and both
     * callbacks arrive on the Android main thread.
     */
    public final void login(final SignUpCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        cancelPending();

        final AuthProvider provider = this.provider;

        if (provider != null) {
            final Observable signObs = ServiceLocator
                    .getRestServices()
                    .getRxSignInService()
                    .login(provider.getProviderId(), credentials);
            final Observable<BradatraSession> subscribeSignObs = signObs
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

            final Function1 onSession = o -> {
                final BradatraSession session = (BradatraSession) o;
                final AuthProvider current = this.provider;
                String str;

                // The provider is read again when the session arrives, because onCancel or
                // onError may have cleared it meanwhile. The tracker then records "unknown".
                AuthTracker.INSTANCE.login((current != null && (str = current.getProviderId()) != null) ? str : "unknown");
                getOnSuccess().invoke(session);
                return Unit.INSTANCE;
            };

            // On success the session goes to onSession. Errors go to handleError with these same
            // credentials, so a 404 can offer sign-up for this e-mail.
            subscription = subscribeSignObs.subscribe(
                    val -> dispatchSuccess(onSession, val),
                    error -> handleLoginError(this, credentials, error)
            );
        }
    }

    /**
     * Forwards activity results to the stored provider; once onCancel or onError has cleared it,
     * they are dropped.
     */
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final AuthProvider provider = this.provider;
        if (provider != null) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Mirrors login but calls signup on the service and tracks a signup event. Errors skip the 404
     * branch and all go through handleSignUpError.
     */
    public final void signUp(final SignUpCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        cancelPending();

        final AuthProvider provider = this.provider;

        if (provider != null) {
            final Observable signObs = ServiceLocator
                    .getRestServices()
                    .getRxSignInService()
                    .signup(provider.getProviderId(), credentials);
            final Observable<BradatraSession> subscribeSignObs = signObs
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

            final Function1 onSession = o -> {
                final BradatraSession session = (BradatraSession) o;
                final AuthProvider current = this.provider;
                String str;

                AuthTracker.INSTANCE.signup((current != null && (str = current.getProviderId()) != null) ? str : "unknown");
                getOnSuccess().invoke(session);
                return Unit.INSTANCE;
            };

            subscription = subscribeSignObs.subscribe(
                    val -> dispatchSignUpSuccess(onSession, val),
                    error -> handleSignUpError(this, error)
            );
        }
    }

    /**
     * Calling this before onSuccess has stored credentials throws, because there is
     * nothing to attach the e-mail to.
     */
    public final void submitEmail(final String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        final SignUpCredentials c = this.credentials;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentials");
            throw null;
        }

        // The stored credentials are changed in place, so a later retrySignUp sends this e-mail
        // too.
        c.setEmail(email);

        login(c);
    }

    /**
     * Sends the stored credentials to signUp; throws if onSuccess never stored any.
     */
    public final void retrySignUp() {
        final SignUpCredentials c = this.credentials;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentials");
            throw null;
        }
        signUp(c);
    }

    /**
     * Leaves the field set after unsubscribing; a null subscription, before any request, is
     * skipped.
     */
    public final void cancelPending() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    static public final void dispatchSuccess(final Function1 tmp0, final Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    static public final void handleLoginError(SignUpPresenter this$0, SignUpCredentials credentials, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(credentials, "$credentials");
        Intrinsics.checkNotNull(e);
        this$0.handleError(e, credentials);
    }

    static public final void dispatchSignUpSuccess(final Function1 tmp0, final Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * No 404 branch here: every sign-up failure reaches onError with its code and throwable.
     */
    static public final void handleSignUpError(SignUpPresenter this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2 errorHandler = this$0.onError;
        Intrinsics.checkNotNull(e);
        int errorCode = ThrowableExtensionsKt.getErrorCode(e);
        errorHandler.invoke(errorCode, e);
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
