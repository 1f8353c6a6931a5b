package auth;

import com.bradatra.android.mamo.api.model.InputField;

import kotlin.jvm.functions.Function0;

/** One input view of the authentication form, built from a server-given InputField. */
public interface AuthInput {

    String getKey();

    Object getValue();

    boolean validate();

    /**
     * isLast marks the form's last field, error is shown at once, storedInput is restored into the
     * view and onDone runs when the user finishes the last field.
     */
    void bind(InputField inputField, boolean isLast, String error, Object storedInput, Function0 onDone);
}
