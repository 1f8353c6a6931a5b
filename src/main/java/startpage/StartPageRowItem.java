/*
 * Base of start-page rows backed by one block. getItems returns that block itself and unbind does
 * nothing, leaving the rest of BlockRow to subclasses.
 */
package startpage;

import com.bradatra.android.mamo.api.model.BlockInterface;

import ui.startpage.BlockRow;

/** A start-page row drawn from one block alone, with nothing of its own to load or let go of. */
public abstract class StartPageRowItem implements BlockRow {
    public final BlockInterface block;

    public StartPageRowItem(BlockInterface block) {
        this.block = block;
    }

    @Override
    public Object getItems() {
        return block;
    }

    @Override
    public void unbind() {
    }
}
