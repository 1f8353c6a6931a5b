/*
 * Each function is a single forwarding call to a static, so its results and exceptions are exactly
 * those of PartnerConfigKt or NavigationUtilsKt.
 */
@file:JvmName("PartnerConfigExtensions")

package app.partnerconfig

import android.content.Context
import com.bradatra.android.mamo.api.model.Navigation
import com.bradatra.android.mamo.api.model.PartnerConfig
import com.bradatra.android.mamo.api.model.TabItem
import com.bradatra.android.mamo.ui.root.TabFragmentFactory

// Kotlin callers' forms of the Java statics in PartnerConfigKt and NavigationUtilsKt.

fun PartnerConfig.applyPartnerConfig(context: Context, applyLoadingProvider: Boolean): PartnerConfig =
    PartnerConfigKt.applyPartnerConfig(this, context, applyLoadingProvider)

fun Navigation.getTabActivityClass(): Class<*> = NavigationUtilsKt.getTabActivityClass(this)

fun Navigation.filterSupportedTabs(): List<TabItem> = NavigationUtilsKt.filterSupportedTabs(this)

/**
 * getTabFragment and mapToTabFragmentFactory both call NavigationUtilsKt.getTabFragment, so either
 * gives the same factory for the same tab.
 */
fun getTabFragment(tabItem: TabItem): TabFragmentFactory = NavigationUtilsKt.getTabFragment(tabItem)

fun TabItem.mapToTabFragmentFactory(): TabFragmentFactory = NavigationUtilsKt.getTabFragment(this)
