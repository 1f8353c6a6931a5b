package app.events;

import com.bradatra.android.mamo.ui.viewable.models.ListItem;

public interface EventCallback {

  void onEvent(ListItem item, String value);

}
