/*
 * Lock view whose direction is fixed once, in the constructor. It is Direction.ETS normally and
 * Direction.STE when the inherited isReversed() reports true, and getDirection() returns that
 * stored value.
 */
package com.bradatra.android.mamo.purchase.views;

import android.content.Context;
import android.util.AttributeSet;

public final class LockViewETS extends LockView {
    public final LockView.Direction direction;

    public LockViewETS(Context context) {
        this(context, null);
    }

    public LockViewETS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewETS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        direction = isReversed() ? Direction.STE : Direction.ETS;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }
}
