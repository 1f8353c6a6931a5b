/*
 * Binds the nine views of the alternate download list item to the fields of ItemDownloadBinding,
 * then applies theme colors and the card corner radius to them. The one-argument constructor has
 * mapBindings fill an eleven-slot array, and the second constructor casts each slot into place.
 * Construction ends in invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, and only when that bit is set does it resolve
 * the color strings and the corner dimension and hand them to ViewColorKt. No variables or
 * observable fields are bound.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.downloads.ids.ViewIds;
import app.misc.DimenRes;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

public class ItemDownloadAltBindingImpl extends ItemDownloadBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 10 of the bindings array. Slots 0 to 6 are not listed here;
     * those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView1;
    /**
     * Bitmask of pending rebind work, read and written only inside synchronized(this). Only bit
     * 0x1 is ever tested.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.downloadsItemsPosterIv, 7);
        sViewsWithIds.put(ViewIds.playIv, 8);
        sViewsWithIds.put(ViewIds.downloadsItemProgress, 9);
        sViewsWithIds.put(ViewIds.itemRemoveCheck, 10);
    }

    public ItemDownloadAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 11 is the length of the bindings array, covering slots 0 to 10.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    public ItemDownloadAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order must match the parent constructor's parameters: icon 6, header 1, progress 9,
        // title 5, subtitle 4, status 3, poster 7, check 10, play 8. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[6],
                (BradatraTextView) bindings[1],
                (PieChartProgressBar) bindings[9],
                (BradatraTextView) bindings[5], (BradatraTextView) bindings[4],
                (BradatraTextView) bindings[3], (ImageView) bindings[7],
                (CheckmarkView) bindings[10],
                (ImageView) bindings[8]);
        // Starts with every bit set, but invalidateAll at the end of the constructor narrows this
        // to 0x1.
        this.mDirtyFlags = -1L;
        // Clears the tags on the views that mapBindings located by tag rather than by id, so they
        // no longer carry a layout tag.
        this.iconImage.setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Despite its name, mboundView1 holds slot 2, the card. Slot 1 is headerText.
        this.mboundView1 = (CardView) bindings[2];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses, so an invalidate cannot be
            // lost between its read and its clear.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than applying the work right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any invalidateAll until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means an invalidate that arrives while
            // the views are being styled sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A second executeBindings with no invalidateAll in between finds the bit clear and
        // changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Colors are passed as resource strings. The icon gets primary_color, while all four
            // text views get primary_tint_0_theme_color.
            ViewColorKt
                    .applyImageTint(this.iconImage, this.iconImage.getResources().getString(
                            StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.headerText,
                    this.headerText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.titleText,
                    this.titleText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText,
                    this.subtitleText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.statusText,
                    this.statusText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            // getDimension returns the corner radius in pixels for the current display.
            ViewColorKt.applyCardRadius(this.mboundView1, this.mboundView1.getResources()
                    .getDimension(DimenRes.content_card_corner_radius));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }
}
