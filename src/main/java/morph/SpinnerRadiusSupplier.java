/*
 * Returns the view's current radius when invoked; SpinnerMorph caches it lazily, and start
 * triggers the first read when sizing the arc bounds.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpinnerRadiusSupplier extends Lambda<Float> implements Function0<Float> {

    public final MorphView morphView;

    public SpinnerRadiusSupplier(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    public final Float invoke() {
        return morphView.getRadius$common_mobile_release();
    }
}
