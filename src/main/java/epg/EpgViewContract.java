/*
 * Callbacks the presenter drives on the screen, plus one query, getDaysBack, which is the only
 * method returning a value.
 */
package epg;

import com.bradatra.android.mamo.api.model.UserChannelsConnection;

/**
 * What the EPG presenter tells its screen. Dates are the formatted dates the presenter requests.
 */
public interface EpgViewContract {
    void showDateLoading(String date);

    void showEpgData(String date, UserChannelsConnection epgData);

    void showError(Throwable throwable);

    void showErrorMessage(Throwable throwable);

    void clearEpg();

    void onReloadStarted();

    int getDaysBack();
}
