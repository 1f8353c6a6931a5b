/*
 * The calls the register flow makes to update its screen.
 */
package app.register;

import java.util.Map;

/** The register screen as the sign-in flow drives it. */
public interface RegisterView {

    /**
     * Takes no string id, unlike showRegisterError, so this case brings its own message.
     */
    void showEmailAlreadyInUseMessage();

    /** Shows a register failure whose text is the given string id. */
    void showRegisterError(int messageResId);

    /** Builds the form again and fills in the values stored under each field's key. */
    void restoreStore(Map store);

    /** The title of the first register method configured, or "" when there is none. */
    String getRegisterTitle();
}
