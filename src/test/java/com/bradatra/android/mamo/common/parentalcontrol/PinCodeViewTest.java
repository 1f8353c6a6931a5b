/*
 * Checks that PinCodeView hands the code to its listener once, when the last digit is typed, and
 * that clearing empties the view without another call.
 */
package com.bradatra.android.mamo.common.parentalcontrol;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinCodeViewTest {

    @Test
    public void thePinIsHandedOnOnceItsLastDigitIsTyped() {
        PinCodeView view = new PinCodeView(RuntimeEnvironment.getApplication(), null);
        List<String> entered = new ArrayList<>();
        view.setOnPinCodeEntered(pin -> entered.add(pin));

        view.append("123");
        assertEquals(0, entered.size());
        // After "123", appending "45" gives exactly one call with "1234". The input past the
        // fourth digit is not part of the code.
        view.append("45");
        assertEquals(List.of("1234"), entered);

        // Clearing must not call the listener again, so the count stays 1.
        view.clearPinCode();
        assertEquals("", view.getText().toString());
        assertEquals(1, entered.size());
    }
}
