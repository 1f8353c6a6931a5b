/*
 * Two-argument Kotlin function reference to CastBaseActivity.showParentalControlDialog, given to
 * CastManager in onCreate. invoke casts its Object arguments, unboxes the first to boolean,
 * forwards both and returns Unit.
 */
package cast;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

public final class ParentalControlReference
        extends FunctionReference
        implements kotlin.jvm.functions.Function2 {
    public ParentalControlReference(Object receiver) {
        super(2, receiver, CastBaseActivity.class, "showParentalControlDialog", "showParentalControlDialog(ZLcom/bradatra/android/mamo/common/chromecast/model/BlockedStreamMediaInfo;)V", 0);
    }

    @Override
    public Object invoke(Object bool, Object blockedStreamMediaInfo) {
        // The first argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        invokeShowParentalControl((Boolean) bool, (BlockedStreamMediaInfo) blockedStreamMediaInfo);
        return Unit.INSTANCE;
    }

    public final void invokeShowParentalControl(boolean p1, BlockedStreamMediaInfo p2) {
        ((CastBaseActivity) this.receiver).showParentalControlDialog(p1, p2);
    }
}
