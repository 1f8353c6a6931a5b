/*
 * Returns the view's current radius when invoked; PinMorph keeps it behind a lazy, so the view is
 * queried only on the first draw that needs it.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinRadiusSupplier extends Lambda<Float> implements Function0<Float> {

    public final MorphView morphView;

    public PinRadiusSupplier(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    public final Float invoke() {
        return morphView.getRadius$common_mobile_release();
    }
}
