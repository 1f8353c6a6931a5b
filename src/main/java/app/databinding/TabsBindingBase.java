/*
 * Abstract base that stores the track picker's ten views in final public fields, set once by the
 * subclass through the constructor; it adds no binding logic. Audio, subtitle and quality each
 * have a ScrollView field and a RadioGroup field, while tabs and tabcontent hold the TabWidget and
 * FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Abstract base for the audio/subtitle/quality track picker (dialog_audio_subtitle_track_picker):
 * a TabHost with one scrolling RadioGroup per tab and a title text.
 */
public abstract class TabsBindingBase extends ViewDataBinding {
    public final FrameLayout tabcontent;
    public final TabWidget tabs;
    public final RadioGroup trackPickerAudioRadioGroup;
    public final BradatraTextView textView;
    public final RadioGroup trackPickerQualityRadioGroup;
    public final RadioGroup trackPickerSubtitleRadioGroup;
    public final ScrollView trackPickerTabAudio;
    public final TabHost trackPickerTabHost;
    public final ScrollView trackPickerTabQuality;
    public final ScrollView trackPickerTabSubtitle;

    public TabsBindingBase(Object bindingComponent, View root, int localFieldCount,
            FrameLayout tabcontent, TabWidget tabs, RadioGroup trackPickerAudioRadioGroup,
            BradatraTextView textView, RadioGroup trackPickerQualityRadioGroup,
            RadioGroup trackPickerSubtitleRadioGroup, ScrollView trackPickerTabAudio,
            TabHost trackPickerTabHost, ScrollView trackPickerTabQuality,
            ScrollView trackPickerTabSubtitle) {
        // Three RadioGroup and three ScrollView parameters share types, so swapping the quality
        // and subtitle groups, for example, compiles but wires the wrong tab. Note that textView
        // sits between the audio and quality groups in the parameter list.
        super(bindingComponent, root, localFieldCount);
        this.tabcontent = tabcontent;
        this.tabs = tabs;
        this.trackPickerAudioRadioGroup = trackPickerAudioRadioGroup;
        this.textView = textView;
        this.trackPickerQualityRadioGroup = trackPickerQualityRadioGroup;
        this.trackPickerSubtitleRadioGroup = trackPickerSubtitleRadioGroup;
        this.trackPickerTabAudio = trackPickerTabAudio;
        this.trackPickerTabHost = trackPickerTabHost;
        this.trackPickerTabQuality = trackPickerTabQuality;
        this.trackPickerTabSubtitle = trackPickerTabSubtitle;
    }
}
