/*
 * Presenter contract for the sign-in flow, adding to BasePresenter the form navigation, input
 * storage, per-field error and value lookups, provider authentication, retry, activity results and
 * state save and restore.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import subscription.BasePresenter;

import auth.AuthProvider;

public interface AuthPresenter extends BasePresenter {
  boolean isRegisterEnabled();

  /**
   * Steps back within the form; false when there is nothing to step back to.
   */
  boolean onBackPressed();

  void onStart();

  void storeInput(Map<String, Object> data);

  void onEmailEntered(String email);

  /**
   * Takes the stored parameters and a Context, unlike storeInput, which takes only the data map.
   */
  void restoreAndStart(Map<String, Object> params, Context context);

  void onAuthenticate(Activity activity, AuthProvider authProvider);

  void onRetry();

  void onActivityResult(int req, int response, Intent data);

  void saveState(Bundle outState);

  void restoreState(Bundle state);

  void submitCredentials(String key, String value);

  String getFieldError(String key);

  Object getInputValue(String key);
}
