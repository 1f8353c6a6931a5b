/*
 * Runs the launcher with a stored session, then the host activity it asks for, and checks the
 * start page's rows against a local test server whose JSON files a test may rewrite first.
 * openHome builds whichever host the launcher's intent names and polls until the row list has
 * children. page picks the visible tab page out of a ViewPager, and row climbs from a header text
 * to its row. Tests click into see-all lists, the watchlist, the player and the channel picker, or
 * open the push-message dialog, and read the started intents back from TestHost. Each test starts
 * the server and signs in first, and stops the server after.
 */
package ui.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bradatra.android.mamo.R;
import com.bradatra.android.mamo.ui.channelpicker.ChannelPickerActivity;
import com.bradatra.android.mamo.ui.contentlist.longview.LongViewItemAdapter;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.root.SingleFragmentActivity;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;
import com.bradatra.android.mamo.ui.watchlist.WatchlistActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import start.TestHost;

/** The tab host and its start page, from the launcher with a stored session, on a screen tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h9000dp")
public class StartPageTest {
    /**
     * Directory the server start returns; some tests rewrite its JSON files before the page loads.
     */
    private Path data;

    @Before
    public void startServer() throws Exception {
        data = TestHost.startServer();
        TestHost.signIn();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    /** The launcher with this intent, then the tab host it opens, once the start page has its rows. */
    private Activity openHome(Intent splash) throws Exception {
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The launcher's next activity is only queued, so it is read back here and built by hand.
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        // The EPG's intro overlay pulses until dismissed: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // The host class comes from the intent, so whichever host the config leads the launcher to
        // (tabs or a single fragment) is the one built.
        Class<? extends Activity> host = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity tabs = Robolectric.buildActivity(host, next).setup().get();
        // Up to 200 rounds of 50 ms looper time plus a real 50 ms sleep, so background threads get
        // wall time too; the loop stops once the row list has an adapter and at least one laid-out
        // child.
        for (int i = 0; i < 200; i++) {
            RecyclerView rows = page(tabs).findViewById(R.id.startPageRecyclerView);
            if (rows != null && rows.getAdapter() != null && rows.getChildCount() > 0) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        TestHost.idle(500);
        return tabs;
    }

    /** What the host shows: the tab pager's page on screen, or the whole window of a host without tabs. */
    private static View page(Activity host) {
        View window = host.getWindow().getDecorView();
        ViewPager pager = TestHost.find(window, ViewPager.class);
        if (pager != null) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The page on screen is the laid-out child whose left edge equals the pager's
                // scroll: with a 360-pixel page scrolled to 360, that is the child at left 360,
                // not the one at 0.
                if (child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) {
                    return child;
                }
            }
        }
        // With no ViewPager, or no child matching, the whole window is searched.
        return window;
    }

    private Activity openHome() throws Exception {
        return openHome(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** The title of the programme a block's first channel airs now, as the server gives the start page. */
    public static String nowOn(String blockId) throws Exception {
        // Walks edges to the node with that bradatraId, then its first viewable's first
        // broadcastsFromLive title; it returns null when no block matches and throws when a
        // matching block lacks any of these or has them empty.
        JsonObject page = JsonParser.parseString(TestHost.call("GET", "api/metadata/v1/start-page/start?includeDownloads=false&limit=16", null)).getAsJsonObject();
        for (JsonElement edge : page.getAsJsonArray("edges")) {
            JsonObject block = edge.getAsJsonObject().getAsJsonObject("node");
            if (blockId.equals(block.get("bradatraId").getAsString())) {
                return block.getAsJsonObject("viewables").getAsJsonArray("edges").get(0).getAsJsonObject()
                        .getAsJsonObject("node").getAsJsonArray("broadcastsFromLive").get(0).getAsJsonObject().get("title").getAsString();
            }
        }
        return null;
    }

    @Test
    public void homeShowsEveryRowKindWithItsTitleAndItems() throws Exception {
        View page = page(openHome());
        // See-all card rows (16:9, poster, favourites, bookmarks), the live channels and the genres, each under its title.
        for (String title : new String[] {"Live now", "Popular", "My channels", "Channels", "My list", "Genres"}) {
            assertNotNull(title, TestHost.findText(page, title));
        }
        // The featured row's text, the promo block's line, the genre link, the favourite channel's programme on now.
        for (String item : new String[] {"The First Movie", "See the films", "Drama", nowOn("favourites")}) {
            assertNotNull(item, TestHost.findText(page, item));
        }
        // The 16:9 row holds one page of its two items, so its "see all" shows.
        View liveNowHeader = (View) TestHost.findText(page, "Live now").getParent();
        assertEquals(View.VISIBLE, liveNowHeader.findViewById(R.id.itemSeeAllTv).getVisibility());
        // The carousel pages through its two items.
        ViewPager2 carousel = TestHost.find(page, ViewPager2.class);
        assertEquals(2, carousel.getAdapter().getItemCount());
        assertTrue(((RecyclerView) carousel.getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void theLongViewsPlayStartsThePlayerForAnEntitledChannel() throws Exception {
        RecyclerView rows = page(openHome()).findViewById(R.id.startPageRecyclerView);
        RecyclerView longView = rows.getChildAt(0).findViewById(R.id.startPageRowRv);
        // The first row's first card is cast to the long-view holder to reach its play button.
        View play = ((LongViewItemAdapter.ItemViewHolder) longView.findViewHolderForAdapterPosition(0)).getCardButtonPlay();
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seeAllAndTheWatchlistShowTheirTitles() throws Exception {
        View page = page(openHome());
        ((View) TestHost.findText(page, "Live now").getParent()).findViewById(R.id.itemSeeAllTv).performClick();
        Intent seeAll = TestHost.nextStartedActivity();
        assertEquals(ViewableListActivity.class.getName(), seeAll.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ViewableListActivity.class, seeAll).setup().get();
        TestHost.idle(500);
        assertNotNull(TestHost.findText(list.getWindow().getDecorView(), "Live now"));

        // The watchlist is built straight from its companion factory, with the collection id and
        // the title it must show.
        Intent watchlistIntent = WatchlistActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "watchlist", "My list");
        Activity watchlist = Robolectric.buildActivity(WatchlistActivity.class, watchlistIntent).setup().get();
        TestHost.idle(500);
        assertNotNull(TestHost.findText(watchlist.getWindow().getDecorView(), "My list"));
    }

    @Test
    public void theWatchlistShowsAnItemThatChangedAndARowReusedForAnotherItemDropsTheLiveBadge() throws Exception {
        TestHost.startSignedIn();
        // Both items are put on my list on the server before the watchlist loads it.
        TestHost.call("POST", "api/metadata/v1/my-list/movie-1", null);
        TestHost.call("POST", "api/metadata/v1/my-list/live-event-1", null);
        org.robolectric.android.controller.ActivityController<WatchlistActivity> watchlist = Robolectric.buildActivity(WatchlistActivity.class,
                WatchlistActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "watchlist", "My list")).setup();
        TestHost.idle(500);
        RecyclerView rows = TestHost.find(watchlist.get().getWindow().getDecorView(), RecyclerView.class);
        app.watchlist.WatchlistAdapter adapter = (app.watchlist.WatchlistAdapter) rows.getAdapter();
        int live = -1;
        int movie = -1;
        // Finds both items' positions by id; a missing id leaves its index at -1, and the lookups
        // below then fail.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String id = adapter.getItems().get(i).getId();
            if (id.equals("live-event-1")) live = i;
            if (id.equals("movie-1")) movie = i;
        }
        // The list binds the live event's row to the movie, as it does with a row scrolled away.
        app.watchlist.WatchlistViewHolder row = (app.watchlist.WatchlistViewHolder) rows.findViewHolderForAdapterPosition(live);
        assertEquals(View.VISIBLE, row.liveEventIcon.getVisibility());
        // Binding the same holder to the movie must hide the icon, or a recycled row would keep
        // the live badge.
        adapter.onBindViewHolder(row, movie);
        assertEquals(View.GONE, row.liveEventIcon.getVisibility());

        // The movie's title changes on the server; the list shows it when the user comes back.
        Path viewables = data.resolve("viewables.json");
        // A plain text replace, so it needs the file's exact spacing; with no match nothing
        // changes and the final check fails.
        Files.write(viewables, new String(Files.readAllBytes(viewables), "UTF-8")
                .replace("\"title\": \"The First Movie\"", "\"title\": \"The First Movie, Restored\"").getBytes("UTF-8"));
        // Pause and resume stand for the user coming back; the list must show the new title within
        // 1000 ms of looper time.
        watchlist.pause().resume();
        TestHost.idle(1000);
        assertNotNull(TestHost.findText(watchlist.get().getWindow().getDecorView(), "The First Movie, Restored"));
    }

    @Test
    public void aCarouselWhoseIntervalIsZeroComesUpWithItsItems() throws Exception {
        // The partner sets no auto-advance for the carousel: an interval of 0 seconds.
        Path pages = data.resolve("start-pages.json");
        // The collectionUI value is JSON written inside a JSON string, hence the escaped quotes;
        // it sets carousel rendering on the highlights block.
        Files.write(pages, new String(Files.readAllBytes(pages), "UTF-8").replace("\"bradatraId\": \"highlights\",",
                "\"bradatraId\": \"highlights\", \"collectionUI\": \"{\\\"mobileRendering\\\": \\\"carousel\\\", \\\"carouselInterval\\\": 0}\",").getBytes("UTF-8"));
        ViewPager2 carousel = TestHost.find(page(openHome()), ViewPager2.class);
        assertEquals(2, carousel.getAdapter().getItemCount());
        // A laid-out inner RecyclerView shows that the pager drew its first item despite the zero
        // interval.
        assertTrue(((RecyclerView) carousel.getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void aSeeAllListLeftWhileItsFirstPageLoadsShowsItsItemsOnReturn() throws Exception {
        TestHost.startSignedIn();
        Intent seeAll = ViewableListActivity.createIntent(RuntimeEnvironment.getApplication(), "popular", "Popular");
        // The lifecycle is stepped by hand and stops at resume without visible(), so the pause and
        // resume below come before the first page is in.
        org.robolectric.android.controller.ActivityController<ViewableListActivity> list =
                Robolectric.buildActivity(ViewableListActivity.class, seeAll).create().start().postCreate(null).resume();
        // The user leaves before the first page is in, then comes back.
        list.pause().resume().visible();
        TestHost.idle(500);
        assertNotNull(TestHost.findText(list.get().getWindow().getDecorView(), "The First Movie"));
    }

    /** The start page's row whose header shows that title. */
    private static View row(View page, String title) {
        View row = TestHost.findText(page, title);
        // Climbs parents to the direct child of the row list; a missing title (null) or a view
        // outside that list ends in an exception.
        while (((View) row.getParent()).getId() != R.id.startPageRecyclerView) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void inLandscapeTheStartPageComesUpWithItsCarousel() throws Exception {
        RecyclerView rows = page(openHome()).findViewById(R.id.startPageRecyclerView);
        // The carousel is the third row.
        rows.scrollToPosition(2);
        TestHost.idle(500);
        // The RecyclerView has child views only for rows it has laid out, so the scroll must come
        // before the search.
        ViewPager2 carousel = TestHost.find(rows, ViewPager2.class);
        assertEquals(2, carousel.getAdapter().getItemCount());
        assertTrue(((RecyclerView) carousel.getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void aSixteenNineRowScrolledToItsEndShowsItsSeeAllCardWhichOpensItsList() throws Exception {
        // The 16:9 row is given two of its three items: its second place is the see-all card.
        Path pages = data.resolve("start-pages.json");
        // Only the first "firstPage": 1 in the file is raised to 2, and the matching item list
        // gains movie-pin, so the row holds two of its three items.
        Files.write(pages, new String(Files.readAllBytes(pages), "UTF-8").replaceFirst("\"firstPage\": 1", "\"firstPage\": 2")
                .replace("[\"channel-1\", \"movie-1\"]", "[\"channel-1\", \"movie-1\", \"movie-pin\"]").getBytes("UTF-8"));
        RecyclerView items = row(page(openHome()), "Live now").findViewById(R.id.startPageRowRv);
        items.scrollToPosition(1);
        TestHost.idle(500);
        View seeAll = items.findViewHolderForAdapterPosition(1).itemView;
        // isShown together with a nonzero width shows the card is really on screen after the
        // scroll, not only bound.
        assertTrue(seeAll.isShown() && seeAll.getWidth() > 0);
        assertNotNull(TestHost.findText(seeAll, "See all"));
        seeAll.performClick();
        Intent list = TestHost.nextStartedActivity();
        assertEquals(ViewableListActivity.class.getName(), list.getComponent().getClassName());
        // The list intent carries the row's collection id under this extra key.
        assertEquals("live-now", list.getStringExtra("extra.collection.id"));
    }

    @Test
    public void theMyListAndPosterHeadersSeeAllOpenTheirLists() throws Exception {
        View page = page(openHome());
        // Each pair is a header title and the collection id its see-all must send.
        String[][] rows = {{"My list", "watchlist"}, {"Popular", "popular"}};
        for (String[] titleAndId : rows) {
            View seeAll = row(page, titleAndId[0]).findViewById(R.id.itemSeeAllTv);
            assertTrue(titleAndId[0], seeAll.isShown());
            seeAll.performClick();
            // Each click's intent is taken off the queue here, so the next round reads only its
            // own.
            Intent list = TestHost.nextStartedActivity();
            assertNotNull(titleAndId[0], list);
            assertEquals(ViewableListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(titleAndId[1], list.getStringExtra("extra.collection.id"));
        }
    }

    @Test
    public void aOneTabConfigOpensTheSingleFragmentHostWithItsPage() throws Exception {
        Path config = data.resolve("partner-config.json");
        StringBuilder oneTab = new StringBuilder();
        for (String line : Files.readAllLines(config)) {
            // Keeps every line without a "type" entry, plus the contentList line, and drops the
            // comma after the start identifier so the JSON stays valid; this needs one entry per
            // line in the file.
            if (!line.contains("\"type\": \"") || line.contains("\"contentList\"")) {
                oneTab.append(line.replace("\"identifier\": \"start\" },", "\"identifier\": \"start\" }")).append('\n');
            }
        }
        Files.write(config, oneTab.toString().getBytes("UTF-8"));
        Activity host = openHome();
        // With one entry left the launcher opens SingleFragmentActivity, which has no ViewPager,
        // so page returns the whole window.
        assertEquals(SingleFragmentActivity.class, host.getClass());
        RecyclerView rows = page(host).findViewById(R.id.startPageRecyclerView);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertNotNull(TestHost.findText(page(host), "Live now"));
    }

    @Test
    public void aPushMessageGivenToTheLauncherShowsInTheTabHostsDialog() throws Exception {
        // The push title and body ride on the launcher's intent and must reach the host it opens.
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("intent_data_firebase_cloud_message_title", "New season")
                .putExtra("intent_data_firebase_cloud_message_body", "Watch it tonight");
        assertEquals(BottomNavigationActivity.class, openHome(splash).getClass());
        // getLatestDialog returns the last dialog Robolectric saw, which must be showing the push
        // text.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(TestHost.findText(dialog.getWindow().getDecorView(), "New season"));
        assertNotNull(TestHost.findText(dialog.getWindow().getDecorView(), "Watch it tonight"));
    }

    @Test
    public void theFavouritesAddButtonOpensThePickerAndTheRowShowsThePickedChannelsAfter() throws Exception {
        // channel-1 is taken off my list first, so the favourites row starts empty.
        assertNotNull(TestHost.call("DELETE", "api/metadata/v1/my-list/channel-1", null));
        Activity tabs = openHome();
        page(tabs).findViewById(R.id.startPageAddFavoritesButton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(ChannelPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The start page asks for a result with request code 1000.
        assertEquals(1000, picker.requestCode);
        // The user picks a channel: the picker puts it on my list, then returns.
        assertNotNull(TestHost.call("POST", "api/metadata/v1/my-list/channel-2", null));
        // Returning RESULT_OK makes the row reload; it must then list only channel-2, the channel
        // added on the server.
        shadowOf(tabs).receiveResult(picker.intent, Activity.RESULT_OK, null);
        TestHost.idle(1000);
        View empty = page(tabs).findViewById(R.id.startPageNoFavoritesChannelsLayout);
        // The row's channel list and the empty-state layout share a parent.
        RecyclerView channels = ((View) empty.getParent()).findViewById(R.id.startPageRowRv);
        assertEquals(View.VISIBLE, channels.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, channels.getAdapter().getItemCount());
        assertNotNull(TestHost.findText(channels, nowOn("favourites")));
    }

    @Test
    public void anEmptyFavouritesRowShowsTheMessageAndTheAddButtonOnly() throws Exception {
        // With channel-1 gone the favourites row has no channels, so its empty state shows.
        assertNotNull(TestHost.call("DELETE", "api/metadata/v1/my-list/channel-1", null));
        View page = page(openHome());
        View empty = page.findViewById(R.id.startPageNoFavoritesChannelsLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.startPageAddFavoritesButton).getVisibility());
        // The channel list is hidden, not merely empty, while the message shows.
        assertEquals(View.GONE, ((View) empty.getParent()).findViewById(R.id.startPageRowRv).getVisibility());
    }
}
