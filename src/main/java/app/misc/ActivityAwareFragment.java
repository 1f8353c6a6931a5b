package app.misc;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradatra.android.mamo.ui.contentlist.ContentListFragment;
import com.bradatra.android.mamo.ui.search.SearchFragment;

import app.epg.EpgFragment;
import settings.SettingsFragment;
import analytics.tracking.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base fragment that reports a screen view once each time it becomes visible, and holds the report
 * until an activity is available.
 */
public class ActivityAwareFragment extends Fragment {

    /**
     * Set only when a report was asked for while getActivity() returned null; onAttach runs it once an
     * activity exists.
     */
    public Function1<Activity, Unit> pendingAction;
    /**
     * Marks that the current visible period was already reported, so setUserVisibleHint and onResume do not both report
     * it.
     */
    public boolean resumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Runs the screen report that was deferred while no activity was available
        if (activity != null && pendingAction != null) {
            pendingAction.invoke(activity);
        }
    }

    @Override
    public void onPause() {
        // Cleared before calling super so the next time the fragment becomes visible it reports
        // again.
        resumed = false;
        super.onPause();
    }

    // Reports the screen once each time the fragment becomes visible
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Hiding ends the visible period; the next visible call reports anew.
        if (!visible) {
            resumed = false;
        } else if (!resumed) {
            resumed = true;
            runWhenActivityReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only when getUserVisibleHint() is true and nothing was reported yet for this visible period.
        if (getUserVisibleHint() && !resumed) {
            resumed = true;
            runWhenActivityReady();
        }
    }

    /**
     * With no activity the report is stored and not dropped; a later call replaces any earlier
     * stored action.
     */
    public final void runWhenActivityReady() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            showProgress(activity);
        } else {
            pendingAction = new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    showProgress(activity);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    // Reports the screen matching the concrete fragment type
    public void showProgress(Activity activity) {
        // The first matching type wins, so a class that matches several of these takes the
        // earliest branch; any other fragment type reports nothing.
        if (this instanceof ContentListFragment) {
            if (((ContentListFragment)this).shouldHandleOffline()) {
                new ScreenNavigator(activity).openMyMoviesScreen();
            } else {
                new ScreenNavigator(activity).openStartPageScreen();
            }
        }
        else if (this instanceof EpgFragment) {
            new ScreenNavigator(activity).openEpgScreen();
        }
        else if (this instanceof SettingsFragment) {
            new ScreenNavigator(activity).openSettingsScreen();
        }
        else if (this instanceof SearchFragment) {
            new ScreenNavigator(activity).openSearchScreen();
        }
        else if (this instanceof app.webview.SettingsFragment) {
            new ScreenNavigator(activity).openWebviewScreen();
        }
    }
}
