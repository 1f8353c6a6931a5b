package app.events;

import android.webkit.WebView;

import com.bradatra.android.mamo.ui.viewable.models.TabModel;

/**
 * The details page's side of its tab row and of the web pages shown in its tabs.
 */
public interface SectionAdapter {

  /** Shows the content of the selected tab under the tab row. */
  void showItem(TabModel tab);

  /** Turns the web page's back/forward navigation on for a web tab that has it, off otherwise. */
  void setWebviewFullScreen(boolean enabled);

  /** A web tab moved to another page. */
  void onPageUrlChanged(String url);

  /** A web tab finished loading a resource, so its back/forward history may have changed. */
  void onResourceLoaded(WebView view);

}
