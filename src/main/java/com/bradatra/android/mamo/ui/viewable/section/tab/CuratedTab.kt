/*
 * Each event replaces the list's adapter with a new one built from the collection's edges. The
 * previous adapter's refresh is stopped first, so only the adapter on screen keeps refreshing.
 */
package com.bradatra.android.mamo.ui.viewable.section.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.curated.CuratedContentAdapter
import app.databinding.CollectionBinding
import app.di.LayoutIds
import app.events.EventCallback
import com.bradatra.android.mamo.api.model.ThumbnailType
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem

/**
 * The tab with the viewables of one collection, laid out as a horizontal row of posters that
 * refreshes while one of them is a live event.
 */
class CuratedTab(context: Context) : FrameLayout(context), EventCallback<CollectionItem> {

    private val binding: CollectionBinding
    /**
     * Held so the next event can stop this adapter's refresh before it is replaced.
     */
    var curatedContentAdapter: CuratedContentAdapter? = null

    init {
        // Full width and content height, as layout params for a row inside a RecyclerView.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.viewable_tab_curated_collection, this, true)
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onEvent(model: CollectionItem, extra: String?) {
        // Stops the old adapter's refresh; on the first event there is none, and the safe call
        // does nothing.
        curatedContentAdapter?.stopRefresh()
        // Null edges become an empty list, so the tab shows an empty row instead of failing.
        curatedContentAdapter = CuratedContentAdapter(model.edges ?: emptyList(), ThumbnailType.POSTER)
        binding.list.adapter = curatedContentAdapter
        curatedContentAdapter?.startRefresh()
    }
}
