/*
 * Extends BasePresenter with loading block items for an optional title, showing a title, toggling
 * loading, clearing data and saving or restoring state through a Bundle. Both the no-argument
 * loadData and the static helper end in loadData(String), with null standing for no title.
 */
package app.blocks;

import android.os.Bundle;

import com.bradatra.android.mamo.api.model.BlockInterface;

import java.util.List;

import mvp.BasePresenter;

public interface ListDataView extends BasePresenter {

    List<BlockInterface> loadData(String title);

    default List<BlockInterface> loadData() {
        return loadData(null);
    }

    void showTitle(String title);

    void setLoading(boolean isLoading);

    void clearData();

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    public abstract class LoadDataDefaults {
        /*
        * Applies the default argument of loadData
        * */
        public static List<BlockInterface> loadData(ListDataView policy, String str, int i, Object obj) {
            // A non-null obj throws rather than loading.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadData");
            }
            // Bit 1 of the mask replaces str with null, so i = 1 loads as if no title were given.
            if ((i & 1) != 0) {
                str = null;
            }
            return policy.loadData(str);
        }
    }
}
