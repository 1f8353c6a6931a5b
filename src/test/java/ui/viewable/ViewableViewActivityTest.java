/*
 * Opens the details page for movies, channels, live events, programmes and shows against the local
 * test server, and checks its header, tabs, actions and what it starts. Each test first calls
 * start to run the server, signed in or not, and may then rewrite viewables.json or
 * partner-config.json. open runs SplashActivity once per test so config and labels are loaded,
 * then builds ViewableViewActivity for an id and an optional schedule date. shown, epg and
 * schedule find views and the server's own answers, so assertions compare the page against the
 * same data the app read.
 */
package ui.viewable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.R;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.mamo.ui.search.SearchActivity;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.viewable.section.ViewableAuthBlockerSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.ShareActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.trailer.TrailerActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.watchlist.WatchlistActionSection;
import com.bradatra.android.mamo.ui.viewable.section.tab.AboutTab;
import com.bradatra.android.mamo.ui.viewable.section.tab.episode.EpisodeTab;
import com.bradatra.android.mamo.ui.viewable.section.tab.tvschedule.TvScheduleTab;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;

import player2.PlayerProperties;
import start.TestHost;
import tvschedule.TvScheduleAdapter;

/**
 * The details page, opened as a tile opens it once the start (splash) has loaded the partner
 * config and the labels; the screen is tall enough for every row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ViewableViewActivityTest {
    /**
     * Server data directory returned by start; edits must happen before open so the page reads
     * them.
     */
    private Path data;
    /**
     * The last details activity built; null until the first open, which is how open knows the
     * splash still has to run.
     */
    private ViewableViewActivity activity;

    private void start(boolean signedIn) throws Exception {
        data = TestHost.startServer();
        if (signedIn) TestHost.signIn();
    }

    @After
    public void stop() {
        TestHost.stopServer();
    }

    private View open(String id) throws Exception {
        return open(id, null);
    }

    private View open(String id, String date) throws Exception {
        // The splash runs only on a test's first open; later opens reuse what it loaded and only
        // build a new details activity.
        if (activity == null) {
            ShadowChoreographer.setPaused(true);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertNotNull(TestHost.nextStartedActivity());
        }
        // A null date opens the page as a tile would; a date string asks for that day's schedule.
        Intent intent = ViewableViewActivity.createIntent(RuntimeEnvironment.getApplication(), id, null, date);
        activity = Robolectric.buildActivity(ViewableViewActivity.class, intent).setup().get();
        TestHost.idle(1500);
        return activity.getWindow().getDecorView();
    }

    /** The first shown text view whose text starts so, or null. */
    private static TextView shown(View view, String prefix) {
        // Searches depth first in child order and returns the first match; isShown also requires
        // every ancestor to be visible, so hidden text is skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Hands the parsed "viewables" object to the edit and writes the whole JSON back, without the
     * text before its first line-leading "{". Call it once per test: the written file is one
     * compact line, so "\n{" is no longer found in it.
     */
    private void editViewables(java.util.function.Consumer<JsonObject> edit) throws Exception {
        Path file = data.resolve("viewables.json");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(text.substring(text.indexOf("\n{"))).getAsJsonObject();
        edit.accept(json.getAsJsonObject("viewables"));
        Files.write(file, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean inMyList(String id) throws Exception {
        // Reads the server's inMyList flag for the viewable, independently of what the page shows.
        return JsonParser.parseString(TestHost.call("GET", "api/metadata/v1/viewables/" + id, null)).getAsJsonObject().get("inMyList").getAsBoolean();
    }

    @Test
    public void aMoviesPageShowsItsHeaderMetadataPlayAndAbout() throws Exception {
        start(true);
        View page = open("movie-1");
        assertNotNull(TestHost.findText(page, "The First Movie"));
        assertNotNull(shown(page, "1 h 30 min | 2020 | Drama"));

        // The About tab: the description, which expands, a tag that searches, the related items.
        AboutTab about = TestHost.find(page, AboutTab.class);
        assertNotNull(about);
        TextView description = shown(about, "A movie to try the details page with.");
        // The description starts clamped to 3 lines, and the actor tag stays hidden until the text
        // is expanded.
        assertEquals(3, description.getMaxLines());
        assertNull(shown(about, "A. Actor"));
        shown(about, "Show more").performClick();
        TestHost.idle(500);
        // Show more lifts the limit to Integer.MAX_VALUE and swaps the toggle to "Show less".
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertNotNull(shown(about, "Show less"));
        RecyclerView related = about.findViewById(R.id.relatedRv);
        assertEquals(1, related.getAdapter().getItemCount());
        assertEquals(1, related.getChildCount());
        shown(about, "A. Actor").performClick();
        Intent search = TestHost.nextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The tag's text is passed to search as its query.
        assertEquals("A. Actor", search.getStringExtra("key.search.query"));

        // The play button starts the player with the movie.
        activity.getBinding().navigationLayout.getRoot().performClick();
        Intent player = TestHost.nextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("movie-1", player.getStringExtra("extra.viewable.id"));
    }

    @Test
    public void aMoviesActionsSaveMyListShareAndOpenTheTrailer() throws Exception {
        start(true);
        View page = open("movie-1");
        WatchlistActionSection myList = TestHost.find(page, WatchlistActionSection.class);
        assertFalse(inMyList("movie-1"));
        myList.performClick();
        // Each click toggles the item on the server; the flag is read back after an idle, false,
        // then true, then false again.
        TestHost.idle(1000);
        assertTrue(inMyList("movie-1"));
        myList.performClick();
        TestHost.idle(1000);
        assertFalse(inMyList("movie-1"));

        TestHost.find(page, ShareActionSection.class).performClick();
        Intent chooser = TestHost.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and carries the link to the item as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://watch.mamo.example/video/movie-1", share.getStringExtra(Intent.EXTRA_TEXT));

        TestHost.find(page, TrailerActionSection.class).performClick();
        Intent trailer = TestHost.nextStartedActivity();
        assertTrue(trailer.getStringExtra("intent.extra.url").endsWith("/images/trailer-1.html"));
    }

    /** The channel's broadcasts of that day, as the EPG gives them. */
    private static JsonArray epg(LocalDate day) throws Exception {
        // Asks the EPG for channel-1 on the given day and returns the broadcasts of its first
        // edge.
        return JsonParser.parseString(TestHost.call("GET", "api/metadata/v1/epg?date=" + day + "&channelId=channel-1", null)).getAsJsonObject()
                .getAsJsonArray("edges").get(0).getAsJsonObject().getAsJsonObject("node").getAsJsonArray("broadcasts");
    }

    /** The page's schedule, its "TV schedule" tab selected. */
    private static TvScheduleTab schedule(View page) throws Exception {
        TabLayout tabs = TestHost.find(page, TabLayout.class);
        TabLayout.Tab schedule = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their text's start, since the label may carry more after "TV
            // schedule"; the last match is selected.
            if (tabs.getTabAt(i).getText().toString().startsWith("TV schedule")) schedule = tabs.getTabAt(i);
        }
        assertNotNull(schedule);
        schedule.select();
        TestHost.idle(500);
        return TestHost.find(page, TvScheduleTab.class);
    }

    @Test
    public void aChannelTheViewerIsNotEntitledToShowsTheLabelAndTheDaysSchedule() throws Exception {
        TestHost.awayFromMidnight(2);
        start(true);
        // The stub grants its channel (the start page plays it); this copy takes the grant away.
        editViewables(all -> all.getAsJsonObject("channel-1").remove("entitlement"));
        View page = open("channel-1");
        assertNotNull(shown(page, "You are not entitled to watch this"));
        // Today's programmes from the one on air now, marked live; the toggle shows the earlier ones.
        TvScheduleTab tab = schedule(page);
        JsonArray today = epg(LocalDate.now(ZoneOffset.UTC));
        int onAir = 0;
        while (today.get(onAir).getAsJsonObject().get("stop").getAsLong() < System.currentTimeMillis() / 1000) onAir++;
        assertEquals(today.size() - onAir, tab.binding.recyclerView.getAdapter().getItemCount());
        TvScheduleAdapter.BroadcastViewHolder first = (TvScheduleAdapter.BroadcastViewHolder) tab.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(today.get(onAir).getAsJsonObject().get("title").getAsString(), first.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, first.getLiveIndicatorView().getVisibility());
        // The toggle for earlier programmes shows only when at least one has already ended.
        assertEquals(onAir > 0, tab.binding.titleText.isShown());

        // Asked for yesterday: that whole day, nothing on air.
        LocalDate yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1);
        // Opening with yesterday's date builds a new activity for the same channel; every
        // broadcast of that day is listed.
        RecyclerView rows = schedule(open("channel-1", yesterday.toString())).binding.recyclerView;
        assertEquals(epg(yesterday).size(), rows.getAdapter().getItemCount());
        // Only laid-out rows can be checked; none of yesterday's may carry the live indicator.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotEquals(View.VISIBLE, ((TvScheduleAdapter.BroadcastViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).getLiveIndicatorView().getVisibility());
        }
    }

    @Test
    public void aProgrammeWithoutOfflineFlagAndAFutureLiveEventShowTheirs() throws Exception {
        // The live event starts in ten minutes: today, so the header counts down and the metadata
        // gives the airing time.
        TestHost.awayFromMidnight(12);
        start(true);
        // Epoch seconds 600 ahead, which is ten minutes.
        long startsAt = System.currentTimeMillis() / 1000 + 600;
        editViewables(all -> all.getAsJsonObject("live-event-1").getAsJsonObject("defaultPlayable").addProperty("startTimeUtc", startsAt));
        View programme = open("program-1");
        // The programme's metadata line has only duration and genre.
        assertNotNull(shown(programme, "1 h | News"));
        View event = open("live-event-1");
        assertNotNull(shown(event, "Starting in"));
        assertNotNull(shown(event, "Airing at"));
    }

    @Test
    public void aMovieThatBecomesPlayableLaterSaysWhenInTheHeader() throws Exception {
        start(true);
        long now = System.currentTimeMillis() / 1000;
        editViewables(all -> {
            JsonObject catchup = new JsonObject();
            // A catch-up window opening in 600 s and lasting until 86 400 s (one day) from now, so
            // the movie is not yet playable.
            catchup.addProperty("from", now + 600);
            catchup.addProperty("to", now + 86400);
            all.getAsJsonObject("movie-1").getAsJsonObject("defaultPlayable").add("catchup", catchup);
        });
        assertNotNull(shown(open("movie-1"), "Available in"));
    }

    @Test
    public void aShowListsItsSeasonsAndAnEpisodePlays() throws Exception {
        start(true);
        View page = open("show-1");
        EpisodeTab episodes = TestHost.find(page, EpisodeTab.class);
        assertNotNull(episodes);
        assertNotNull(shown(episodes, "Season 1"));
        RecyclerView rows = episodes.findViewById(R.id.episodeRv);
        // Season 1 lays out two episode rows; the screen is tall enough for both.
        assertEquals(2, rows.getChildCount());
        assertNotNull(shown(episodes, "The Second Step"));

        episodes.findViewById(R.id.seasonPickerLayout).performClick();
        PopupMenu seasons = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, seasons.getMenu().size());
        // Selects the second menu item through the popup's own listener, as a tap on it would;
        // that is season 2, with one episode.
        shadowOf(seasons).getOnMenuItemClickListener().onMenuItemClick(seasons.getMenu().getItem(1));
        TestHost.idle(500);
        assertNotNull(shown(episodes, "Season 2"));
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).performClick();
        Intent player = TestHost.nextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the episode's playable id inside the bundle's parcelled properties.
        PlayerProperties properties = player.getBundleExtra("bundle").getParcelable("extra.properties");
        assertEquals("episode-2-1", properties.getPlayableId());
    }

    @Test
    public void anEpisodeTheViewerIsNotEntitledToDoesNotPlay() throws Exception {
        start(true);
        // Takes the entitlement off the second episode of the first season only.
        editViewables(all -> all.getAsJsonObject("show-1").getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(1).getAsJsonObject().remove("entitlement"));
        View page = open("show-1");
        RecyclerView rows = TestHost.find(page, EpisodeTab.class).findViewById(R.id.episodeRv);
        rows.getChildAt(1).performClick();
        // The click on that row starts no activity.
        assertNull(TestHost.nextStartedActivity());
    }

    @Test
    public void withoutASessionTheLoginAndRegisterButtonsOpenThoseScreens() throws Exception {
        start(false);
        Path config = data.resolve("partner-config.json");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // Adds an empty openService entry at the start of the features object; the brace is
        // escaped because replaceFirst reads a regular expression.
        Files.write(config, text.replaceFirst("\"features\": \\{", "\"features\": { \"openService\": {},").getBytes(StandardCharsets.UTF_8));
        View page = open("movie-1");
        ViewableAuthBlockerSection auth = TestHost.find(page, ViewableAuthBlockerSection.class);
        auth.binding.primaryText.performClick();
        // Without a session the blocker's primary text opens login and the secondary text opens
        // register.
        assertEquals("com.bradatra.android.mamo.ui.authentication.login.LoginActivity", TestHost.nextStartedActivity().getComponent().getClassName());
        auth.binding.secondaryText.performClick();
        assertEquals("com.bradatra.android.mamo.ui.authentication.register.RegisterActivity", TestHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownIdShowsTheError() throws Exception {
        start(true);
        View page = open("no-such-viewable");
        // An id the server doesn't know builds no About tab and shows the error text instead.
        assertNull(TestHost.find(page, AboutTab.class));
        assertNotNull(shown(page, "Something went wrong"));
    }
}
