/*
 * Returns the view's current radius as a boxed Float; PauseMorph wraps it in a lazy, so the radius
 * is read once, at first access.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PauseRadiusSupplier extends Lambda<Float> implements Function0<Float> {

    public final MorphView morphView;

    public PauseRadiusSupplier(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    public final Float invoke() {
        return morphView.getRadius$common_mobile_release();
    }
}
