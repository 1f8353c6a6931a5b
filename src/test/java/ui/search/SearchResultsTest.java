/*
 * Drives the search screen against the local test server, both as SearchActivity opened with a
 * query and as the search tab inside the bottom-navigation host. Each test starts the server and a
 * signed-in session before it runs and stops the server after. Some tests edit the server's data
 * files in the returned data directory before searching, to add results or to make the search
 * fail. Results are then read from the RecyclerViews once TestHost.idle has let the load finish.
 */
package ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.R;
import com.bradatra.android.mamo.ui.search.SearchActivity;
import com.bradatra.android.mamo.ui.search.SearchFragment;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import app.search.ShowMoreViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.TestHost;

/** Search, as a tag of a details page opens it, once the start has loaded the config and the labels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchResultsTest {
    /**
     * Directory of the server's data files, which tests rewrite or move before opening a screen.
     */
    private Path data;
    /**
     * Intent returned by TestHost.startSignedIn; only the search-tab test builds an activity from
     * it.
     */
    private Intent tabHost;

    @Before
    public void start() throws Exception {
        data = TestHost.startServer();
        tabHost = TestHost.startSignedIn();
    }

    @After
    public void stop() {
        TestHost.stopServer();
    }

    /**
     * Opens SearchActivity with the query already in its intent, then idles so the results are
     * loaded before the decor view is returned for lookups.
     */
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
        // The click must hand the tapped result's id to the details page under this extra key.
        assertEquals("movie-1", next.getStringExtra("extra.viewable.id"));
    }

    @Test
    public void aSearchWithoutResultsShowsItsState() throws Exception {
        View page = search("nothing matches this");
        assertNotNull(TestHost.findText(page, "No results for \"nothing matches this\""));
        assertEquals(View.GONE, page.findViewById(R.id.searchResultsRecyclerView).getVisibility());
    }

    @Test
    public void theFiltersPickASectionAndShowMoreLoadsItsNextPage() throws Exception {
        // 20 more movies: the movie section's first page (20) ends with "show more".
        Path file = data.resolve("viewables.json");
        // The file has text before its JSON body, so parsing starts at the first line that begins
        // with "{"; the rewritten file holds only the JSON.
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(text.substring(text.indexOf("\n{"))).getAsJsonObject();
        JsonObject all = json.getAsJsonObject("viewables");
        for (int i = 0; i < 20; i++) {
            // Each copy keeps movie-1's fields and gets a new bradatraId and title, so the server
            // returns 20 extra distinct matches for "the".
            JsonObject movie = all.getAsJsonObject("movie-1").deepCopy();
            movie.addProperty("bradatraId", "extra-" + i);
            movie.addProperty("title", "The Extra Movie " + i);
            all.add("extra-" + i, movie);
        }
        Files.write(file, json.toString().getBytes(StandardCharsets.UTF_8));

        View page = search("the");
        RecyclerView results = page.findViewById(R.id.searchResultsRecyclerView);
        assertTrue(results.getAdapter().getItemCount() > 1);
        RecyclerView filters = page.findViewById(R.id.searchFiltersRecyclerView);
        assertTrue(filters.isShown());
        assertNotNull(TestHost.findText(filters, "All"));
        TestHost.findText(filters, "Movies").performClick();
        TestHost.idle(500);
        // Picking "Movies" leaves one section: the movie section alone.
        assertEquals(1, results.getAdapter().getItemCount());

        RecyclerView movies = results.getChildAt(0).findViewById(R.id.searchRV);
        // 21 items: the first page of 20 movies plus the "show more" entry at position 20.
        assertEquals(21, movies.getAdapter().getItemCount());
        RecyclerView.ViewHolder more = movies.findViewHolderForAdapterPosition(20);
        ((ShowMoreViewHolder) more).showMoreButton.performClick();
        TestHost.idle(1000);
        // The row is looked up again after loading more, because the section's view may have been
        // rebound.
        movies = results.getChildAt(0).findViewById(R.id.searchRV);
        assertTrue(movies.getAdapter().getItemCount() > 21);
        // The last added copy can only show up once the next page has been appended.
        assertNotNull(TestHost.findText(movies, "The Extra Movie 19"));
    }

    @Test
    public void theSearchTabKeepsASubmittedQueryInItsHistory() throws Exception {
        BottomNavigationActivity tabs = Robolectric.buildActivity(BottomNavigationActivity.class, tabHost).setup().get();
        TestHost.idle(500);
        // The tab at index 2 is taken to be search; the fragment is then found by its type among
        // those the host has added.
        tabs.getBinding().tabLayout.getTabAt(2).select();
        TestHost.idle(500);
        SearchFragment fragment = null;
        for (androidx.fragment.app.Fragment each : tabs.getSupportFragmentManager().getFragments()) {
            if (each instanceof SearchFragment) fragment = (SearchFragment) each;
        }
        View page = fragment.getView();
        EditText input = TestHost.find(page, EditText.class);
        input.requestFocus();
        input.setText("the");
        // Submits the query as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.idle(1500);
        assertNotNull(TestHost.findText(page, "The First Movie"));

        // Emptying the field shows the history; its entry searches again.
        input.requestFocus();
        input.setText("");
        TestHost.idle(500);
        View history = page.findViewById(R.id.searchHistoryLayout);
        assertTrue(history.isShown());
        assertFalse(page.findViewById(R.id.searchResultsLayout).isShown());
        // TestHost.tap returns whether it found and clicked the text; here it is the history entry
        // saved by the submit above.
        assertTrue(TestHost.tap(history, "the"));
        TestHost.idle(1500);
        assertTrue(page.findViewById(R.id.searchResultsLayout).isShown());
        assertNotNull(TestHost.findText(page, "The First Movie"));
    }

    @Test
    public void aFailedSearchShowsTheErrorAndRetries() throws Exception {
        Path file = data.resolve("viewables.json");
        // With viewables.json moved away, the search request fails and the error state shows.
        Path kept = Files.move(file, data.resolve("kept.json"));
        View page = search("the");
        assertNotNull(TestHost.findText(page, "Something went wrong. Please try again."));
        assertEquals(View.GONE, page.findViewById(R.id.searchResultsRecyclerView).getVisibility());

        // The file is put back before Retry, so the second request succeeds and draws results.
        Files.move(kept, file);
        assertTrue(TestHost.tap(page, "Retry"));
        TestHost.idle(1500);
        assertNotNull(TestHost.findText(page, "The First Movie"));
    }
}
