/*
 * Backs a pager with a tab list fixed at construction. Each position indexes that list directly
 * for the fragment, the title and the count. The adapter remembers the page the pager last made
 * primary so callers can reach it.
 */
package menu

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.partnerconfig.NavigationUtilsKt
import app.startup.DeepLinkType
import com.bradatra.android.mamo.api.model.TabItem

/**
 * The pages of the tab host: one fragment per menu tab, made by the tab type's factory; the deep
 * link the host was opened with is handed to every page. Pages learn that they are the one shown
 * through setUserVisibleHint, which is how they report their screen view.
 */
class MenuItemFragmentAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    private val tabs: List<TabItem>,
    private val deepLink: DeepLinkType?
) : FragmentPagerAdapter(fragmentManager) {

    /** The page showing now; null before the pager has shown one. */
    var currentFragment: Fragment? = null
        private set

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet, so the factory is not called again on every swipe.
        return NavigationUtilsKt.getTabFragment(tab).newInstance(tab, deepLink)
    }

    override fun getCount(): Int = tabs.size

    /**
     * The title comes straight from the tab, so a null title leaves the page untitled.
     */
    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // This is set after super so the base class updates its own primary item first; an item
        // that is not a Fragment sets it to null.
        currentFragment = item as? Fragment
    }
}
