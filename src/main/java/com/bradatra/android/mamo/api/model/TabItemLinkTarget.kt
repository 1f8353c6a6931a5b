/*
 * Resolves a link target string by scanning the three constants in declaration order and comparing
 * their names without regard to case, so renaming a constant changes which strings it accepts.
 */
package com.bradatra.android.mamo.api.model

/** Where a link tab opens its URL: inside the app's web view, in this browser task, or in a new one. */
enum class TabItemLinkTarget {
    WEBVIEW,
    SELF,
    BLANK;

    companion object {
        /** The target named by the menu entry's linkTarget ("webview", "self", "blank", any case), or null. */
        @JvmStatic
        fun getLinkTarget(value: String?): TabItemLinkTarget? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
