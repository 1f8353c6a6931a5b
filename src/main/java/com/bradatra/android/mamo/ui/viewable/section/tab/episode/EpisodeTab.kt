/*
 * Renders one season of the show. onEvent reads the show through the lambda on every call, picks
 * the season at index model.meta, labels the picker with it and fills the list. Picking another
 * season in the popup writes its index to model.meta and runs onEvent again. The chosen season
 * therefore lives on the model, not in this view.
 */
package com.bradatra.android.mamo.ui.viewable.section.tab.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerSectionBinding
import app.di.LayoutIds
import app.events.EventCallback
import app.localization.getLocalizedString
import app.misc.StringResources.StringIds
import com.bradatra.android.mamo.api.model.Season
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.bradatra.android.mamo.ui.viewable.models.ItemMeta

/**
 * The episodes tab of a show: the season picker (the season in model.meta) over that season's
 * episodes, each row playing, asking to sign in or offering a purchase (EpisodeAdapter).
 */
class EpisodeTab(
    private val activity: ViewableViewActivity,
    private val show: () -> ViewableInterface.Show?
) : FrameLayout(activity), EventCallback<ItemMeta> {

    private val binding: RecyclerSectionBinding

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.viewable_tab_episode, this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not scroll on its own inside the scrolling
        // page.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onEvent(model: ItemMeta, extra: String?) {
        // A null show leaves the tab as it was.
        val show = show() ?: return
        val seasons = show.seasons.orEmpty()
        // An index outside the seasons, or an empty seasons list, also leaves the tab unchanged.
        val season = seasons.getOrNull(model.meta) ?: return
        // For example, meta 1 whose first episode says season 5 gives the label for 5; if that
        // number is missing, the label uses 2.
        binding.title.text = seasonLabel(season, model.meta)
        // The listener is replaced on each event, so the popup always lists the current show's
        // seasons.
        binding.container.setOnClickListener { anchor ->
            PopupMenu(context, anchor).apply {
                // Each item's id and order equal its index in seasons, so the picked itemId maps
                // straight back to model.meta.
                seasons.forEachIndexed { i, s -> menu.add(0, i, i, seasonLabel(s, i)) }
                setOnMenuItemClickListener { item ->
                    model.meta = item.itemId
                    // Redraws the whole tab, title, listener and adapter, for the newly chosen
                    // season.
                    onEvent(model, extra)
                    true
                }
            }.show()
        }
        // A missing show id is passed as an empty string, and missing episodes as an empty list.
        binding.recyclerView.adapter = EpisodeAdapter(show.bradatraId ?: "", season.episodes.orEmpty(), activity)
    }

    /** "Season N", N the number its episodes give (else its place). */
    private fun seasonLabel(season: Season, index: Int): String =
        String.format(context.getLocalizedString(StringIds.details_page_season_row), season.episodes?.firstOrNull()?.seasonNumber ?: (index + 1))
}
