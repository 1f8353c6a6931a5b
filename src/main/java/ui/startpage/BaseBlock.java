package ui.startpage;

import com.bradatra.android.mamo.api.model.BlockInterface;

/**
 * Provides no-op lifecycle hooks. Subclasses supply data binding and item count.
 */
public abstract class BaseBlock implements BlockCallbacks {

    public final BlockInterface block;

    /**
     * Creates a new instance of BaseBlock.
     *
     * @param block the block data.
     */
    public BaseBlock(BlockInterface block) {
        this.block = block;
    }

    /** Binds the data for the given position. */
    public abstract void bindData(StartPageRowViewHolder holder, int position);

    /** Returns the block data. */
    public final BlockInterface getBlock() {
        return block;
    }

    /** Returns number of items in this block. */
    public abstract int getItemCount();

    @Override
    public BlockAdapter2 getAdapter() {
        // Null means no adapter, so callers of getAdapter must handle null.
        return null;
    }

    @Override
    public void setFocused(boolean hasFocus) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void release() {
    }
}
