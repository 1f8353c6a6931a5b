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
   * providers (the social sign-in providers) is a List, unlike the array of signInMethods.
   */
  void showSignInProviders(List providers, SignInMethod[] signInMethods, boolean initial);

  void restoreStore(Map store);

  /**
   * Shows one page of the form. buttonLabel may be null; isLastGroup marks the page whose submit
   * sends the request; forward is false when stepping back or returning after an error.
   */
  void showInputGroup(InputGroup inputGroup, String buttonLabel, boolean isLastGroup, boolean forward);

  void onSignInSuccess(BradatraSession session, SignInMethod signInMethod);

  void showError(Throwable throwable);

  void showMessage(int messageResId);

  /**
   * A social sign-in found no account for this e-mail: the user signs up with it. icon is the
   * provider's icon.
   */
  void resendVerificationEmail(String email, int icon);

  /**
   * The social provider gave no e-mail: the user types one in.
   */
  void showPasswordResetDialog();

  String getCurrentEmail();
}
