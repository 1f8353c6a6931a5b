package app.events;

import android.webkit.WebView;

/** Listener of a page section that shows web content: told when the page URL changes and when a resource has loaded. */
public interface SectionAdapter {
    void onPageUrlChanged(String url);

    void onResourceLoaded(WebView view);
}
