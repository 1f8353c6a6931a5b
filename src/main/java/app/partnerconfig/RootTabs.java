/*
 * Defines the root tab contract on top of TabKeyProvider and supplies shared defaults: picking the
 * client key by device type, listing the known tab type strings, and mapping a tab item's type to
 * the factory for its screen. The default methods are static and take the RootTabs instance
 * explicitly.
 */
package app.partnerconfig;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.ui.contentlist.ContentListFragment;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;
import com.bradatra.android.mamo.ui.search.SearchFragment;

import device.DeviceInfo;

import app.epg.EpgFragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

import settings.SettingsFragment;

import kotlin.jvm.functions.Function1;

public interface RootTabs extends TabKeyProvider {

    abstract class DefaultImpls {
        /**
         * Tablets get the test client key; every other device gets the regular client key.
         */
        public static String resolveTabKey(RootTabs rootTabs) {
            return DeviceInfo.INSTANCE.isTablet() ? rootTabs.getTestClientKey() : rootTabs.getClientKey();
        }

        /**
         * The six strings are exactly the types handled by getFragmentForTab below.
         */
        public static List<String> getTabKeys(RootTabs rootTabs) {
            return CollectionsKt.listOf(new String[]{"epg", "contentList", "offlineContentList", "search", "settings", "link"});
        }

        public static Function1 getHeaderView(RootTabs rootTabs) {
            return null;
        }

        public static Function1 getFloatingView(RootTabs rootTabs) {
            return null;
        }

        public static int getRequestCode(RootTabs rootTabs) {
            return 16;
        }

        /**
         * "offlineContentList" and "contentList" share ContentListFragment. Any other type throws
         * IllegalStateException, and a null type makes the String switch throw
         * NullPointerException.
         */
        public static TabFragmentFactory getFragmentForTab(RootTabs rootTabs, TabItem tabItem) {
            String type = tabItem.getType();
            switch (type) {
                case "offlineContentList":
                    return ContentListFragment.Companion;
                case "search":
                    return SearchFragment.Companion;
                case "contentList":
                    return ContentListFragment.Companion;
                case "epg":
                    return EpgFragment.Companion;
                // "link" maps to the webview package's SettingsFragment, not the
                // settings.SettingsFragment used for "settings".
                case "link":
                    return app.webview.SettingsFragment.Companion;
                case "settings":
                    return SettingsFragment.Companion;
                default:
                    break;
            }
            throw new IllegalStateException("Found no matching fragment to the type " + tabItem.getType());
        }
    }
}
