/*
 * Lets a tab fragment tell its host whether it draws its own tab bar.
 */
package com.bradatra.android.mamo.ui.root

/** A tab fragment that brings its own tab bar; the single-tab host lets the app bar scroll off above it. */
interface TabFragmentProvider {
    fun hasTabBar(): Boolean
}
