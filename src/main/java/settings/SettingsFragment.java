/*
 * Builds the settings tab on each onCreateView. It inflates the settings layout and asks
 * NavigationUtilsKt for the section factories. It then adds the view of every enabled section to
 * the root layout, with a SettingsSeparatorView between sections. Factory is how the tab host
 * creates the fragment.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SingleLayoutBinding2;
import app.di.LayoutIds;
import app.misc.ActivityAwareFragment;
import app.partnerconfig.NavigationUtilsKt;
import app.startup.DeepLinkType;
import app.tabs.DownloadViewFactory;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;
import com.bradatra.android.mamo.ui.settings.view.SettingsSeparatorView;

import java.util.List;

/**
 * The settings tab: one section per entry of NavigationUtilsKt.getSettingsItems (user info,
 * purchases, downloads, help, device info), in that order, each made by its factory when the
 * factory enables it, with a separator between two sections.
 */
public final class SettingsFragment extends ActivityAwareFragment {

    /**
     * Shared factory instance, under the name Companion.
     */
    public static final Factory Companion = new Factory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SingleLayoutBinding2 binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_settings_layout, container, false);
        Context context = inflater.getContext();
        List<DownloadViewFactory> sections = NavigationUtilsKt.getSettingsItems(context);
        for (DownloadViewFactory section : sections) {
            if (!section.isTabEnabled()) {
                continue;
            }
            // A separator goes in only when a section is already there, so none comes first. With
            // A enabled, B disabled and C enabled, the layout holds A, a separator, then C.
            if (binding.rootLayout.getChildCount() > 0) {
                binding.rootLayout.addView(new SettingsSeparatorView(context));
            }
            binding.rootLayout.addView(section.createTabView(context));
        }
        return binding.getRoot();
    }

    public static final class Factory implements TabFragmentFactory {

        @Override
        public Fragment newInstance(TabItem item, DeepLinkType startupParams) {
            // Neither the tab item nor the deep link is read; every call returns a new fragment.
            return new SettingsFragment();
        }

        @Override
        public boolean isToolbarScrollable() {
            // Delegates to the TabFragmentFactory default.
            return TabFragmentFactory.Defaults.isToolbarScrollable(this);
        }
    }
}
