/*
 * Signs in through the Facebook LoginManager and turns the result into SignUpCredentials for the
 * shared AuthCallback. signIn stores the callback, ends any current Facebook session, registers
 * this object on callbackManager and asks for the email read permission. The host must forward
 * activity results to onActivityResult so that callbackManager can dispatch to onSuccess, onCancel
 * or onError. On success, a Graph "me" request fetches the email asynchronously if that permission
 * was just granted; otherwise the credentials are completed without an email. The success, cancel
 * and error paths each unregister the callback.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.di.DrawableRes;

import app.misc.ColorRes;
import app.misc.StringIds;

import auth.AuthProvider;
import auth.AuthProvider.AuthCallback;

import kotlin.collections.CollectionsKt;

import com.bradatra.api.service.signin.model.SignUpCredentials;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class FacebookSignInProvider
		implements AuthProvider, FacebookCallback {

	public final String providerId = "facebook";
	public final String requestedFields = "email";
	/**
	 * onError looks for this text inside the Facebook error message to tell connection failures
	 * apart from other errors.
	 */
	public final String connectionFailureMessage = "CONNECTION_FAILURE";
	/**
	 * Created once for each provider instance and reused by every sign-in, which registers and
	 * unregisters it in turn.
	 */
	public final CallbackManager callbackManager = CallbackManager.Factory.create();
	/**
	 * Replaced on each signIn call, so results are delivered to the listener from the most recent
	 * call.
	 */
	public AuthCallback listener;

	@Override
	public String getProviderId() {
		return providerId;
		}

	@Override
	public int getTitle() {
		return StringIds.auth_facebook_provider_name;
		}

	@Override
	public int getIcon() {
		return DrawableRes.ic_facebook;
		}

	@Override
	public int getButtonColor(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return ContextCompat.getColor(context, ColorRes.fb_signin_provider_bg);
		}

	@Override
	public int getTextColor(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return ContextCompat.getColor(context, ColorRes.fb_signin_provider_text);
		}

	@Override
	public void signIn(Activity activity, final AuthCallback signInListener) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(signInListener, "signInListener");
		listener = signInListener;

		LoginManager loginManager = LoginManager.getInstance();
		// Clears any existing Facebook session before the login starts, so the result comes from a
		// fresh login.
		loginManager.logOut();
		loginManager.registerCallback(callbackManager, this);

		List<String> list = CollectionsKt.listOf(requestedFields);
		// The permission list holds only "email", the same value later looked up among the granted
		// permissions and sent as the Graph "fields" parameter.
		loginManager.logInWithReadPermissions(activity, list);
		}

	@Override
	public void signOut(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		LoginManager.getInstance().logOut();
		}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without this forwarding, callbackManager receives no activity result and none of the
		// login callbacks run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		}

	public void onLoginResult(LoginResult result) {
		Intrinsics.checkNotNullParameter(result, "result");
		// Only permissions granted by this login count. If email was granted earlier but not in
		// this result, the Graph request is skipped and the email stays null.
		boolean containsProfile = result.getRecentlyGrantedPermissions().contains(requestedFields);
		AccessToken accessToken = result.getAccessToken();
		Intrinsics.checkNotNullExpressionValue(accessToken, "getAccessToken(...)");

		if (containsProfile) {
			requestProfile(accessToken);
			} else {
			completeSignIn(accessToken, null);
			}

		// Unregistering right after the Graph request starts does not cancel it, because the Graph
		// callback belongs to the request and not to callbackManager.
		unregisterCallback();
		}

	public static final void onGraphCompleted(FacebookSignInProvider this$0, AccessToken $accessToken, JSONObject content, GraphResponse graphContentResponse) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($accessToken, "$accessToken");

		// A null JSON body gives a null email. optString returns an empty string when the key is
		// missing, so that case passes an empty string on instead.
		String email = content != null ? content.optString(this$0.requestedFields) : null;
		this$0.completeSignIn($accessToken, email);
		}

	@Override
	public void onError(FacebookException error) {
		Intrinsics.checkNotNullParameter(error, "error");

		String message = error.getMessage();
		// unit stays null only when the message is null, and that case alone is sent to the
		// fallback report below.
		Unit unit = null;

		if (message != null) {
			// This is a case-sensitive substring match. For example, a message containing
			// "CONNECTION_FAILURE" reports -2, and any other non-null message reports -1.
			if (StringsKt.contains(message, connectionFailureMessage, false)) {
				this.listener.onError(-2);
				} else {
				this.listener.onError(-1);
				}

			unit = Unit.INSTANCE;
			}

		if (unit == null) {
			this.listener.onError(-1);
			}

		unregisterCallback();
		}

	@Override
	public void onCancel() {
		this.listener.onCancel();
		unregisterCallback();
		}

	public void unregisterCallback() {
		LoginManager.getInstance().unregisterCallback(this.callbackManager);
		}

	public final void requestProfile(final AccessToken accessToken) {
		var request = GraphRequest.newMeRequest(accessToken, (jsonObject, response) ->
				onGraphCompleted(FacebookSignInProvider.this, accessToken, jsonObject, response));

		Bundle parameters = new Bundle();
		// Restricts the Graph response to the email field, which onGraphCompleted reads back by
		// the same key.
		parameters.putString("fields", requestedFields);

		request.setParameters(parameters);
		// Returns at once; completeSignIn runs later from the Graph callback.
		request.executeAsync();
		}

	public final void completeSignIn(AccessToken accessToken, String email) {
		SignUpCredentials credentials = new SignUpCredentials();
		credentials.setEmail(email);
		// The Facebook user id becomes the identity and the token string becomes the access key.
		// The locale is the default locale's string form, for example "en_US".
		credentials.setIdentity(accessToken.getUserId());
		credentials.setAccessKey(accessToken.getToken());
		credentials.setLocale(Locale.getDefault().toString());

		listener.onSuccess(credentials);
		}

	@Override
	public void onSuccess(Object result) {
		// The callback interface is used without type arguments, so the result arrives as Object
		// and is cast to the LoginResult the login flow delivers.
		onLoginResult((LoginResult) result);
		}
	}
