// Stand-in for a Cast device found on the network, which the host has none of: the name a user picks it by.
package stubs.host;

import com.google.android.gms.cast.CastDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CastDevice.class)
public class ShadowCastDevice {
    String friendlyName;

    @Implementation
    protected String getFriendlyName() {
        return friendlyName;
    }
}
