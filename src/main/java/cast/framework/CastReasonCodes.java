/*
 * Builds and holds a raw Map that i_2.a produces from the given Bundle, read under one fixed extra
 * key.
 */
package cast.framework;

import android.os.Bundle;

import com.google.android.gms.internal.cast.i_2;

import java.util.Map;

public class CastReasonCodes {
    public final Map reasonCodes;

    public CastReasonCodes(Bundle bundle) {
        this.reasonCodes = i_2.a(
                bundle,
                "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}
