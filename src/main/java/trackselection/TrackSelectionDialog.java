/*
 * Builds a tabbed track picker over a PlayerControl. The constructor inflates the layout and sets
 * it as the dialog's content. show then fills one tab per TrackType, with one RadioButton for each
 * track the player lists under that type's rendererType. radioGroupOf and tabOf map each type to
 * its radio group and tab content in the binding. A click selects the track on the player, passes
 * it to the listener and dismisses the dialog.
 */
package trackselection;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.databinding.TabsBindingBase;
import app.di.LayoutIds;
import app.tracks.TrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.control.PlayerControl;

/**
 * The player's track picker: one tab for each requested track type, listing the player's tracks of
 * that type. Picking a track selects it on the player and hands it to the listener given to show.
 */
public final class TrackSelectionDialog extends Dialog {

    private final PlayerControl player;
    private final TrackType[] trackTypes;
    private final TabsBindingBase binding;

    public TrackSelectionDialog(Context context, PlayerControl player, TrackType[] trackTypes) {
        super(context);
        this.player = player;
        this.trackTypes = trackTypes;
        // The layout is inflated with no parent and attachToRoot false, then given to
        // setContentView, so the dialog's window holds the root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_audio_subtitle_track_picker, null, false);
        setContentView(binding.getRoot());
    }

    public final void show(Function1<? super TrackItem, Unit> onTrackSelected) {
        TabHost tabHost = binding.trackPickerTabHost;
        // A TabHost taken from a layout rather than a TabActivity needs setup before addTab works;
        // each call to show adds another set of buttons and tabs.
        tabHost.setup();
        for (TrackType type : trackTypes) {
            RadioGroup group = radioGroupOf(type);
            // The raw list is cast item by item, so anything that isn't a TrackItem throws
            // ClassCastException. An empty list still gets its tab, with an empty group.
            List tracks = player.getTracks(type.rendererType);
            for (Object item : tracks) {
                TrackItem track = (TrackItem) item;
                RadioButton button = new RadioButton(getContext());
                // A track with no label shows its language instead.
                button.setText(track.getLabel() != null ? track.getLabel() : track.getLanguage());
                button.setOnClickListener(view -> {
                    // The player is told first, the listener runs after the player has the new
                    // selection, and dismiss runs last.
                    player.selectTrackRenderer(type.rendererType, track);
                    onTrackSelected.invoke(track);
                    dismiss();
                });
                group.addView(button);
            }
            tabHost.addTab(tabHost.newTabSpec(type.name()).setIndicator(type.title).setContent(tabOf(type)));
        }
        // The text under the tabs closes the picker.
        binding.textView.setOnClickListener(view -> dismiss());
        show();
    }

    private RadioGroup radioGroupOf(TrackType type) {
        switch (type) {
            case SUBTITLE:
                return binding.trackPickerSubtitleRadioGroup;
            case AUDIO:
                return binding.trackPickerAudioRadioGroup;
            default:
                return binding.trackPickerQualityRadioGroup;
        }
    }

    private int tabOf(TrackType type) {
        switch (type) {
            case SUBTITLE:
                return binding.trackPickerTabSubtitle.getId();
            case AUDIO:
                return binding.trackPickerTabAudio.getId();
            default:
                return binding.trackPickerTabQuality.getId();
        }
    }
}
