package app.signin;

import com.bradatra.android.mamo.api.model.InputGroup;
import com.bradatra.android.mamo.api.model.SignInMethod;
import com.bradatra.api.service.signin.model.BradatraSession;

import java.util.List;
import java.util.Map;

/**
 * View for handling sign in.
 */

public interface AuthView {
  /**
   * providers is an array, unlike the List of signInMethods.
   */
  void showSignInMethods(List signInMethods, SignInMethod[] providers, boolean hideProvidersExcept);
  void showFields(Map fields);
  void showInputGroup(InputGroup inputGroup, String screenName, boolean confirmEmail, boolean landscape);
  void onSignedIn(BradatraSession session, SignInMethod signInMethod);
  void showFailure(Throwable throwable);
  void showErrorCode(int errorCode);
  /**
   * duration is passed through as given by the caller.
   */
  void showMessage(String message, int duration);
  void hideProgress();
  String getCurrentEmail();
}
