/*
 * Keeps BlockAction's binding and see-all behaviour. Only the layout and the row scale are its
 * own, and the scale is read from the items adapter.
 */
package ui.cards;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.api.DataManager;

import app.databinding.CardBaseBinding;
import app.di.LayoutIds;

import ui.startpage.BaseCollectionAdapter;
import ui.startpage.BlockAction;
import ui.startpage.BlockAdapter2;

/**
 * A start-page card row whose items are drawn at the collection's thumbnail scale, with a "see
 * all" card.
 */
public class CardSeeAllHolder extends BlockAction {

    public CardSeeAllHolder(BlockAdapter2 adapter, DataManager dataManager) {
        super(adapter, dataManager);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_card_see_all;
    }

    /** The scale the row's items are drawn at: the collection's thumbnail size. */
    public final float getRowScale(Context context) {
        // Casts the items adapter, so a row built over anything but a BaseCollectionAdapter throws
        // ClassCastException here.
        return ((BaseCollectionAdapter) adapter).getThumbnailScale(context);
    }

    /** The holder of a see-all card row. */
    public static class ViewHolder extends BlockAction.ViewHolder {

        public ViewHolder(CardBaseBinding binding) {
            // The card content's secondary text becomes the title view, so BlockAction's bind
            // writes the block's title into it.
            super((ViewDataBinding) binding, binding.cardContent.textPair.secondaryText);
        }
    }
}
