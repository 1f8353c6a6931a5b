/*
 * Binds a player screen of fourteen indexed views, three of them included layouts, and sets one
 * fixed label on the title text. The constructor passes the mapped views to the superclass, with
 * two slots given null, registers the included bindings and calls invalidateAll. invalidateAll
 * sets bit 0x8 and dirties each included binding. executeBindings applies the label only when 0x8
 * was set, then always runs the three included bindings in a fixed order. onFieldChange sets a bit
 * for field id 0 changes on any of the three local fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

public class PlayerBinding4 extends PlayerBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 holds one include, bound at index 4, and index 3 holds two, bound at indexes 5
        // and 6; the size 14 matches the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);   sIncludes.setIncludes(1, new String[] {"player_overlay_seek_position_layout"}, new int[] {4}, new int[] {LayoutIds.player_overlay_seek_position_layout});   sIncludes.setIncludes(3, new String[] {"details_header_metadata", "player_overlay_seek_controls_layout"}, new int[] {5, 6}, new int[] {LayoutIds.details_header_metadata, LayoutIds.player_overlay_seek_controls_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take indexes 7 to 13, which the constructor casts by position.
        sViewsWithIds.put(ViewIds.playerControllerToolbar, 7);
        sViewsWithIds.put(ViewIds.enterPipButton, 8);
        sViewsWithIds.put(ViewIds.playerMediaSelectionView, 9);
        sViewsWithIds.put(ViewIds.playerControllerView, 10);
        sViewsWithIds.put(ViewIds.playerZappingView, 11);
        sViewsWithIds.put(ViewIds.playerNextEpisodeOverlay, 12);
        sViewsWithIds.put(ViewIds.playerFastForwardOverlay, 13);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootView;

    public PlayerBinding4(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13; every slot the second constructor casts must be
        // filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PlayerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 and the argument order are positional; the two nulls fill
        // superclass slots that have no view in this layout.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (SeekPositionBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.bradatra.android.mamo.ui.views.player.PlayerControllerView) bindings[10]
            , (com.bradatra.android.mamo.ui.views.player.PlayerFastForwardOverlay) bindings[13]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bradatra.android.mamo.ui.views.player.PlayerMediaSelectionView) bindings[9]
            , (com.bradatra.android.mamo.ui.views.player.NextEpisodeOverlay) bindings[12]
            , (PlayerControlsBase) bindings[6]
            , (com.bradatra.android.mamo.ui.views.player.PlayerZappingView) bindings[11]
            , (DetailsHeaderBinding) bindings[4]
            , null
            );
        this.rootLayout.setTag(null);
        // Each included binding is registered as a child so that it follows this binding's
        // lifecycle.
        setContainedBinding(this.includedOverlay);
        // The frame layout at index 0 is the root and is kept in a field declared here.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.infoLayout.setTag(null);
        setContainedBinding(this.includedControls);
        setContainedBinding(this.includedBanner);
        // setRootTag links the root to this binding; invalidateAll comes last so that all fields
        // and children exist before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 is replaced by the single bit 0x8, so a fresh binding applies the
                // label on its first pass.
                mDirtyFlags = 0x8L;
        }
        // All three included bindings are dirtied, because executeBindings runs each of them.
        includedBanner.invalidateAll();
        includedOverlay.invalidateAll();
        includedControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any dirty included binding makes the whole player report pending work; they are checked
        // in the same order they are executed.
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        if (includedOverlay.hasPendingBindings()) {
            return true;
        }
        if (includedControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read keeps any bit set during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The label is given as a string key through the helper, not as resolved text.
                ViewColorKt.applyBradatraTextLabel(this.titleText, "player_prompt_double_tap");
        }
        // The included bindings run after the parent's own work and on every pass, whatever the
        // parent's flags were.
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedOverlay);
        executeBindingsOn(includedControls);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the library's id for a change to all properties, marks this binding
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // The bit is 1 shifted by the local field index, so fields 0, 1 and 2 give 0x1,
                // 0x2 and 0x4. These bits make hasPendingBindings true but do not match the 0x8
                // test, so they do not reapply the label.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
