/*
 * Binds a player layout. The root frame holds a progress bar, a status text and a container that
 * includes an ads overlay layout, while the player view, its holder, a preview image and an
 * overlay view are located by id. The overlay binding fills the single local field slot and is
 * registered as contained, so invalidation, pending checks and each pass are forwarded to it.
 * Progress bar and status text styling comes from resources when dirty bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.player.PlayerOverlayView;
import com.bradatra.android.player.BradatraPlayerView;

public class PlayerBinding2 extends PlayerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout rootContainer;

    public PlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 3 by binding tag, 4 the included ads overlay, and 5 to 8 by the ids in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public PlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AdsOverlayBaseBinding) bindings[4], (FrameLayout) bindings[3], (BradatraPlayerView) bindings[6], (FrameLayout) bindings[5], (PlayerOverlayView) bindings[8], (ImageView) bindings[7], (ProgressBar) bindings[1], (BradatraTextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Registered as contained, so a rebind requested by the overlay is scheduled through this
        // binding.
        this.setContainedBinding(this.adsOverlay);
        this.playerContainer.setTag((Object) null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full invalidation; bit 0 is left for the overlay's field
            // slot.
            this.dirtyFlags = 2L;
        }

        this.adsOverlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so changes during the pass set bits for the next
            // one.
            this.dirtyFlags = 0L;
        }
        // Dirty value 1 alone, from onFieldChange, skips this styling and goes straight to the
        // overlay pass.
        if ((dirtyFlags & 2L) != 0L) {
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBackgroundColor(this.statusText, this.statusText.getResources().getString(StringIds.primary_tint_3_color));
            ViewColorKt.applyBradatraTextColor(this.statusText, this.statusText.getResources().getString(StringIds.secondary_tint_1_color));
            ViewColorKt.applyBradatraTextLabel(this.statusText, "player_overlay_unable_to_pause");
        }

        // Always runs, so pending overlay work executes even when this binding's styling is
        // skipped.
        ViewDataBinding.executeBindingsOn(this.adsOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.adsOverlay.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The overlay layout is included under slot 3, the player container, and its binding lands
        // in slot 4.
        includes.setIncludes(3, new String[]{"ads_overlay"}, new int[]{4}, new int[]{LayoutIds.ads_overlay});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.contentPlayerHolder, 5);
        viewIdMap.put(ViewIds.contentPlayer, 6);
        viewIdMap.put(ViewIds.playerPreviewIv, 7);
        viewIdMap.put(ViewIds.playerOverlayView, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole observed object, marks the slot dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // localFieldId 0 ORs in value 1 and leaves the full-invalidation bit unaffected.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
