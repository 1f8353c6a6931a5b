/*
 * Factory contract for a download tab's view, with an enabled check.
 */
package app.tabs;

import android.content.Context;
import android.view.View;

public interface DownloadViewFactory {

  boolean isTabEnabled();

  View createTabView(Context context);

  abstract class DefaultViewFactory {

    /**
     * Default helper that reports the tab enabled for any factory passed.
     */
    public static boolean isTabEnabled(DownloadViewFactory thiz) {
      return true;
    }
  }
}
