/*
 * Binds a seek overlay, a relative layout holding a seek bar and two time texts, to a default
 * label key and a theme tint. Of the four mapped slots, this class keeps the container and the
 * base receives the two texts and the seek bar in its own constructor order. A single dirty bit
 * drives one pass, which labels both texts with the same key and tints the seek bar. There are no
 * variables, so only invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.player.PlayerSeekBar;

public class PlayerOverlaySeekBinding extends PlayerControlsBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout container;

    public long mDirtyFlags = -1L;

    public PlayerOverlaySeekBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 seek bar, 2 current time, 3 duration.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PlayerOverlaySeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((BradatraTextView) bindings[2])
            , ((BradatraTextView) bindings[3])
            , ((PlayerSeekBar) bindings[1]));
        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.currentTimeText.setTag(null);
        this.durationText.setTag(null);
        this.seekBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Both time texts receive the same label key.
                    ViewColorKt.applyBradatraTextLabel(this.currentTimeText, "player_overlay_seek_default_text");
                    ViewColorKt.applyBradatraTextLabel(this.durationText, "player_overlay_seek_default_text");
                    // The seek bar tint uses the primary color string, not a tint variant.
                    ViewColorKt.applySeekBarTint(this.seekBar, this.seekBar.getResources().getString(app.misc.StringIds.primary_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
