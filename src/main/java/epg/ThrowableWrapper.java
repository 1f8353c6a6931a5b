/*
 * Serves as fetchEpgData's onErrorReturn function but never returns: wrap throws a
 * ThrowableWithDate pairing the failure with the constructor's date, so the fetch still fails
 * while carrying its date to handleError. The catch rethrows through an unchecked generic cast, so
 * the Throwable escapes without a throws clause.
 */
package epg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableWrapper extends Lambda implements Function1 {
    public final String date;

    public ThrowableWrapper(String date) {
        super(1);
        this.date = date;
    }

    @Override
    public Object invoke(Object throwable) {
        return this.wrap((Throwable) throwable);
    }

    public final EpgPresenter2.EpgDataByDate wrap(Throwable throwable) {
        try {
            Intrinsics.checkNotNull(throwable);
            throw new EpgPresenter2.ThrowableWithDate(this.date, throwable);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows the checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrownThrowable) throws T {
        //noinspection unchecked
        throw (T)thrownThrowable;
    }
}
