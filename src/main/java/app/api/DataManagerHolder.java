/*
 * Keeps one process-wide DataManager in a static field that getDataManager hands out. initialize
 * builds a DataManager from the REST-services provider, the query service and a
 * PlaybackServiceImpl over the given context. setDataManager lets callers install their own
 * instance.
 */
package app.api;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.data.MamoDataManager;

/**
 * Holds the shared {@link DataManager}. {@link #initialize(Context)} or
 * {@link #setDataManager(DataManager)} has to be called before
 * {@link #getDataManager()} is used.
 */
public final class DataManagerHolder {

    public static final DataManagerHolder INSTANCE = new DataManagerHolder();

    /**
     * Static, so every holder reference sees the same instance; it stays null until initialize or
     * setDataManager runs.
     */
    public static DataManager dataManager;

    public DataManager getDataManager() {
        if (dataManager == null) {
            throw (new IllegalStateException("DataManager must be initialized first by calling initialize()"));
        }

        return dataManager;
    }

    public void setDataManager(DataManager value) {
        dataManager = value;
    }

    public void initialize(Context context) {
        PlaybackServiceImpl playBackService = new PlaybackServiceImpl(context);
        setDataManager(new MamoDataManager(RestServicesProvider.INSTANCE, QueryService.Companion.getInstance(), playBackService, null));
    }
}
