package app.events;

import items.ListItem;

public interface EventCallback {

  void onEvent(ListItem item, String value);

}
