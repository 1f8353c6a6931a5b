/*
 * Callback that receives a list item together with a string value.
 */
package app.events;

import com.bradatra.android.mamo.ui.viewable.models.ListItem;

public interface EventCallback<T extends ListItem> {

  void onEvent(T item, String value);

}
