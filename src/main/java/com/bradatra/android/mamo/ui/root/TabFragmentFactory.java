package com.bradatra.android.mamo.ui.root;

import androidx.fragment.app.Fragment;

import app.startup.DeepLinkType;

import com.bradatra.android.mamo.api.model.TabItem;

/**
 * Builds the fragment for a tab item; the tab host's toolbar scrolls away with the page only for
 * factories that say so (not by default).
 */
public interface TabFragmentFactory {

    Fragment newInstance(TabItem item, DeepLinkType startupParams);

    default boolean isToolbarScrollable() {
        return Defaults.isToolbarScrollable(this);
    }

    abstract class Defaults {
        public static boolean isToolbarScrollable(TabFragmentFactory factory) {
            return false;
        }

        public static Fragment newInstance$default(
                TabFragmentFactory factory,
                TabItem item,
                DeepLinkType startupParams,
                int i,
                Object obj
        ) {
            // A non-null trailing argument marks a super call with defaults, which this path
            // rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newInstance");
            }

            // Bit 2 of the mask means the caller left startupParams at its default.
            if ((i & 2) != 0) {
                startupParams = null;
            }

            return factory.newInstance(item, startupParams);
        }
    }
}
