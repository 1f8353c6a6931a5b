/*
 * get sets up DataManagerHolder with the given context only while the holder's dataManager field
 * is null, so later contexts are not used. It then returns the holder's DataManager.
 */
package app.api;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;

/**
 * The API the screens load from: the shared DataManager of DataManagerHolder, set up for this
 * context first when nothing has set it yet.
 */
public final class ApiProvider {

    private ApiProvider() {
    }

    public static DataManager get(Context context) {
        if (DataManagerHolder.dataManager == null) {
            DataManagerHolder.INSTANCE.initialize(context);
        }
        return DataManagerHolder.INSTANCE.getDataManager();
    }
}
