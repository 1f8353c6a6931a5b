/*
 * Supplies the CastOptions and a raw list of extra session providers, each made from a given
 * Context.
 */
package cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface OptionsProvider {
    public abstract CastOptions getCastOptions(Context context);

    List getAdditionalSessionProviders(Context context);
}
