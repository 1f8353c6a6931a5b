/*
 * Binds a FrameLayout-rooted layout with three included layouts kept as nested bindings, eight
 * views found by ID and four tag-cleared views. The constructor maps fifteen slots, clears the
 * tagged views' tags, registers the three nested bindings as contained and calls invalidateAll.
 * Bit 0x8 is the full-rebind flag, and bits 0x1 to 0x4 come from onFieldChange for the three
 * observed fields. Only bit 0x8 triggers the one own binding, a fixed label on titleText. Every
 * pass, as well as invalidateAll and hasPendingBindings, also reaches the three nested bindings in
 * the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.LayoutIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.player.NextEpisodeOverlay;
import com.bradatra.android.mamo.ui.views.player.PlayerControllerView;
import com.bradatra.android.mamo.ui.views.player.PlayerFastForwardOverlay;
import com.bradatra.android.mamo.ui.views.player.PlayerMediaSelectionView;
import com.bradatra.android.mamo.ui.views.player.PlayerZappingView;

public class PlayerLayoutBinding extends PlayerBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 includes one layout whose binding goes to slot 4; the view in slot 3
        // includes two layouts filling slots 5 and 6.
        sIncludes.setIncludes(1, new String[] {"player_overlay_seek_position_layout"}, new int[] {4}, new int[] {LayoutIds.player_overlay_seek_position_layout});
        sIncludes.setIncludes(3, new String[] {"details_header_metadata", "player_overlay_seek_controls_layout"}, new int[] {5, 6}, new int[] {LayoutIds.details_header_metadata, LayoutIds.player_overlay_seek_controls_layout});
        sViewsWithIds = new SparseIntArray();
        // These eight views are located by view ID into slots 7 to 14 and are not among the
        // tag-cleared views below.
        sViewsWithIds.put(ViewIds.playerControllerToolbar, 7);
        sViewsWithIds.put(ViewIds.enterPipButton, 8);
        sViewsWithIds.put(ViewIds.toggleZoomModeButton, 9);
        sViewsWithIds.put(ViewIds.playerMediaSelectionView, 10);
        sViewsWithIds.put(ViewIds.playerControllerView, 11);
        sViewsWithIds.put(ViewIds.playerZappingView, 12);
        sViewsWithIds.put(ViewIds.playerNextEpisodeOverlay, 13);
        sViewsWithIds.put(ViewIds.playerFastForwardOverlay, 14);
    }

    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields take bits 0x1 to 0x4, so the full-rebind flag is 0x8.
        super(bindingComponent, root, 3,
                (RelativeLayout) bindings[1],
                (SeekPositionBinding) bindings[5],
                (ImageView) bindings[8],
                (FrameLayout) bindings[0],
                (Toolbar) bindings[7],
                (PlayerControllerView) bindings[11],
                (PlayerFastForwardOverlay) bindings[14],
                (BradatraTextView) bindings[2],
                (LinearLayout) bindings[3],
                (PlayerMediaSelectionView) bindings[10],
                (NextEpisodeOverlay) bindings[13],
                (PlayerControlsBase) bindings[6],
                (PlayerZappingView) bindings[12],
                (DetailsHeaderBinding) bindings[4],
                (ImageView) bindings[9]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedControls);
        this.contentFrame.setTag(null);
        this.titleText.setTag(null);
        this.infoLayout.setTag(null);
        setContainedBinding(this.includedOverlay);
        setContainedBinding(this.includedBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated before requestRebind so that the next pass, through
        // executeBindingsOn below, rebinds all of it as well.
        includedBanner.invalidateAll();
        includedControls.invalidateAll();
        includedOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, and the checks stop at the first nested binding with
        // pending work.
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        if (includedControls.hasPendingBindings()) {
            return true;
        }
        if (includedOverlay.hasPendingBindings()) {
            return true;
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
        // Bits 0x1 to 0x4 alone skip this label; they are still cleared above, and the nested
        // passes still run.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewColorKt.applyBradatraTextLabel(this.titleText, "player_prompt_double_tap");
        }
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedControls);
        executeBindingsOn(includedOverlay);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: onFieldChange(2, x, 0) ORs in 1L << 2 = 0x4 and returns true; a fieldId
                // other than 0 changes nothing and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
