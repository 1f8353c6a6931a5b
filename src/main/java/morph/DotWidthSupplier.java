/*
 * Supplies 1.5 times the view's item width, so an item width of 4 gives 6; DotsMorph caches this
 * lazily as its full dot stroke width.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DotWidthSupplier extends Lambda<Float> implements Function0<Float> {

    public final MorphView morphView;

    public DotWidthSupplier(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    public final Float invoke() {
        return morphView.getItemWidth$common_mobile_release() * 1.5f;
    }
}
