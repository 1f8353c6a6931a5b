package app.ui.block;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.DataManager;

import app.databinding.CardContainerBase;
import app.databinding.RecyclerSectionBindingBase;
import app.databinding.StartPageCardBinding;
import app.di.LayoutIds;
import ui.startpage.BlockAdapter2;
import ui.startpage.BlockRow;
import ui.startpage.StartPageRowViewHolder;

/**
 * A start-page row that shows its block's items in a horizontal list under a title, in a card.
 */
public abstract class BaseBlockAdapter implements BlockRow {
    public final BlockAdapter2 adapter;
    public final DataManager dataManager;

    public BaseBlockAdapter(BlockAdapter2 adapter, DataManager dataManager) {
        this.adapter = adapter;
        this.dataManager = dataManager;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_card;
    }

    @Override
    public Object getItems() {
        return adapter.getBlock();
    }

    @Override
    public void bindViewHolder(StartPageRowViewHolder viewHolder, int position) {
        RecyclerView list = viewHolder.getStartPageRowRecyclerView();
        if (list != null) {
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
            }
            list.setAdapter(adapter);
        }
    }

    @Override
    public void unbind() {
    }

    /** The loading tile, inset by the list's start margin and the top margin under the title. */
    public final Drawable createLoadingBackground(int drawableRes, int marginRes, int marginTopRes, Context context) {
        Drawable tile = ContextCompat.getDrawable(context, drawableRes);
        int margin = context.getResources().getDimensionPixelSize(marginRes);
        int marginTop = context.getResources().getDimensionPixelSize(marginTopRes);
        return new InsetDrawable(tile, margin, marginTop, 0, 0);
    }

    /** The holder of a card row: its list, loading view and title. */
    public static class ViewHolder extends StartPageRowViewHolder {
        public final TextView titleView;

        public ViewHolder(ViewDataBinding binding) {
            super(binding);
            RecyclerSectionBindingBase content = binding instanceof CardContainerBase
                    ? ((CardContainerBase) binding).overlay
                    : ((StartPageCardBinding) binding).content;
            titleView = content.pageCard.text;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
