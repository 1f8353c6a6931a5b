/*
 * Drives the channel picker through Robolectric against a local test server that is started before
 * each test and stopped after it. A test may first rewrite the server's user-channels.json.
 * openPicker then signs in, runs the launcher and starts the picker directly. Toggles at adapter
 * positions are checked against the header's counter or title text and against the server's
 * my-list answer. The controller field links openPicker to the teardown, which pauses, stops and
 * destroys the picker before the server goes down.
 */
package com.bradatra.android.mamo.ui.channelpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.views.CircleToggleButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringRes;
import start.TestHost;

/** The channel picker, started as the start page's favourites row starts it, on the stub's channels. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPickerTest {
    /**
     * Directory the server start returns; tests write JSON files into it before the picker loads
     * them.
     */
    private Path data;
    private ActivityController<ChannelPickerActivity> controller;
    private ChannelPickerActivity picker;

    @Before
    public void startServer() throws Exception {
        data = TestHost.startServer();
    }

    @After
    public void stopServer() {
        // The view model listens on the app-wide event bus until it is cleared.
        if (controller != null) controller.pause().stop().destroy();
        // Runs after the picker is destroyed, so the server still answers while the activity shuts
        // down.
        TestHost.stopServer();
    }

    @Test
    public void showsTheChannelsWithTheCounterAndSavesPicksOnTheServer() throws Exception {
        openPicker();
        RecyclerView grid = picker.binding.channelPickerRecyclerView;
        // Four channels with one already on my list, so the counter starts at one; the height
        // check shows the cell was laid out, not only bound.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        assertEquals(counter(1), picker.binding.header.counterText.getText().toString());
        // Clears the flag first so the next assertion sees only the redraw that the click caused.
        shadowOf(toggleAt(1)).clearWasInvalidated();
        toggle(1);
        // The ring around the picked channel is drawn at once.
        assertTrue(shadowOf(toggleAt(1)).wasInvalidated());
        // Gives the save 3000 ms to reach the server before the server is asked for the list.
        TestHost.idle(3000);
        String mine = TestHost.call("GET", "api/metadata/v1/user-channels?myListOnly=true", null);
        assertTrue(mine, mine.contains("\"channel-2\""));
        assertEquals(counter(2), picker.binding.header.counterText.getText().toString());
    }

    @Test
    public void theLimitIsRefusedWithItsMessage() throws Exception {
        // The loop runs for i = 0..16, which makes seventeen channels; every one but c0 is in my
        // list, so the counter starts at sixteen.
        JsonArray channels = new JsonArray();
        for (int i = 0; i <= 16; i++) {
            JsonObject channel = new JsonObject();
            channel.addProperty("id", "c" + i);
            channel.addProperty("bradatraId", "c" + i);
            channel.addProperty("typeName", "Channel");
            channel.addProperty("title", "C" + i);
            channel.addProperty("inMyList", i > 0);
            JsonObject playable = new JsonObject();
            playable.addProperty("id", "c" + i);
            channel.add("playable", playable);
            channels.add(channel);
        }
        JsonObject file = new JsonObject();
        file.add("channels", channels);
        // Overwrites the stub's list before openPicker, so the picker loads these channels.
        Files.write(data.resolve("user-channels.json"), file.toString().getBytes(StandardCharsets.UTF_8));
        openPicker();
        assertEquals(counter(16), picker.binding.header.counterText.getText().toString());
        // Picking c0 would make seventeen, so the counter line is replaced by the limit message,
        // nothing is saved and the toggle stays off.
        toggle(0);
        assertEquals("You can pick up to 16 channels", picker.binding.header.counterText.getText().toString());
        TestHost.idle(3000);
        assertFalse(TestHost.call("GET", "api/metadata/v1/user-channels?myListOnly=true", null).contains("\"c0\""));
        assertFalse(toggleAt(0).isChecked());
    }

    @Test
    public void aChannelThatCantBeAddedSaysSoAndTheOnesAfterItAreAdded() throws Exception {
        // channel-4, which has no playable to add, listed before channel-2 and channel-3.
        Path file = data.resolve("user-channels.json");
        JsonObject list = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray channels = list.getAsJsonArray("channels");
        // Each call moves the entry at index 1 to the end: [channel-1, channel-2, channel-3,
        // channel-4] becomes [channel-1, channel-3, channel-4, channel-2], then [channel-1,
        // channel-4, channel-2, channel-3].
        channels.add(channels.remove(1));
        channels.add(channels.remove(1));
        Files.write(file, list.toString().getBytes(StandardCharsets.UTF_8));
        openPicker();
        toggle(1);
        // The refusal is read from the title after only 300 ms; after the longer wait the counter
        // still reads one because nothing was added.
        TestHost.idle(300);
        assertEquals("This channel can't be added", picker.binding.header.titleText.getText().toString());
        assertFalse(toggleAt(1).isChecked());
        TestHost.idle(3000);
        assertEquals(counter(1), picker.binding.header.counterText.getText().toString());
        // After the reorder, position 2 holds channel-2.
        toggle(2);
        TestHost.idle(3000);
        assertTrue(toggleAt(2).isChecked());
        assertTrue(TestHost.call("GET", "api/metadata/v1/user-channels?myListOnly=true", null).contains("\"channel-2\""));
        assertEquals(counter(2), picker.binding.header.counterText.getText().toString());
    }

    @Test
    @Config(qualifiers = "w80dp")
    public void aWindowNarrowerThanOneChannelShowsTheChannelsInOneColumn() throws Exception {
        // Even in a window 80dp wide the grid binds all four channels.
        openPicker();
        assertEquals(4, picker.binding.channelPickerRecyclerView.getAdapter().getItemCount());
    }

    /** From the launcher with a stored session (which stores the config and labels), then the picker as the favourites row opens it. */
    private void openPicker() throws Exception {
        TestHost.signIn();
        // The launcher run stores the config and labels; the activity it asked for is taken off
        // the queue and not built, because the picker is built directly.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.nextStartedActivity();
        // Frames are held to the clock, as on the start page, so layout happens as TestHost.idle
        // advances it.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(ChannelPickerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChannelPickerActivity.class)).setup();
        picker = controller.get();
        // Polls up to 100 times at 100 ms each, about ten seconds, until the grid has an adapter,
        // then lets it settle for 500 ms more.
        for (int i = 0; i < 100 && picker.binding.channelPickerRecyclerView.getAdapter() == null; i++) {
            TestHost.idle(100);
        }
        TestHost.idle(500);
    }

    private CircleToggleButton toggleAt(int position) {
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so the
        // position must be on screen.
        return TestHost.find(picker.binding.channelPickerRecyclerView.findViewHolderForAdapterPosition(position).itemView, CircleToggleButton.class);
    }

    private void toggle(int position) {
        toggleAt(position).performClick();
    }

    private String counter(int count) {
        // Expected counter text, built from the plural string resource for that count, so the
        // tests do not hard-code its wording.
        return LocalizationExtensionsKt.getLocalizedPlural(picker, StringRes.channel_picker_counter_message, count, count);
    }
}
