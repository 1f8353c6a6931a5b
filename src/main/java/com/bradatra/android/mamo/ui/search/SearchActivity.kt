/*
 * Runs a search for a query carried in the launching intent. createIntent stores the query under a
 * private key. onCreate requires that query, throwing IllegalStateException when it is absent, and
 * passes it to the SearchFragment found by tag once the layout is inflated. The toolbar becomes
 * the action bar, showing an up arrow with no title, and the arrow acts as back. Each resume calls
 * ScreenNavigator.openSearchScreen.
 */
package com.bradatra.android.mamo.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import cast.CastBaseActivity
import app.databinding.WrapperBinding2
import app.di.LayoutIds
import analytics.tracking.ScreenNavigator

class SearchActivity : CastBaseActivity() {

  companion object {

    private const val KEY_SEARCH_QUERY = "key.search.query"

    fun createIntent(context: Context, query: String): Intent {
      return Intent(context, SearchActivity::class.java).apply {
        putExtra(KEY_SEARCH_QUERY, query)
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DataBindingUtil.setContentView<WrapperBinding2>(this, LayoutIds.activity_search)
    val query = checkNotNull(intent.getStringExtra(KEY_SEARCH_QUERY)) {
      "No search query provided for search activity"
    }
    // The cast fails if no fragment with this tag exists after the layout is set.
    val fragment = supportFragmentManager.findFragmentByTag("searchFragment") as SearchFragment
    fragment.search(query)
    setSupportActionBar(binding.contentBinding.toolbar)
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setDisplayShowTitleEnabled(false)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()
    ScreenNavigator(this).openSearchScreen()
  }

}
