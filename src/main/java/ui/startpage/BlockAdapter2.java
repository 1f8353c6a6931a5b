package ui.startpage;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.BlockInterface;

import app.di.AppDimens;

/**
 * Generic block adapter that holds a reference to the block.
 */
public abstract class BlockAdapter2 extends RecyclerView.Adapter {

    /**
     * Public and mutable. BaseCollectionAdapter keeps its own typed reference, which
     * setCollectionBlock updates instead of this one.
     */
    public BlockInterface block;

    public BlockAdapter2(BlockInterface block) {
        this.block = block;
    }

    public final BlockInterface getBlock() {
        return block;
    }

    /**
     * Defines width of items.
     */
    public int getItemWidth(Context context) {
        // A fixed dimension, not scaled by the collection's thumbnail size.
        return context.getResources().getDimensionPixelSize(AppDimens.start_item_width);
    }

}
