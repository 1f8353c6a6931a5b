/*
 * Supplies the morph view's radius as a Float; CircleMorphAnimator wraps it in a Kotlin lazy
 * delegate, so it runs at most once per animator.
 */
package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RadiusProvider extends Lambda implements Function0 {
    public final MorphView morphView;

    public RadiusProvider(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    @Override
    public final Float invoke() {
        return morphView.getRadius$common_mobile_release();
    }
}
