/*
 * A single method: bind receives the row model and the page's viewable id each time it is called.
 */
package viewable;

import com.bradatra.android.mamo.ui.viewable.models.ListItem;

/**
 * A tab view of the details page that shows one row model; viewableId is the viewable the page
 * is about.
 */
public interface ViewableBinder {

    void bind(ListItem item, String viewableId);
}
