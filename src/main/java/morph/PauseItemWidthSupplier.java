/*
 * Returns 1.5 times the view's item width, for example 6 for a width of 4; PauseMorph caches this
 * lazily as the full width of its bars.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PauseItemWidthSupplier extends Lambda<Float> implements Function0<Float> {

    public final MorphView morphView;

    public PauseItemWidthSupplier(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    public final Float invoke() {
        return morphView.getItemWidth$common_mobile_release() * 1.5f;
    }
}
