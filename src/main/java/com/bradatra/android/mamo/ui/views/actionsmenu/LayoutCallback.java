package com.bradatra.android.mamo.ui.views.actionsmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the given {@link Function0} once the popup's global layout pass is over.
 */
public final class LayoutCallback implements Function1 {

    public final Function0 doAfter;

    public LayoutCallback(Function0 doAfter) {
        this.doAfter = doAfter;
    }

    @Override
    public Object invoke(Object menuPopup) {
        doAfter.invoke();
        return Unit.INSTANCE;
    }
}
