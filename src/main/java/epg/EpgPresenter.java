/*
 * Declares ten abstract methods with no defaults, so an implementer supplies every one. State
 * crosses recreation in Android Bundles, and dates are passed as long values.
 */
package epg;

import android.os.Bundle;

import com.bradatra.android.mamo.api.model.UserChannelsConnection;

/**
 * What the EPG screen asks of its presenter: the merged channel grid, per-date loading and the
 * state kept across a configuration change. Dates are epoch milliseconds.
 */
public interface EpgPresenter {
    UserChannelsConnection getEpgData();

    boolean isDateFailed(long date);

    boolean needsLoading(long date);

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    void createSubscriptions();

    void unsubscribe();

    void loadDaysAround(long startTime);

    void refreshEpgForDate(long epgDate);

    void reloadEpgForDate(long date);
}
