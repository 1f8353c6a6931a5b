/*
 * Turns each UserChannelsConnection a date's fetch emits into an EpgPresenter2.EpgDataByDate
 * tagged with the date given at construction. fetchEpgData builds one per date and applies it
 * after edges without a node are removed; a null connection fails checkNotNull.
 */
package epg;

import com.bradatra.android.mamo.api.model.UserChannelsConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpgDataByDateMapper extends Lambda implements Function1 {
    public final String date;

    public EpgDataByDateMapper(String date) {
        super(1);
        this.date = date;
    }

    @Override
    public Object invoke(Object connection) {
        return this.toEpgDataByDate((UserChannelsConnection) connection);
    }

    public final EpgPresenter2.EpgDataByDate toEpgDataByDate(UserChannelsConnection connection) {
        String date = this.date;
        Intrinsics.checkNotNull(connection);
        return new EpgPresenter2.EpgDataByDate(date, connection);
    }
}
