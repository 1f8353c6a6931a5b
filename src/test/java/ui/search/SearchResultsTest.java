package ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.R;
import com.bradatra.android.mamo.ui.search.SearchActivity;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import start.TestHost;

/** Search, as a tag of a details page opens it, once the start has loaded the config and the labels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchResultsTest {

    @Before
    public void start() throws Exception {
        TestHost.startServer();
        TestHost.signIn();
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestHost.nextStartedActivity());
    }

    @After
    public void stop() {
        TestHost.stopServer();
    }

    private View search(String query) throws Exception {
        Intent intent = SearchActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), query);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestHost.idle(2500);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aSearchDrawsItsSectionsAndAResultOpensItsPage() throws Exception {
        View page = search("the");
        RecyclerView results = page.findViewById(R.id.searchResultsRecyclerView);
        assertTrue(results.getAdapter().getItemCount() > 1);
        assertTrue(results.getChildCount() > 1);
        View result = TestHost.findText(results, "The First Movie");
        assertNotNull(result);
        while (!result.hasOnClickListeners()) result = (View) result.getParent();
        result.performClick();
        Intent next = TestHost.nextStartedActivity();
        assertEquals(ViewableViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("movie-1", next.getStringExtra("extra.viewable.id"));
    }

    @Test
    public void aSearchWithoutResultsShowsItsState() throws Exception {
        View page = search("nothing matches this");
        assertNotNull(TestHost.findText(page, "No results for \"nothing matches this\""));
        assertEquals(View.GONE, page.findViewById(R.id.searchResultsRecyclerView).getVisibility());
    }
}
