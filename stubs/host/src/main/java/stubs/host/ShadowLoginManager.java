// Stand-in for Facebook Login (LoginManager and the Graph API's "me" request): the user logs in with the Facebook identity a test chose, granting the e-mail permission when the identity has an address.
package stubs.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/** Logging in answers the registered callback on the main looper; with no identity chosen the user cancels. */
@Implements(LoginManager.class)
public class ShadowLoginManager {
    private static String userId;
    private static String email;
    private FacebookCallback<LoginResult> callback;

    /** The Facebook identity (its user id and e-mail address, or none) the user logs in with. */
    public static void signInAs(String facebookUserId, String facebookEmail) {
        userId = facebookUserId;
        email = facebookEmail;
    }

    @Resetter
    public static void reset() {
        userId = null;
        email = null;
    }

    @Implementation
    protected void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Implementation
    protected void unregisterCallback(CallbackManager callbackManager) {
        callback = null;
    }

    /**
     * No Facebook activity is started: the callback registered at call time is answered on the
     * main looper, every asked permission is granted except email when no address is set, and none
     * is declined.
     */
    @Implementation
    protected void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> answer = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null) {
                answer.onCancel();
                return;
            }
            Set<String> granted = new HashSet<>(permissions);
            if (email == null) {
                granted.remove("email");
            }
            AccessToken token = new AccessToken("facebook-token-" + UUID.randomUUID(), FacebookSdk.getApplicationId(), userId,
                    granted, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            answer.onSuccess(new LoginResult(token, granted, Collections.emptySet()));
        });
    }

    /** The Graph API: "me" answers the logged-in identity's id and e-mail address. */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        @RealObject
        private GraphRequest request;

        /**
         * Answers any request as "me", whatever its path; org.json drops the email key when no
         * address is set, and the task returned is null.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            new Handler(Looper.getMainLooper()).post(() -> {
                JSONObject me = new JSONObject();
                try {
                    me.put("id", request.getAccessToken().getUserId());
                    me.put("email", email);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            });
            return null;
        }
    }
}
