package morph;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import sk.a_2;

import tk.n_2;

/**
 * Supplies the morph view's current radius to the delegate created in CircleMorphAnimator.
 */
public final class RadiusProvider extends n_2 implements a_2 {
    public final MorphView morphView;

    public RadiusProvider(MorphView morphView) {
        super(0);
        this.morphView = morphView;
    }

    @Override
    public final Float invoke() {
        // The value is read when invoke runs, not when the provider is built.
        return morphView.getRadius$common_mobile_release();
    }
}
