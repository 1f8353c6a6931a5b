/*
 * Holds a downloader control and a label text for the download section layout, plus a localized
 * string database field for subclasses. Callers obtain an instance through the static inflate
 * methods, which load one fixed layout resource and cast the result. They supply strings through
 * setLocalizedStrings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView;

public abstract class DownloaderSectionBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null unless a subclass assigns it.
     */
    public LocalizedStringDatabase mLocalizedStrings;
    public final DownloaderControlView downloaderControl;
    public final BradatraTextView labelText;
    public DownloaderSectionBinding(Object bindingComponent, View root, int localFieldCount
        , DownloaderControlView downloaderControl
        , BradatraTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.downloaderControl = downloaderControl;
        this.labelText = labelText;
    }
    public abstract void setLocalizedStrings(LocalizedStringDatabase localizedStrings);

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static DownloaderSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast holds only while that layout resource binds to a subclass of this type.
     * attachToRoot decides whether the new view is added to root.
     */
    public static DownloaderSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DownloaderSectionBinding)inflateInternal(inflater, LayoutIds.viewable_action_download_section, root, attachToRoot, bindingComponent);
    }
}
