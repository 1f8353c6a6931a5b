package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.SearchEditText;

/**
 * Search bar binding.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    // views
    public final SearchEditText searchEditText;
    public final ProgressBar loadingProgress;

    /**
     * Constructor.
     *
     * @param _bindingComponent binding component
     * @param _root             root
     * @param _localFieldCount  local field count
     * @param searchEditText    search text
     * @param loadingProgress   loading progress
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               SearchEditText searchEditText,
                               ProgressBar loadingProgress) {
        // The field count is passed to the base binding unchanged, and both views are stored
        // exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.loadingProgress = loadingProgress;
    }
}
