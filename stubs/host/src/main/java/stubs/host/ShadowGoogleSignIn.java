// Stand-in for Google sign-in (Auth.GoogleSignInApi and GoogleAuthUtil.getToken): the user picks the Google account a test chose, or cancels when there is none.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Auth.GoogleSignInApi is the stand-in's: its sign-in intent is answered, on the main looper, with
 * the account the user picks; GoogleAuthUtil hands out an access token for that account.
 */
@Implements(Auth.class)
public class ShadowGoogleSignIn {
    private static final String ACCOUNT_EXTRA = "googleSignInAccount";
    private static String id;
    private static String email;

    /** The Google account (its id and e-mail address) the user signs in with; none: the user cancels. */
    public static void signInAs(String accountId, String accountEmail) {
        id = accountId;
        email = accountEmail;
    }

    @Resetter
    public static void reset() {
        id = null;
        email = null;
    }

    @Implementation
    protected static void __staticInitializer__() {
        Shadow.directInitialize(Auth.class);
        ReflectionHelpers.setStaticField(Auth.class, "GoogleSignInApi", new SignInApi());
    }

    static final class SignInApi implements GoogleSignInApi {
        /**
         * Answers whether or not the app starts the intent, and the client's context must be an
         * Activity; Robolectric's receiveResult finds the request code only if the app has started
         * this intent for a result before the main looper runs the post.
         */
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(client.getContext().getPackageName());
            Activity activity = (Activity) client.getContext();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (id == null) {
                    shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
                } else {
                    // The library's own factory of an account (id, e-mail, obfuscated id, no scopes).
                    GoogleSignInAccount account = GoogleSignInAccount.zab(id, null, email, null, null, null, null,
                            Long.MAX_VALUE, id, new HashSet<>());
                    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra(ACCOUNT_EXTRA, account));
                }
            });
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = data != null ? data.getParcelableExtra(ACCOUNT_EXTRA) : null;
            return new GoogleSignInResult(account, account != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED);
        }

        /**
         * Succeeds at once and leaves the chosen account in place, so the next sign-in picks it
         * again.
         */
        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> revokeAccess(GoogleApiClient client) {
            throw new UnsupportedOperationException();
        }
    }

    /** An access token for the signed-in account, as Google's token service hands one out. */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowGoogleAuthUtil {
        /**
         * Ignores account and scope and never fails; each call gives a fresh random token.
         */
        @Implementation
        protected static String getToken(Context context, Account account, String scope) {
            return "google-token-" + UUID.randomUUID();
        }
    }
}
