package app.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import subscription.BasePresenter;

import auth.AuthProvider;

public interface AuthPresenter extends BasePresenter {
  boolean isEnabled();

  boolean isLoggedIn();

  void onSignedOut();

  void onSessionData(Map data);

  void showError(String message);

  void sendParams(Map params, Context context);

  /**
   * Starts sign-in with the given provider from the given activity.
   */
  void startSignIn(Activity activity, AuthProvider authProvider);

  void handleResult(Object resultCode);

  void onActivityResult(int req, int response, Intent data);

  /**
   * saveState writes into outState; restoreState reads a Bundle passed back to it.
   */
  void saveState(Bundle outState);

  void restoreState(Bundle state);

  void saveCredential(String key, String value);

  String getStoredToken(String key);

  Object getStoredValue(String key);
}
