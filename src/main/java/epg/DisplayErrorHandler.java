/*
 * A one-argument Kotlin function that EpgPresenter2.handleError calls when a reload fails. It
 * receives the throwable, already unwrapped if it carried a date, and passes it to the presenter's
 * view through showErrorMessage, returning Unit.
 */
package epg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisplayErrorHandler extends Lambda implements Function1 {
    public final EpgPresenter2 presenter;

    public DisplayErrorHandler(EpgPresenter2 presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "throwable");
        this.presenter.getView().showErrorMessage(t);
    }
}
